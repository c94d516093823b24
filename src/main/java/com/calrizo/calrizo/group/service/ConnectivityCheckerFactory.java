/*
 * javax.inject provider that builds a new ConnectivityChecker on every get, using the context its
 * own Provider supplies at that moment. newInstance builds one directly from a given Context and
 * reaches the package-private constructor from inside the same package.
 */
package com.calrizo.calrizo.group.service;

import android.content.Context;

import javax.inject.Provider;

public final class ConnectivityCheckerFactory implements Provider<ConnectivityChecker> {
    private final Provider<Context> contextProvider;

    public ConnectivityCheckerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectivityChecker get() {
        return newInstance(contextProvider.get());
    }

    public static ConnectivityCheckerFactory create(Provider<Context> contextProvider) {
        return new ConnectivityCheckerFactory(contextProvider);
    }

    public static ConnectivityChecker newInstance(Context context) {
        return new ConnectivityChecker(context);
    }
}
