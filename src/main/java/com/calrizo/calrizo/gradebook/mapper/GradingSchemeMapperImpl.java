/*
 * Fetches a gradebook's grading scheme from the API and records in the local store whether that
 * gradebook is active. A settings value gates the network call. A fetched scheme marks the record
 * active; any other outcome marks it inactive. The record is created or updated and saved through
 * the database mapper before the scheme, which may be null, is returned.
 */
package com.calrizo.calrizo.gradebook.mapper;

import com.calrizo.calrizo.data.realmmodels.gradebookmodels.GradeBookModelDb;
import com.calrizo.calrizo.data.query.GradeBookQueries;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.network.exceptions.HttpErrorException;
import com.calrizo.calrizo.network.models.gradebook.GradingSchemeResponse;
import com.calrizo.calrizo.gradebook.repository.GradebookApi;

import java.util.Objects;

public class GradingSchemeMapperImpl implements GradingSchemeMapper {

    private final GradebookApi api;
    private final GradeBookDbMapper dbMapper;
    private final AppSettings settings;


    GradingSchemeMapperImpl(GradebookApi api,
                            AppSettings settings,
                            GradeBookDbMapper mapper) {
        this.api = api;
        this.settings = settings;
        this.dbMapper = mapper;
    }


    private GradingSchemeResponse fetchGradingScheme(int gradeBookId) throws Throwable {
        GradingSchemeResponse gradingScheme = null;
        // Starts false, so every path that does not fetch a scheme stores the gradebook as
        // inactive.
        boolean active = false;

        // The literal is on the left, so a null setting just skips the fetch instead of throwing.
        if ("active".equals(settings.getGradebookActivity())) {
            try {
                gradingScheme = api.getGradingScheme(gradeBookId);
            } catch (HttpErrorException he) {
                // A 400 response leaves the gradebook inactive
                if (he.getStatusCode() != 400) {
                    throw he;
                }
            }
            // Worked cases: setting not "active" gives no call, inactive and null returned; a 400
            // response gives inactive and null; any other HTTP error is rethrown before anything
            // is written.
            if (gradingScheme != null) {
                active = true;
            }
        }

        // An existing record keeps its other fields and only its active flag changes; a missing
        // one is created from the id and the flag.
        GradeBookModelDb gradeBook = GradeBookQueries.getGradeBookModel(gradeBookId);

        if (gradeBook == null) {
            gradeBook = new GradeBookModelDb(gradeBookId, active);
        }
        else {
            gradeBook.setGradeBookActive(active);
        }

        // The save runs even when no scheme was fetched, and the reloaded record it returns is not
        // used here.
        dbMapper.execute(gradeBook);

        return gradingScheme;
    }


    @Override
    public GradingSchemeResponse execute(Integer gradeBookId) throws Throwable {
        // A null id throws here, before any network or store access.
        Objects.requireNonNull(gradeBookId);
        return fetchGradingScheme(gradeBookId);
    }
}
