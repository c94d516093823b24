/*
 * Holds a community member's profile: the base Participant carries the user identity, while this
 * class adds programme, company, job, industry, office and completion year. A member can be built
 * from an existing UserDb, or from flat values that are first packed into a new UserDb. It travels
 * between components as a Parcelable, so the field order used when writing must match the order
 * used when reading.
 */
package com.calrizo.calrizo.data.realmmodels;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calrizo.calrizo.util.DateUtils;

public class CommunityMember extends Participant {
    public static final Parcelable.Creator<CommunityMember> CREATOR = new Parcelable.Creator<CommunityMember>() {
        @Override
        public CommunityMember createFromParcel(Parcel source) {
            return new CommunityMember(source);
        }

        @Override
        public CommunityMember[] newArray(int size) {
            return new CommunityMember[size];
        }
    };
    private String programme;
    private String company;
    private String job;
    private String industry;
    private String office;
    private String completionYear;

    public CommunityMember(UserDb user) {
        super(user);
    }

    public CommunityMember(int id,
                           String name,
                           String email,
                           String phone,
                           String profileUrl,
                           String programme,
                           String company,
                           String job,
                           String industry,
                           String office,
                           String completionYear
    ) {
        // The super call must come first, so the user is assembled by a static helper before any
        // field of this object exists.
        super(setUser(id, name, profileUrl, email, phone));
        this.programme = programme;
        this.company = company;
        this.industry = industry;
        this.job = job;
        this.office = office;
        this.completionYear = completionYear;
    }

    public CommunityMember() {
    }

    /**
     * Reads the Participant part first and then the six strings in exactly the order writeToParcel
     * writes them; changing one order without the other assigns values to the wrong fields.
     */
    private CommunityMember(Parcel in) {
        super(in);
        this.programme = in.readString();
        this.company = in.readString();
        this.job = in.readString();
        this.industry = in.readString();
        this.office = in.readString();
        this.completionYear = in.readString();
    }

    /**
     * Packs the flat values into a UserDb, putting the whole name into the first name and setting
     * the last name to an empty string.
     */
    private static UserDb setUser(int id, String name, String profileUrl, String email, String phone) {

        UserDb userDb = new UserDb();
        userDb.setId(id);
        userDb.setFirstName(name);
        userDb.setLastName("");
        userDb.setProfileUrl(profileUrl);
        userDb.setEmail(email);
        userDb.setPhone(phone);
        return userDb;

    }


    public String getCompany() {
        return this.company;
    }

    /**
     * Returns an empty string for a null or empty value; otherwise the stored value is passed
     * through DateUtils.getYearFromString.
     */
    public String getCompletionYear() {


        if (TextUtils.isEmpty(completionYear)) {
            return "";
        }
        return DateUtils.getYearFromString(completionYear);
    }

    public String getIndustry() {
        return this.industry;
    }

    public String getJob() {
        return this.job;
    }

    public String getOffice() {
        return this.office;
    }

    public String getProgramme() {
        return this.programme;
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    /**
     * Writes the Participant fields before this class's six strings, which is the layout the
     * Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.programme);
        dest.writeString(this.company);
        dest.writeString(this.job);
        dest.writeString(this.industry);
        dest.writeString(this.office);
        dest.writeString(this.completionYear);
    }
}
