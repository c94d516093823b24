/*
 * Dagger factory for GradingSchemeMapperImpl. It holds providers for the API, settings and
 * database mapper, and each get() resolves all three and builds a new mapper. One static create
 * only wraps the providers in a factory; the other builds the mapper directly from resolved
 * instances.
 */
package com.calrizo.calrizo.gradebook.mapper;

import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.gradebook.repository.GradebookApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GradingSchemeMapperImplFactory
implements Factory<GradingSchemeMapperImpl> {
    private final Provider<GradebookApi> api;

    private final Provider<AppSettings> settings;

    private final Provider<GradeBookDbMapper> dbMapper;


    public GradingSchemeMapperImplFactory(Provider<GradebookApi> api,
                                          Provider<AppSettings> settings,
                                          Provider<GradeBookDbMapper> dbMapper) {
        this.api = api;
        this.settings = settings;
        this.dbMapper = dbMapper;
    }


    @Override
    public GradingSchemeMapperImpl get() {
        // Dependencies are resolved in constructor order: API, settings, then database mapper.
        return create(api.get(), settings.get(), dbMapper.get());
    }


    public static GradingSchemeMapperImplFactory create(Provider<GradebookApi> api,
                                                        Provider<AppSettings> settings,
                                                        Provider<GradeBookDbMapper> dbMapper) {
        return new GradingSchemeMapperImplFactory(api, settings, dbMapper);
    }



    public static GradingSchemeMapperImpl create(GradebookApi api,
                                            AppSettings settings,
                                            GradeBookDbMapper dbMapper) {
        return new GradingSchemeMapperImpl(api, settings, dbMapper);
    }
}
