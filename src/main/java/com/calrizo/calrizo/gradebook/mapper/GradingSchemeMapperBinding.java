/*
 * Dagger factory that supplies the GradingSchemeMapper interface. It takes a
 * GradingSchemeMapperImpl from its provider and passes it through the module's bindLoader. That
 * impl is null-checked and returned. The module and provider are only stored until get() is
 * called.
 */
package com.calrizo.calrizo.gradebook.mapper;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GradingSchemeMapperBinding
implements Factory<GradingSchemeMapper> {
    private final GradebookMappersModule module;

    private final Provider<GradingSchemeMapperImpl> mapper;

    public GradingSchemeMapperBinding(GradebookMappersModule module,
                                      Provider<GradingSchemeMapperImpl> mapper) {
        this.module = module;
        this.mapper = mapper;
    }

    @Override
    public GradingSchemeMapper get() {
        return provideMapper(module, mapper.get());
    }

    public static GradingSchemeMapperBinding create(
            GradebookMappersModule module,
            Provider<GradingSchemeMapperImpl> mapper) {
        return new GradingSchemeMapperBinding(module, mapper);
    }


    /**
     * The result of bindLoader is discarded. The same mapper instance is passed to Preconditions.checkNotNullFromProvides and then
     * returned.
     */
    public static GradingSchemeMapper provideMapper(GradebookMappersModule instance,
                                                    GradingSchemeMapperImpl mapper) {
        instance.bindLoader(mapper);
        Preconditions.checkNotNullFromProvides(mapper);
        return mapper;
    }
}
