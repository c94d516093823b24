package com.calrizo.calrizo.gradebook.mapper;

import e.a.d_2;

import f.a.a;

/**
 * Hands out what the held object's get() returns, typed as GradingSchemeMapper.
 */
public final class GradingSchemeMapperBinding
implements a<GradingSchemeMapper> {
    private final GradebookMappersModule module;

    private final a<GradingSchemeMapperImpl> mapper;

    public GradingSchemeMapperBinding(GradebookMappersModule module,
                                      a<GradingSchemeMapperImpl> mapper) {
        this.module = module;
        this.mapper = mapper;
    }

    @Override
    public GradingSchemeMapper get() {
        return provideMapper(module, mapper.get());
    }

    public static GradingSchemeMapperBinding create(
            GradebookMappersModule module,
            a<GradingSchemeMapperImpl> mapper) {
        return new GradingSchemeMapperBinding(module, mapper);
    }


    /**
     * The result of bindLoader is discarded. The same mapper instance is passed to d_2.d and then
     * returned.
     */
    public static GradingSchemeMapper provideMapper(GradebookMappersModule instance,
                                                    GradingSchemeMapperImpl mapper) {
        instance.bindLoader(mapper);
        d_2.d(mapper);
        return mapper;
    }
}
