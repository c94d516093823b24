/*
 * Dagger factory that supplies the GradeBookDbMapper interface. It takes a GradeBookDbMapperImpl
 * from its provider, passes it through the mappers module's bindSaver method and null-checks it.
 * Nothing is resolved at construction; the provider is called on each get().
 */
package com.calrizo.calrizo.gradebook.mapper;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GradeBookDbMapperBinding
implements Factory<GradeBookDbMapper> {
    private final GradebookMappersModule module;

    private final Provider<GradeBookDbMapperImpl> impl;

    public GradeBookDbMapperBinding(GradebookMappersModule module,
                                    Provider<GradeBookDbMapperImpl> impl) {
        this.module = module;
        this.impl = impl;
    }

    @Override
    public GradeBookDbMapper get() {
        return provideDbMapper(module, this.impl.get());
    }


    public static GradeBookDbMapperBinding create(
            GradebookMappersModule module,
            Provider<GradeBookDbMapperImpl> impl) {
        return new GradeBookDbMapperBinding(module, impl);
    }


    /**
     * The result of bindSaver is discarded. The same instance is passed to Preconditions.checkNotNullFromProvides and then
     * returned.
     */
    public static GradeBookDbMapper provideDbMapper(GradebookMappersModule instance,
                                                    GradeBookDbMapperImpl impl) {
        instance.bindSaver(impl);
        Preconditions.checkNotNullFromProvides(impl);
        return impl;
    }
}
