package com.calrizo.calrizo.chat;

import com.calrizo.calrizo.group.CalriZoApi;

/**
 * Each get() builds a new ChatApiImpl, so callers that need one shared instance must keep it
 * themselves.
 */
public final class ChatApiFactory implements f.a.a<ChatApiImpl> {
    @Override
    public ChatApiImpl get() {
        return create(serviceProvider.get());
    }

    private final f.a.a<CalriZoApi> serviceProvider;

    public ChatApiFactory(f.a.a<CalriZoApi> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static ChatApiImpl create(
            final CalriZoApi api
    ) {
        return new ChatApiImpl(api);
    }

}
