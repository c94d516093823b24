/*
 * Carries out the QuizApi lookups one request at a time. It uses the connectivity checker and the
 * session gateway that QuizApiImpl_Factory puts into the BaseApiPresenter fields. Every method
 * follows the same order: check the network, execute the Retrofit call synchronously, run
 * throwOnHttpError on the response, then return the decoded body. A missing network stops the call
 * before any request is built and raises NoNetworkException. Any other failure comes from
 * execute() or throwOnHttpError and reaches the caller unchanged through the Throwable clause.
 */
package com.calrizo.calrizo.g.g.quiz;

import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.network.exceptions.NoNetworkException;
import com.calrizo.calrizo.network.models.NodeResponse;
import com.calrizo.calrizo.network.models.QuizSessionAnswers;
import com.calrizo.calrizo.network.models.QuizSessionUrl;
import com.calrizo.calrizo.network.models.SectionInfoResponse;

import java.util.List;

import retrofit2.Response;

public class QuizApiImpl extends BaseApiPresenter implements QuizApi {

    /**
     * Package-private, so instances come from QuizApiImpl_Factory.newInstance. The factory then
     * sets the inherited connectivityChecker and session, which every method here reads.
     */
    QuizApiImpl() {
    }

    @Override
    public QuizSessionAnswers getQuizAnswers(String authorization, int activityId, int numberQuestion) throws Throwable {
        // Checking first means no request is built or sent while offline, and the caller gets
        // NoNetworkException instead of a transport error.
        if (!connectivityChecker.isNetworkAvailable()) {
            timber.log.Timber.e("No Network connection.");
            throw new NoNetworkException();
        }

        // execute() blocks the calling thread until the response arrives. throwOnHttpError on the
        // next line inspects the status before the body is used.
        Response<QuizSessionAnswers> resp = session.getSessionAnswers(authorization, activityId, numberQuestion).execute();
        throwOnHttpError(resp);

        return resp.body();
    }

    @Override
    public QuizSessionUrl getQuizSessionUrl(String authorization, int moduleId, int sectionId) throws Throwable {
        if (!connectivityChecker.isNetworkAvailable()) {
            timber.log.Timber.e("No Network connection.");
            throw new NoNetworkException();
        }

        // The interface calls this third parameter replyId. Here it is named sectionId and passed
        // as the third argument of getSessionUrl.
        Response<QuizSessionUrl> resp = session.getSessionUrl(authorization, moduleId, sectionId).execute();
        throwOnHttpError(resp);

        return resp.body();
    }

    @Override
    public NodeResponse getNode(String authorization, int nodeId) throws Throwable {
        if (!connectivityChecker.isNetworkAvailable()) {
            timber.log.Timber.e("No Network connection.");
            throw new NoNetworkException();
        }

        // getNodeTree takes the node id as a string, so the int is converted with String.valueOf.
        // For example, 42 is sent as "42".
        Response<NodeResponse> resp = session.getNodeTree(authorization, String.valueOf(nodeId)).execute();
        throwOnHttpError(resp);

        return resp.body();
    }

    @Override
    public List<SectionInfoResponse> getCourseSections(String authorization, int courseId) throws Throwable {
        if (!connectivityChecker.isNetworkAvailable()) {
            timber.log.Timber.e("No Network connection.");
            throw new NoNetworkException();
        }

        Response<List<SectionInfoResponse>> resp = session.getModuleSections(authorization, courseId).execute();
        throwOnHttpError(resp);

        return resp.body();
    }

    @Override
    public List<SectionInfoResponse> getSectionsForNode(String authorization, int nodeId) throws Throwable {
        if (!connectivityChecker.isNetworkAvailable()) {
            timber.log.Timber.e("No Network connection.");
            throw new NoNetworkException();
        }

        // The section list is read from the response of session.markSectionComplete, so each call
        // to this method goes through that endpoint.
        Response<List<SectionInfoResponse>> resp = session.markSectionComplete(authorization, nodeId).execute();
        throwOnHttpError(resp);

        return resp.body();
    }

}
