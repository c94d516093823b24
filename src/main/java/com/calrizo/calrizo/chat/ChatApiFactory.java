/*
 * Dagger-style factory that wraps the CalriZoApi from its provider in a new ChatApiImpl. Each
 * get() asks the provider again and returns a fresh instance.
 */
package com.calrizo.calrizo.chat;

import com.calrizo.calrizo.group.CalriZoApi;

public final class ChatApiFactory implements dagger.internal.Factory<ChatApiImpl> {
    @Override
    public ChatApiImpl get() {
        return create(serviceProvider.get());
    }

    private final javax.inject.Provider<CalriZoApi> serviceProvider;

    public ChatApiFactory(javax.inject.Provider<CalriZoApi> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * Static path for callers that already hold a CalriZoApi; get() delegates here.
     */
    public static ChatApiImpl create(
            final CalriZoApi api
    ) {
        return new ChatApiImpl(api);
    }

}
