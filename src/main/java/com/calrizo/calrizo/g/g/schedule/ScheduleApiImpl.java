/*
 * Fetches schedule events with blocking Retrofit calls over the session gateway that
 * ScheduleApiImpl_Factory injects. Each method checks connectivity, throwing NoNetworkException
 * when offline. It then executes the call, passes the response to throwOnHttpError, and returns
 * the decoded event list.
 */
package com.calrizo.calrizo.g.g.schedule;

import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.network.exceptions.NoNetworkException;
import com.calrizo.calrizo.network.models.ScheduleEventResponse;

import java.util.List;

import retrofit2.Response;

public class ScheduleApiImpl extends BaseApiPresenter implements ScheduleApi {

    /**
     * Package-private, so instances come from ScheduleApiImpl_Factory, which sets the inherited
     * fields after construction.
     */
    ScheduleApiImpl() {
    }

    @Override
    public List<ScheduleEventResponse> getSchedule(String authorization) throws Throwable {
        if (!connectivityChecker.isNetworkAvailable()) {
            timber.log.Timber.e("No Network connection.");
            throw new NoNetworkException();
        }

        Response<List<ScheduleEventResponse>> resp = session.getEvents(authorization).execute();
        throwOnHttpError(resp);

        return resp.body();
    }

    @Override
    public List<ScheduleEventResponse> getScheduleEvents(String authorization, Integer courseId) throws Throwable {
        if (!connectivityChecker.isNetworkAvailable()) {
            timber.log.Timber.e("No Network connection.");
            throw new NoNetworkException();
        }

        // courseId is a boxed Integer and is forwarded unchanged to getModuleEvents, with no null
        // check here.
        Response<List<ScheduleEventResponse>> resp = session.getModuleEvents(authorization, courseId).execute();
        throwOnHttpError(resp);

        return resp.body();
    }
}
