package com.calrizo.calrizo.gradebook.mapper;

import f.a.a;

/**
 * No dependencies; every get() returns a new instance.
 */
public final class GradeBookDbMapperImplFactory
implements a<GradeBookDbMapperImpl> {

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
