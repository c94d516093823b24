package com.calrizo.calrizo.gradebook.cache;

import e.a.d_2;

import f.a.a;

/**
 * Hands out what the held object's get() returns, typed as GradeBookCache.
 */
public final class GradeBookCacheBinding
implements a<GradeBookCache> {
    private final GradeBookCacheModule module;

    private final a<GradeBookCacheImpl> impl;

    public GradeBookCacheBinding(GradeBookCacheModule module,
                                 a<GradeBookCacheImpl> impl) {
        this.module = module;
        this.impl = impl;
    }

    @Override
    public GradeBookCache get() {
        return provideCache(module, impl.get());
    }


    public static GradeBookCacheBinding create(
            GradeBookCacheModule module,
            a<GradeBookCacheImpl> impl) {
        return new GradeBookCacheBinding(module, impl);
    }

    /**
     * The result of bindCache is discarded. The same instance is passed to d_2.d and then
     * returned.
     */
    public static GradeBookCache provideCache(GradeBookCacheModule instance,
                                              GradeBookCacheImpl impl) {
        instance.bindCache(impl);
        d_2.d(impl);
        return impl;
    }
}
