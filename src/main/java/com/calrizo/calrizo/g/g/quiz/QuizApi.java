/*
 * Declares blocking lookups for quiz answers, quiz session URLs, course nodes and section lists.
 * Each method takes the caller's authorization string, returns the decoded response, and reports
 * failure by throwing rather than by returning an error value.
 */
package com.calrizo.calrizo.g.g.quiz;

import com.calrizo.calrizo.network.models.NodeResponse;
import com.calrizo.calrizo.network.models.QuizSessionAnswers;
import com.calrizo.calrizo.network.models.QuizSessionUrl;
import com.calrizo.calrizo.network.models.SectionInfoResponse;

import java.util.List;

public interface QuizApi {

    /**
     * numberQuestion is sent alongside activityId to choose which question's answers the server
     * returns.
     */
    QuizSessionAnswers getQuizAnswers(String authorization, int activityId,
                                      int numberQuestion) throws Throwable;

    QuizSessionUrl getQuizSessionUrl(String authorization, int moduleId,
                                     int replyId) throws Throwable;

    NodeResponse getNode(String authorization, int nodeId) throws Throwable;

    List<SectionInfoResponse> getCourseSections(String authorization, int courseId) throws Throwable;

    List<SectionInfoResponse> getSectionsForNode(String authorization, int nodeId) throws Throwable;
}
