/*
 * Dagger factory with no dependencies: every get() and create() builds a new GradeBookDbMapperImpl
 * through its package-private constructor.
 */
package com.calrizo.calrizo.gradebook.mapper;

import dagger.internal.Factory;

public final class GradeBookDbMapperImplFactory
implements Factory<GradeBookDbMapperImpl> {

    public GradeBookDbMapperImplFactory() {

    }

    @Override
    public GradeBookDbMapperImpl get() {
        return create();
    }


    public static GradeBookDbMapperImpl create() {
        return new GradeBookDbMapperImpl();
    }
}
