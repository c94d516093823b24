package com.calrizo.calrizo.gradebook.mapper;

import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.gradebook.repository.GradebookApi;

import f.a.a;

/**
 * Builds a new GradingSchemeMapperImpl on each get() from the three held objects.
 */
public final class GradingSchemeMapperImplFactory
implements a<GradingSchemeMapperImpl> {
    private final a<GradebookApi> api;

    private final a<AppSettings> settings;

    private final a<GradeBookDbMapper> dbMapper;


    public GradingSchemeMapperImplFactory(a<GradebookApi> api,
                                          a<AppSettings> settings,
                                          a<GradeBookDbMapper> dbMapper) {
        this.api = api;
        this.settings = settings;
        this.dbMapper = dbMapper;
    }


    @Override
    public GradingSchemeMapperImpl get() {
        // get() is called on each held object here, not at construction.
        return create(api.get(), settings.get(), dbMapper.get());
    }


    /**
     * Wraps the three held objects; no mapper is built yet.
     */
    public static GradingSchemeMapperImplFactory create(a<GradebookApi> api,
                                                        a<AppSettings> settings,
                                                        a<GradeBookDbMapper> dbMapper) {
        return new GradingSchemeMapperImplFactory(api, settings, dbMapper);
    }



    /**
     * Public route to the package-private constructor of GradingSchemeMapperImpl.
     */
    public static GradingSchemeMapperImpl create(GradebookApi api,
                                            AppSettings settings,
                                            GradeBookDbMapper dbMapper) {
        return new GradingSchemeMapperImpl(api, settings, dbMapper);
    }
}
