/*
 * Binds ChatApi to its implementation: provideApi hands back the given ChatApiImpl unchanged.
 */
package com.calrizo.calrizo.chat;

public class ChatModule {

    ChatApi provideApi(final ChatApiImpl api) {
        return api;
    }

}
