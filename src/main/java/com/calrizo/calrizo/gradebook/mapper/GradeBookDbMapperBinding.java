package com.calrizo.calrizo.gradebook.mapper;

import e.a.d_2;

import f.a.a;

/**
 * Hands out what the held object's get() returns, typed as GradeBookDbMapper.
 */
public final class GradeBookDbMapperBinding
implements a<GradeBookDbMapper> {
    private final GradebookMappersModule module;

    private final a<GradeBookDbMapperImpl> impl;

    public GradeBookDbMapperBinding(GradebookMappersModule module,
                                    a<GradeBookDbMapperImpl> impl) {
        this.module = module;
        this.impl = impl;
    }

    @Override
    public GradeBookDbMapper get() {
        return provideDbMapper(module, this.impl.get());
    }


    public static GradeBookDbMapperBinding create(
            GradebookMappersModule module,
            a<GradeBookDbMapperImpl> impl) {
        return new GradeBookDbMapperBinding(module, impl);
    }


    /**
     * The result of bindSaver is discarded. The same instance is passed to d_2.d and then
     * returned.
     */
    public static GradeBookDbMapper provideDbMapper(GradebookMappersModule instance,
                                                    GradeBookDbMapperImpl impl) {
        instance.bindSaver(impl);
        d_2.d(impl);
        return impl;
    }
}
