/*
 * Caches the metrics for one e-learning item as a Realm record keyed by id, copied field by field
 * from an ElearningMetricsResponse.
 */
package com.calrizo.calrizo.data.realmmodels.elearningmodels;

import com.calrizo.calrizo.network.models.elearning.ElearningMetricsResponse;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ElearningMetricsDb extends RealmObject {

    @PrimaryKey
    private int id;
    /**
     * Boxed types let completed, success, rawScore, moduleId and sectionId stay null when no value
     * was set.
     */
    private Boolean completed;
    private Boolean success;
    private int totalTime;
    private Integer rawScore;
    private Integer moduleId;
    private Integer sectionId;

    public int getId() {
        return id;
    }

    /**
     * moduleId is unboxed to int here, so it must be non-null before this is called.
     */
    public int getModuleId() {
        return moduleId;
    }

    public Integer getRawScore() {
        return rawScore;
    }

    /**
     * Same unboxing rule as getModuleId: sectionId must be non-null.
     */
    public int getSectionId() {
        return sectionId;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public Boolean isCompleted() {
        return completed;
    }

    public Boolean isSuccess() {
        return success;
    }

    /**
     * Only the id is set; totalTime is 0 and the boxed fields stay null.
     */
    public ElearningMetricsDb(int id){
        this.id = id;
    }

    public ElearningMetricsDb(ElearningMetricsResponse metricsResponse){
        id = metricsResponse.getId();
        completed = metricsResponse.isCompleted();
        success = metricsResponse.isSuccess();
        totalTime = metricsResponse.getTotalTime();
        rawScore = metricsResponse.getRawScore();
        moduleId = metricsResponse.getModuleId();
        sectionId = metricsResponse.getSectionId();
    }

    public ElearningMetricsDb(){}
}
