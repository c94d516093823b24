/*
 * Realm record of one section of a module, copied field by field from the server's section answer.
 * The type checks compare the stored kind string. The ByModule checks look up the section's module
 * on every call and combine its mode with the stored accessible and completed flags. Equality goes
 * by id alone.
 */
package com.calrizo.calrizo.data.realmmodels;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.network.models.SectionInfoResponse;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A section of a sectioned module, with the signed-in user's progress in it. The columns are those
 * the migration gives SectionInfoDb. The kind is one of "text", "file", "quiz" and "e_learning".
 */
public class SectionInfoDb extends RealmObject {

    @PrimaryKey
    private int id;
    private String name;
    /**
     * Position of the section; setSort lets it change after the copy from the server.
     */
    private int sort;
    private String type;
    private int moduleId;
    private boolean accessible;
    private boolean completed;
    private boolean published;
    private String quizUrl;
    private int additionalAssessments;
    private String courseImportJobId;
    /**
     * retryable and linkHidden are boxed so a value the server left out stays null; getRetryable
     * passes that null on, getLinkHidden turns it into false.
     */
    private Boolean retryable;
    private int attempts;
    private Boolean linkHidden;

    public SectionInfoDb(SectionInfoResponse response) {
        this.id = response.getId();
        this.name = response.getName();
        this.sort = response.getSort();
        this.type = response.getType();
        this.moduleId = response.getModuleId();
        this.accessible = response.isAccessible();
        this.completed = response.isCompleted();
        this.published = response.isPublished();
        this.quizUrl = response.getQuizUrl();
        this.additionalAssessments = response.getAdditionalAssessments();
        this.courseImportJobId = response.getCourseImportJobId();
        this.retryable = response.getRetryable();
        this.attempts = response.getAttempts();
        this.linkHidden = response.getLinkHidden();
    }

    /**
     * Realm needs a public no-argument constructor.
     */
    public SectionInfoDb() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getModuleId() {
        return moduleId;
    }

    public boolean isPublished() {
        return published;
    }

    public boolean isCompleted() {
        return completed;
    }

    public String getQuizUrl() {
        return quizUrl;
    }

    public int getAdditionalAssessments() {
        return additionalAssessments;
    }

    public String getCourseImportJobId() {
        return courseImportJobId;
    }

    /**
     * Boxed: null when the server did not say.
     */
    public Boolean getRetryable() {
        return retryable;
    }

    public int getAttempts() {
        return attempts;
    }

    /**
     * A missing value counts as false.
     */
    public boolean getLinkHidden() {
        return linkHidden != null && linkHidden;
    }

    /**
     * Comparing from the literal keeps each check null-safe: a null type matches none of the four
     * kinds.
     */
    public boolean isTextType() {
        return "text".equals(type);
    }

    public boolean isFileType() {
        return "file".equals(type);
    }

    public boolean isQuizType() {
        return "quiz".equals(type);
    }

    public boolean isELearningType() {
        return "e_learning".equals(type);
    }

    /**
     * True for sections whose content the app does not show in its own views (e-learning and any
     * kind other than text, file and quiz); a file list shown for such a section explains that and
     * offers the web link instead.
     */
    public boolean isSupported() {
        // True for any type other than text, file and quiz, null included: "quiz" gives false and
        // "e_learning" gives true.
        return !isTextType() && !isFileType() && !isQuizType();
    }

    /**
     * Only a sequential module locks sections: there the stored accessible flag counts, in any
     * other module every section is open.
     */
    public boolean isAccessibleByModule() {
        // If the module is not found, the section counts as open. In a sequential module a section
        // stored with accessible false gives false; in any other module it gives true.
        ModuleDb module = RealmQueries.getModuleById(moduleId);
        return module == null || !module.isSequentialSection() || accessible;
    }

    /**
     * Progress is shown only in modules that track it (sequential or track-progress); elsewhere no
     * section counts as completed.
     */
    public boolean isCompletedByModule() {
        // Unlike isAccessibleByModule, a module that cannot be found gives false here, as does a
        // module that is neither sequential nor track-progress.
        ModuleDb module = RealmQueries.getModuleById(moduleId);
        return module != null && (module.isSequentialSection() || module.isTrackProgressSection()) && completed;
    }

    /**
     * Equal when the ids are equal, so a detached copy is found in a list of other copies.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof SectionInfoDb && ((SectionInfoDb) o).id == id;
    }

    @Override
    public int hashCode() {
        // The hash is the id, so sections that are equal always share a hash code, as equals
        // requires.
        return id;
    }
}
