/*
 * Stores a course module in Realm, built from a ModuleResponse together with its image,
 * responsible users, tags and optional structured duration, and turns the stored values into
 * display text and Android resource ids. The response constructor copies fields through realmSet$
 * accessors, then derives sortStatus from the status string and asks RealmQueries for pageIndex.
 * Status, type and section rule are plain strings compared against fixed literals, so every status
 * method depends on the same six values. Durations are shown from DurationDb parts, from an
 * expectedDuration in seconds, or from the start and end dates, each formatted through Android
 * string or plural resources. The class is also Parcelable, but only its scalar fields cross the
 * parcel.
 */
package com.calrizo.calrizo.data.realmmodels;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.util.DateUtils;
import com.calrizo.calrizo.network.models.ModuleResponse;
import com.calrizo.calrizo.network.models.ModuleTagResponse;
import com.calrizo.calrizo.network.models.UserResponse;
import com.calrizo.raumgestalter.R;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_calrizo_calrizo_data_realmmodels_ModuleDbRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class ModuleDb extends RealmObject implements Parcelable, com_calrizo_calrizo_data_realmmodels_ModuleDbRealmProxyInterface {
    @PrimaryKey
    private int id;

    private String courseImportJobId;

    private String moduleName;
    private String moduleDescription;
    private Date startDate;
    private Date endDate;
    private int participantCount;
    private String status;
    private boolean section;
    private ImageDb imageDb;
    /**
     * Rank used for ordering by status: 1 running, 2 unpublished, 3 published, 4 completed, 5
     * canceled, 6 archived, 999 when the status is empty; set only by setupSortOrder.
     */
    private int sortStatus;
    private RealmList<UserDb> responsibles;
    private RealmList<ModuleTagsDb> moduleTagsDbs;
    /**
     * Page position looked up at construction, changeable through setPageIndex, and carried across
     * the parcel.
     */
    private int pageIndex;
    private String type;
    /**
     * Read and written directly rather than through realmGet$/realmSet$ like the other fields; it
     * is still written to and read from the parcel.
     */
    private boolean isDetailsOpen = false;

    /**
     * Length in seconds, nullable; getExpectedDuration scales it to milliseconds before
     * formatting.
     */
    private Integer expectedDuration;

    private boolean isPrivate;

    /**
     * Structured duration parts; when present they take priority over the date range in
     * getDurationWithYear.
     */
    private DurationDb durationDb;

    /**
     * Compared with "sequential" and "default_track_progress" by the two section predicates.
     */
    private String sectionRule;

    public ModuleDb(){
        // A managed proxy needs its Realm context before any accessor is used
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets only id and name, so sortStatus stays 0 and both lists stay null, which getResponsibles
     * and getModuleTagsDbs turn into empty lists.
     */
    public ModuleDb(int id, String moduleName){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$moduleName(moduleName);
    }

    /**
     * Both response lists must be non-null, since they are iterated directly.
     */
    public ModuleDb(ModuleResponse moduleResponse) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(moduleResponse.getId());
        realmSet$moduleName(moduleResponse.getModuleName());
        realmSet$moduleDescription(moduleResponse.getModuleDescription());
        realmSet$startDate(moduleResponse.getStartDate());
        realmSet$endDate(moduleResponse.getEndDate());
        realmSet$participantCount(moduleResponse.getParticipantCount());
        realmSet$status(moduleResponse.getStatus());
        realmSet$section(moduleResponse.isSection());
        // The image is optional; a null response image leaves imageDb null, and the image getters
        // then return null.
        realmSet$imageDb(moduleResponse.getModuleImage() == null ? null : new ImageDb(moduleResponse.getModuleImage()));
        // A fresh RealmList is set before the loop so the add calls reach a non-null list.
        realmSet$responsibles(new RealmList<>());

        // Each responsible manager and tag is wrapped in a new UserDb or ModuleTagsDb, keeping the
        // response order.
        for (UserResponse s : moduleResponse.getResponsibleManagers()) {
            realmGet$responsibles().add(new UserDb(s));
        }

        realmSet$moduleTagsDbs(new RealmList<>());
        for (ModuleTagResponse s : moduleResponse.getModuleTags()) {
            realmGet$moduleTagsDbs().add(new ModuleTagsDb(s));
        }

        // Must follow realmSet$status, because the rank is derived from the status just stored.
        setupSortOrder();
        // The page index comes from RealmQueries for this id, not from the response.
        realmSet$pageIndex(RealmQueries.getModulePageIndex(moduleResponse.getId()));
        realmSet$type(moduleResponse.getType());
        realmSet$expectedDuration(moduleResponse.getExpectedDuration());
        // DurationDb is built only when the response carries a duration; otherwise
        // getDurationWithYear falls back to the dates.
        realmSet$durationDb(moduleResponse.getDuration() != null ? new DurationDb(moduleResponse.getDuration()) : null);
        realmSet$courseImportJobId(moduleResponse.getCourseImportJobId());
        realmSet$isPrivate(moduleResponse.isPrivate());
        realmSet$sectionRule(moduleResponse.getSectionRule());
    }

    /**
     * Moves the end date one day later so the period counts the last day in full: start 1 March
     * and end 31 March become 1 March to 1 April, one month and zero days. Callers check the end
     * date for null first.
     */
    private DateTime fixEndDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getEndDate());
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new DateTime(calendar.getTime());
    }

    /**
     * Drops a zero fraction: 2.0 prints as "2" and 1.5 as "1.5", both using the default locale.
     */
    public static String fmt(float value) {
        if (value == (long) value) {
            return String.format(Locale.getDefault(), "%d", (long) value);
        } else {
            return String.format(Locale.getDefault(), "%s", value);
        }
    }

    /**
     * A null type counts as basic, so a module without a type is treated as supported.
     */
    private boolean isBasic() {
        return getType() == null || getBasicType().equals(getType());
    }

    /**
     * Ranks by exact, case-sensitive match. A null or empty status gets 999 so it sorts after the
     * known ones; a non-empty status outside the six leaves the previous value, 0 on a new object.
     */
    private void setupSortOrder() {
        if (TextUtils.isEmpty(realmGet$status())) {
            realmSet$sortStatus(999);
            return;
        }

        if (realmGet$status().equals(getRunningString())) {
            realmSet$sortStatus(1);
        } else if (realmGet$status().equals(getUnpublishedString())) {
            realmSet$sortStatus(2);
        } else if (realmGet$status().equals(getPublishedString())) {
            realmSet$sortStatus(3);
        } else if (realmGet$status().equals(getCompletedString())) {
            realmSet$sortStatus(4);
        } else if (realmGet$status().equals(getCanceledStatus())) {
            realmSet$sortStatus(5);
        } else if (realmGet$status().equals(getArchivedStatus())) {
            realmSet$sortStatus(6);
        }
    }

    /**
     * Case-sensitive; a null status gives false.
     */
    public boolean isPublished() {
        return getPublishedString().equals(realmGet$status());
    }

    /**
     * Returns a new ArrayList copy, so adding to or removing from the result does not touch the
     * stored RealmList; a null list gives an empty one.
     */
    public ArrayList<UserDb> getResponsibles() {
        if (realmGet$responsibles() == null) {
            return new ArrayList<>();
        }

        return new ArrayList<>(realmGet$responsibles());
    }

    public List<ModuleTagsDb> getModuleTagsDbs() {
        if (realmGet$moduleTagsDbs() == null) {
            return new ArrayList<>();
        }

        return new ArrayList<>(realmGet$moduleTagsDbs());
    }

    /**
     * The order matches the sortStatus ranks 1 to 6.
     */
    public static List<String> getStatusStrings() {
        return Arrays.asList(getRunningString(), getUnpublishedString(), getPublishedString(),
                getCompletedString(), getCanceledStatus(), getArchivedStatus());
    }

    private static String getPublishedString() {
        return "published";
    }

    private static String getRunningString() {
        return "running";
    }

    private static String getUnpublishedString() {
        return "unpublished";
    }

    private static String getCompletedString() {
        return "completed";
    }

    private static String getArchivedStatus() {
        return "archived";
    }

    private static String getCanceledStatus() {
        return "canceled";
    }

    /**
     * Like the other image getters, returns null when no image is attached instead of throwing.
     */
    public String getImageUrl() {
        return realmGet$imageDb() != null ? realmGet$imageDb().getUrl() : null;
    }

    public String getModuleDescription() {
        return realmGet$moduleDescription();
    }

    public int getId() {
        return realmGet$id();
    }

    public Date getStartDate() {
        return realmGet$startDate();
    }

    public Date getEndDate() {
        return realmGet$endDate();
    }

    public int getParticipantCount() {
        return realmGet$participantCount();
    }

    /**
     * Matches ignoring case, unlike setupSortOrder and getStatusResource; any other value,
     * including null, gets light_gray.
     */
    public int getStatusTextColor() {
        if (getPublishedString().equalsIgnoreCase(realmGet$status())) {
            return R.color.published_status;
        } else if (getCompletedString().equalsIgnoreCase(realmGet$status())) {
            return R.color.completed_status;
        } else if (getRunningString().equalsIgnoreCase(realmGet$status())) {
            return R.color.running_status;
        } else if (getUnpublishedString().equalsIgnoreCase(realmGet$status())) {
            return R.color.unpublished_status;
        } else if (getCanceledStatus().equalsIgnoreCase(realmGet$status())) {
            return R.color.canceled_status;
        } else if (getArchivedStatus().equalsIgnoreCase(realmGet$status())) {
            return R.color.archived_status;
        }

        return R.color.light_gray;
    }

    public String getStatus() {
        return realmGet$status();
    }

    /**
     * Singular label for this module's status; the static overload taking a string returns the
     * plural label instead.
     */
    public int getStatusString() {
        return getStatusResource(realmGet$status());
    }

    public static int getStatusString(String status) {
        return getStatusResourcePlural(status);
    }

    /**
     * Null, empty and unknown statuses all map to no_status.
     */
    private static int getStatusResource(String status) {
        if (TextUtils.isEmpty(status)) {
            return R.string.no_status;
        } else if (status.equals(getRunningString())) {
            return R.string.running;
        } else if (status.equals(getPublishedString())) {
            return R.string.published;
        } else if (status.equals(getCompletedString())) {
            return R.string.completed;
        } else if (status.equals(getUnpublishedString())) {
            return R.string.unpublished;
        } else if (status.equals(getCanceledStatus())) {
            return R.string.canceled;
        } else if (status.equals(getArchivedStatus())) {
            return R.string.archived;
        }

        return R.string.no_status;
    }

    /**
     * Only running, published and completed have their own plural resources here; the other three
     * reuse the singular ones.
     */
    private static int getStatusResourcePlural(String status) {
        if (TextUtils.isEmpty(status)) {
            return R.string.no_status;
        } else if (status.equals(getRunningString())) {
            return R.string.running_plural;
        } else if (status.equals(getPublishedString())) {
            return R.string.published_plural;
        } else if (status.equals(getCompletedString())) {
            return R.string.completed_plural;
        } else if (status.equals(getUnpublishedString())) {
            return R.string.unpublished;
        } else if (status.equals(getCanceledStatus())) {
            return R.string.canceled;
        } else if (status.equals(getArchivedStatus())) {
            return R.string.archived;
        }

        return R.string.no_status;
    }

    /**
     * Falls back to the localized not_available text when no date is stored.
     */
    public String getStartDateString(Context context) {
        return getStartDate() != null ? DateUtils.formatDate(getStartDate()) : context.getString(R.string.not_available);
    }

    public String getEndDateString(Context context) {
        return getEndDate() != null ? DateUtils.formatDate(getEndDate()) : context.getString(R.string.not_available);
    }

    public String getModuleName() {
        return realmGet$moduleName();
    }

    public boolean isSection() {
        return realmGet$section();
    }

    public String getSectionRule() {
        return realmGet$sectionRule();
    }

    /**
     * Both section predicates require isSection, so a rule stored on a non-section module is
     * ignored.
     */
    public boolean isSequentialSection() {
        return isSection() && "sequential".equals(getSectionRule());
    }

    public boolean isTrackProgressSection() {
        return isSection() && "default_track_progress".equals(getSectionRule());
    }

    public String getImageBy() {
        return realmGet$imageDb() != null ? realmGet$imageDb().getAuthorName() : null;
    }

    public String getImageAuthorUrl() {
        return realmGet$imageDb() != null ? realmGet$imageDb().getAuthorProfileUrl() : null;
    }

    public String getImageFrom() {
        return realmGet$imageDb() != null ? realmGet$imageDb().getFrom() : null;
    }

    /**
     * Prefers the structured DurationDb; otherwise needs both dates, and returns "-" when either
     * is missing.
     */
    public String getDurationWithYear(Context context) {
        if (realmGet$durationDb() != null) {
            return getModuleDuration(context);
        } else if (realmGet$startDate() != null && realmGet$endDate() != null) {
            DateTime dateTimeStart = new DateTime(realmGet$startDate());
            DateTime dateTimeEnd = fixEndDate();
            // yearMonthDay folds weeks into days: start 1 January and end 15 February become 1
            // January to 16 February, giving 1 month 15 days.
            Period periodBetween = new Period(new DateTime(dateTimeStart), new DateTime(dateTimeEnd), PeriodType.yearMonthDay());
            int year = periodBetween.getYears();
            // Negative parts are clamped to zero; if no part is positive the builder stays empty
            // and "-" is returned.
            year = Math.max(year, 0);
            int month = periodBetween.getMonths();
            month = Math.max(month, 0);
            int day = periodBetween.getDays();
            day = Math.max(day, 0);

            StringBuilder builder = new StringBuilder();

            // A space is appended only when a later part will follow, so the text never ends in a
            // space.
            if (year > 0) {
                builder.append(String.format(Locale.getDefault(), context.getString(isPlural(year, 1)), year));
                if (month > 0 || day > 0) {
                    builder.append(" ");
                }
            }

            if (month > 0) {
                builder.append(String.format(Locale.getDefault(), context.getString(isPlural(month, 2)), month));
                if (day > 0) {
                    builder.append(" ");
                }
            }

            if (day > 0) {
                builder.append(String.format(Locale.getDefault(), context.getString(isPlural(day, 3)), day));
            }

            String duration = builder.toString();

            return !TextUtils.isEmpty(duration) ? duration : "-";
        } else {
            return "-";
        }
    }

    /**
     * Picks the singular string when the value is exactly 1; type 1 means years, 2 months, 3 days.
     */
    private int isPlural(int value, int type) {
        switch (type) {
            case 1:
                return value == 1 ? R.string.year_between : R.string.years_between;

            case 2:
                return value == 1 ? R.string.month_between : R.string.months_between;

            case 3:
                return value == 1 ? R.string.day_between : R.string.days_between;

            default:
                return -1;
        }
    }

    public String getElearningDuration(Context context) {
        return getDurationFromValue(context, getExpectedDuration());
    }

    private String getDurationFromValue(Context context, Integer value) {
        return value != null ? getExpectedDurationFormat(context, value) : "-";
    }

    /**
     * Period(long) fills only the precise time fields, so years, months, weeks and days stay zero
     * and hours can pass 24: 90000 seconds, or 90,000,000 ms, yields 25 hours and no minutes.
     */
    public String getExpectedDurationFormat(Context context, int millis) {
        Period period = new Period(millis);
        return getFormattedDuration(context, period.getYears(), period.getMonths(), period.getWeeks(), period.getDays(), period.getHours(), period.getMinutes());
    }

    /**
     * Returns "-" without DurationDb; otherwise formats its six parts as stored, without rolling
     * one into another.
     */
    public String getModuleDuration(Context context) {
        DurationDb durationDb = getDuration();
        if (durationDb != null) {
            return getFormattedDuration(context, durationDb.getY(), durationDb.getM(), durationDb.getW(), durationDb.getD(), durationDb.getHh(), durationDb.getMm());
        }

        return "-";
    }

    /**
     * Each positive part is added as a plural resource, with quantity 1 when it is exactly 1 and 2
     * otherwise, and fmt drops any zero fraction. A space follows a part only if a later part is
     * positive. With d=2 and hh=1.5 the result is the day plural for "2", a space, then the hour
     * plural for "1.5". If no part is positive, "-" is returned.
     */
    private String getFormattedDuration(Context context, float y, float m, float w, float d, float hh, float mm) {
        StringBuilder builder = new StringBuilder();

        if (y > 0) {
            builder.append(context.getResources().getQuantityString(R.plurals.number_of_years, y == 1 ? 1 : 2, fmt(y)));
            if (m > 0 || w > 0 || d > 0 || hh > 0 || mm > 0) {
                builder.append(" ");
            }
        }

        if (m > 0) {
            builder.append(context.getResources().getQuantityString(R.plurals.number_of_months, m == 1 ? 1 : 2, fmt(m)));
            if (w > 0 || d > 0 || hh > 0 || mm > 0) {
                builder.append(" ");
            }
        }

        if (w > 0) {
            builder.append(context.getResources().getQuantityString(R.plurals.number_of_weeks, w == 1 ? 1 : 2, fmt(w)));
            if (d > 0 || hh > 0 || mm > 0) {
                builder.append(" ");
            }
        }

        if (d > 0) {
            builder.append(context.getResources().getQuantityString(R.plurals.number_of_days, d == 1 ? 1 : 2, fmt(d)));
            if (hh > 0 || mm > 0) {
                builder.append(" ");
            }
        }

        if (hh > 0) {
            builder.append(context.getResources().getQuantityString(R.plurals.number_of_hours, hh == 1 ? 1 : 2, fmt(hh)));
            if (mm > 0) {
                builder.append(" ");
            }
        }

        if (mm > 0) {

            builder.append(context.getResources().getQuantityString(R.plurals.number_of_minutes, mm == 1 ? 1 : 2, fmt(mm)));
        }

        String temp = builder.toString();
        if (TextUtils.isEmpty(temp)) {
            temp = "-";
        }

        return temp;
    }

    public String getCourseImportJobId() {
        return realmGet$courseImportJobId();
    }

    public int getPageIndex() {
        return realmGet$pageIndex();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Identity is the primary key alone, matching hashCode, so two copies of one module compare
     * equal whatever their other fields hold.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ModuleDb && ((ModuleDb) obj).getId() == realmGet$id();
    }

    @Override
    public int hashCode() {
        return realmGet$id();
    }

    /**
     * Writes only scalar fields; dates, image, responsibles, tags and durationDb are not
     * parcelled. This order must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.realmGet$id());
        dest.writeString(this.realmGet$moduleName());
        dest.writeString(this.realmGet$moduleDescription());
        dest.writeInt(this.realmGet$participantCount());
        dest.writeString(this.realmGet$status());
        dest.writeByte(this.realmGet$section() ? (byte) 1 : (byte) 0);
        dest.writeInt(this.realmGet$sortStatus());
        dest.writeInt(this.realmGet$pageIndex());
        // A flag byte comes before the value so that a null expectedDuration survives the round
        // trip.
        if(this.realmGet$expectedDuration() == null){
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.realmGet$expectedDuration());
        }

        dest.writeString(this.realmGet$type());
        dest.writeString(this.realmGet$courseImportJobId());
        dest.writeByte(this.isDetailsOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.realmGet$isPrivate() ? (byte) 1 : (byte) 0);
        dest.writeString(this.realmGet$sectionRule());
    }

    /**
     * Reads fields in the order writeToParcel wrote them; fields that were not parcelled stay null
     * or at their defaults.
     */
    protected ModuleDb(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$id(in.readInt());
        this.realmSet$moduleName(in.readString());
        this.realmSet$moduleDescription(in.readString());
        this.realmSet$participantCount(in.readInt());
        this.realmSet$status(in.readString());
        this.realmSet$section(in.readByte() != 0);
        this.realmSet$sortStatus(in.readInt());
        this.realmSet$pageIndex(in.readInt());
        if(in.readByte() == 0){
            this.realmSet$expectedDuration(null);
        } else {
            this.realmSet$expectedDuration(in.readInt());
        }

        this.realmSet$type(in.readString());
        this.realmSet$courseImportJobId(in.readString());
        this.isDetailsOpen = in.readByte() != 0;
        this.realmSet$isPrivate(in.readByte() != 0);
        this.realmSet$sectionRule(in.readString());
    }

    /**
     * An empty type, an unknown type and a public basic module all map to module_name; only a
     * private basic module and an e-learning module get their own labels.
     */
    public int getModuleTypeResource() {
        if (TextUtils.isEmpty(getType())) {
            return R.string.module_name;
        }

        if (isBasic()) {
            return isPrivate() ? R.string.private_module : R.string.module_name;
        } else if (isELearning()) {
            return R.string.elearning_module_type;
        }

        return R.string.module_name;
    }

    public String getType() {
        return realmGet$type();
    }

    public boolean isELearning() {
        return getELearningType().equals(realmGet$type());
    }

    public static String getBasicType() {
        return "basic";
    }

    public static String getELearningType() {
        return "e_learning";
    }

    /**
     * Scales the stored seconds by 1000 into milliseconds for getExpectedDurationFormat; null
     * passes through so getElearningDuration shows "-".
     */
    private Integer getExpectedDuration(){
        return realmGet$expectedDuration() == null ? null : (realmGet$expectedDuration() * 1000);
    }

    public DurationDb getDuration() {
        return realmGet$durationDb();
    }

    public boolean isPrivate() {
        return realmGet$isPrivate();
    }

    /**
     * Only basic, including a null type, and e_learning count as supported.
     */
    public boolean isSupportedModuleType() {
        return isBasic() || isELearning();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ModuleDb> CREATOR = new Parcelable.Creator<ModuleDb>() {
        @Override
        public ModuleDb createFromParcel(Parcel source) {
            return new ModuleDb(source);
        }

        @Override
        public ModuleDb[] newArray(int size) {
            return new ModuleDb[size];
        }
    };

    public boolean isDetailsOpen() {
        return isDetailsOpen;
    }

    public void setDetailsOpen(boolean detailsOpen) {
        isDetailsOpen = detailsOpen;
    }

    public void setPageIndex(int pageIndex) {
        realmSet$pageIndex(pageIndex);
    }

    /**
     * The realmGet$/realmSet$ pairs below back the public accessors above, so a RealmObjectProxy
     * subclass can redirect their reads and writes.
     */
    @Override
    public String realmGet$courseImportJobId() {
        return courseImportJobId;
    }

    @Override
    public DurationDb realmGet$durationDb() {
        return durationDb;
    }

    @Override
    public Date realmGet$endDate() {
        return endDate;
    }

    @Override
    public Integer realmGet$expectedDuration() {
        return expectedDuration;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public ImageDb realmGet$imageDb() {
        return imageDb;
    }

    @Override
    public boolean realmGet$isPrivate() {
        return isPrivate;
    }

    @Override
    public String realmGet$moduleDescription() {
        return moduleDescription;
    }

    @Override
    public String realmGet$moduleName() {
        return moduleName;
    }

    @Override
    public RealmList realmGet$moduleTagsDbs() {
        return moduleTagsDbs;
    }

    @Override
    public int realmGet$pageIndex() {
        return pageIndex;
    }

    @Override
    public int realmGet$participantCount() {
        return participantCount;
    }

    @Override
    public RealmList realmGet$responsibles() {
        return responsibles;
    }

    @Override
    public boolean realmGet$section() {
        return section;
    }

    @Override
    public String realmGet$sectionRule() {
        return sectionRule;
    }

    @Override
    public int realmGet$sortStatus() {
        return sortStatus;
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$courseImportJobId(String courseImportJobId) {
        this.courseImportJobId = courseImportJobId;
    }

    @Override
    public void realmSet$durationDb(DurationDb durationDb) {
        this.durationDb = durationDb;
    }

    @Override
    public void realmSet$endDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public void realmSet$expectedDuration(Integer expectedDuration) {
        this.expectedDuration = expectedDuration;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageDb(ImageDb imageDb) {
        this.imageDb = imageDb;
    }

    @Override
    public void realmSet$isPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    @Override
    public void realmSet$moduleDescription(String moduleDescription) {
        this.moduleDescription = moduleDescription;
    }

    @Override
    public void realmSet$moduleName(String moduleName) {
        this.moduleName = moduleName;
    }

    @Override
    public void realmSet$moduleTagsDbs(RealmList moduleTagsDbs) {
        this.moduleTagsDbs = moduleTagsDbs;
    }

    @Override
    public void realmSet$pageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void realmSet$participantCount(int participantCount) {
        this.participantCount = participantCount;
    }

    @Override
    public void realmSet$responsibles(RealmList responsibles) {
        this.responsibles = responsibles;
    }

    @Override
    public void realmSet$section(boolean section) {
        this.section = section;
    }

    @Override
    public void realmSet$sectionRule(String sectionRule) {
        this.sectionRule = sectionRule;
    }

    @Override
    public void realmSet$sortStatus(int sortStatus) {
        this.sortStatus = sortStatus;
    }

    @Override
    public void realmSet$startDate(Date startDate) {
        this.startDate = startDate;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
