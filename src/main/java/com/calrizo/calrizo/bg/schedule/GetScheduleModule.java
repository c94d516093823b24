/*
 * Carries the schedule service it was built with and hands that same instance back from
 * getService.
 */
package com.calrizo.calrizo.bg.schedule;

/**
 * App component part of the schedule service.
 */
public class GetScheduleModule {

    private final GetScheduleService service;

    public GetScheduleModule(GetScheduleService service) {
        this.service = service;
    }

    public GetScheduleService getService() {
        return service;
    }
}
