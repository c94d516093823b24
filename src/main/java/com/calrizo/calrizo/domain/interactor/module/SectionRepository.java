/*
 * Fetches a list of sections for the given id from the quiz API, writes each one into Realm
 * through FileMetadataStore, then reads the section with that id back from Realm.
 */
package com.calrizo.calrizo.domain.interactor.module;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.domain.interactors.modules.FileMetadataStore;
import com.calrizo.calrizo.domain.usecases.BaseRepository;
import com.calrizo.calrizo.g.g.quiz.QuizApi;
import com.calrizo.calrizo.network.models.SectionInfoResponse;

import java.util.List;

/**
 * Completes a section on the server. The session is set through BaseRepositoryInjector.
 */
public class SectionRepository extends BaseRepository {

    private final QuizApi quizApi;
    /**
     * Created here rather than passed in; it opens its own Realm for every section it stores.
     */
    private final FileMetadataStore store = new FileMetadataStore();

    public SectionRepository(QuizApi quizApi) {
        this.quizApi = quizApi;
    }

    /**
     * Marks the section complete, stores the section list the server answers with, and returns the
     * stored section (null when it is not stored).
     */
    public SectionInfoDb getSectionById(int sectionId) throws Throwable {
        // The id serves both as the node id of the request and as the section id looked up
        // afterwards; a null list stores nothing, but the lookup still runs, so a section stored
        // earlier is still returned.
        List<SectionInfoResponse> sections = quizApi.getSectionsForNode(getToken(), sectionId);
        if (sections != null) {
            for (SectionInfoResponse section : sections) {
                // Each section is written in its own transaction, so a failure midway leaves the
                // sections before it stored.
                store.store(section);
            }
        }
        return RealmQueries.getSectionInfo(sectionId);
    }
}
