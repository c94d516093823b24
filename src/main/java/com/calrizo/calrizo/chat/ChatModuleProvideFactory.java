/*
 * Dagger-style factory for the ChatApi binding: it takes a ChatApiImpl from its provider and runs
 * it through ChatModule.
 */
package com.calrizo.calrizo.chat;

public final class ChatModuleProvideFactory implements dagger.internal.Factory<ChatApi> {
    @Override
    public ChatApi get() {
        return provideChatApi(module, apiProvider.get());
    }

    private final ChatModule module;
    private final javax.inject.Provider<ChatApiImpl> apiProvider;

    public ChatModuleProvideFactory(final ChatModule module,
                                    final javax.inject.Provider<ChatApiImpl> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    /**
     * Calls the module's provideApi and ignores its result, then returns the api argument itself.
     * Before that, checkNotNullFromProvides throws a NullPointerException if the argument is null.
     */
    public static ChatApi provideChatApi(
            final ChatModule instance, final ChatApiImpl api) {
        instance.provideApi(api);
        dagger.internal.Preconditions.checkNotNullFromProvides(api);
        return api;
    }

}
