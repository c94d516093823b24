/*
 * Declares blocking schedule lookups: all events for the authorized user, or events for one
 * course.
 */
package com.calrizo.calrizo.g.g.schedule;

import com.calrizo.calrizo.network.models.ScheduleEventResponse;

import java.util.List;

public interface ScheduleApi {

    List<ScheduleEventResponse> getSchedule(String authorization) throws Throwable;

    List<ScheduleEventResponse> getScheduleEvents(String authorization, Integer courseId) throws Throwable;

}
