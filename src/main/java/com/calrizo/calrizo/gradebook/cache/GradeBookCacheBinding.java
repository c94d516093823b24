/*
 * Dagger factory that supplies the GradeBookCache interface. It takes a GradeBookCacheImpl from
 * its provider and passes it through the module's bind method. The constructor and create only
 * keep the module and provider; nothing is resolved until get().
 */
package com.calrizo.calrizo.gradebook.cache;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GradeBookCacheBinding
implements Factory<GradeBookCache> {
    private final GradeBookCacheModule module;

    private final Provider<GradeBookCacheImpl> impl;

    public GradeBookCacheBinding(GradeBookCacheModule module,
                                 Provider<GradeBookCacheImpl> impl) {
        this.module = module;
        this.impl = impl;
    }

    @Override
    public GradeBookCache get() {
        return provideCache(module, impl.get());
    }


    public static GradeBookCacheBinding create(
            GradeBookCacheModule module,
            Provider<GradeBookCacheImpl> impl) {
        return new GradeBookCacheBinding(module, impl);
    }

    /**
     * The result of bindCache is discarded. The same instance is passed to Preconditions.checkNotNullFromProvides and then
     * returned.
     */
    public static GradeBookCache provideCache(GradeBookCacheModule instance,
                                              GradeBookCacheImpl impl) {
        instance.bindCache(impl);
        Preconditions.checkNotNullFromProvides(impl);
        return impl;
    }
}
