/*
 * Extends Participant with one extra string, a role label, which is set at construction and
 * carried through parcelling.
 */
package com.calrizo.calrizo.data.realmmodels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A module's responsible person: a Participant with the role label the module gives them (e.g.
 * "Lecturer"). Its parcel holds the Participant data followed by the role label, and it opens in
 * the participant screen as a Participant.
 */
public class Responsible extends Participant {
    /**
     * Reading through this CREATOR gives back a Responsible rather than a plain Participant, so
     * the role label is kept.
     */
    public static final Parcelable.Creator<Responsible> CREATOR = new Parcelable.Creator<Responsible>() {
        @Override
        public Responsible createFromParcel(Parcel source) {
            return new Responsible(source);
        }

        @Override
        public Responsible[] newArray(int size) {
            return new Responsible[size];
        }
    };
    private String roleLabel;

    public Responsible(UserDb user, String roleLabel) {
        super(user);
        this.roleLabel = roleLabel;
    }

    /**
     * Participant's parcel constructor reads first and the label last, matching writeToParcel;
     * reordering either side alone would read the label from the wrong position.
     */
    private Responsible(Parcel in) {
        super(in);
        this.roleLabel = in.readString();
    }

    public String getRoleLabel() {
        return roleLabel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.roleLabel);
    }
}
