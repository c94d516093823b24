/*
 * Downloads translations, replaces the locally stored set with them, and rewrites the text of a
 * grades overview using stored values for the device language. syncTranslations loads from
 * TranslationsService and passes the list through TranslationsSaveFunction to saveTranslations,
 * which clears the store and then saves each entry. translateGrades relies on translate, which
 * asks the TranslationLookup about each non-empty key and gets the key itself back when nothing
 * matches.
 */
package com.calrizo.calrizo.translations;

import android.text.TextUtils;

import com.calrizo.calrizo.g.g.translations.TranslationsService;
import com.calrizo.calrizo.data.realmmodels.translationsmodels.TranslationsModelDb;
import com.calrizo.calrizo.translations.lookup.TranslationLookup;
import com.calrizo.calrizo.network.models.translations.TranslationsResponse;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.GradeUnit;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.GradesOverviewModel;

import io.reactivex.Completable;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import timber.log.Timber;

public class TranslationsRepositoryImpl implements TranslationsRepository {
    private final TranslationsService api;
    private final TranslationLookup store;

    TranslationsRepositoryImpl(TranslationsService api, TranslationLookup store) {
        this.api = api;
        this.store = store;
    }

    /**
     * Clearing first means entries missing from the new list disappear. A failure on one entry is
     * logged and skipped so the rest are still saved, but an error from clearTranslations ends the
     * call.
     */
    private List storeTranslations(List list) throws Exception {
        this.store.clearTranslations();
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            TranslationsResponse item = (TranslationsResponse)iterator.next();

            try {
                TranslationsModelDb model = new TranslationsModelDb(item);
                this.store.saveTranslation(model);
            } catch (Throwable throwable) {
                Timber.e(throwable, "Error for throwable");
            }
        }

        return list;
    }

    @Override
    public Completable syncTranslations() {
        // ignoreElement drops the returned list, so callers learn only of success or of the first
        // error from loading or saving.
        return this.api.loadTranslations(null).map(new TranslationsSaveFunction(this)).ignoreElement();
    }

    @Override
    public GradesOverviewModel translateGrades(GradesOverviewModel gradesModel) {
        // Locale.toString gives forms such as en_US, and this string is the language passed to
        // every lookup below.
        String language = Locale.getDefault().toString();
        String finalGradeValue = gradesModel.getFinalGradeValue();
        String finalGradeName = gradesModel.getFinalGradeName();
        gradesModel.setFinalGradeValue(this.translate(finalGradeValue, language));
        gradesModel.setFinalGradeName(this.translate(finalGradeName, language));
        // The model is changed in place and the same object is returned; each name costs one
        // lookup in the store.
        Iterator iterator = gradesModel.getGradedUnits().iterator();

        while(iterator.hasNext()) {
            GradeUnit item = (GradeUnit)iterator.next();
            item.setGradeName(this.translate(item.getGradeName(), language));
        }

        return gradesModel;
    }

    public String translate(String key, String language) {
        // TextUtils.isEmpty treats null and an empty string alike, so both come back unchanged
        // without touching the store.
        return TextUtils.isEmpty(key) ? key : this.store.lookupTranslation(key, language);
    }

    public List saveTranslations(List list) {
        try {
            this.storeTranslations(list);
            return list;
        } catch (Throwable throwable) {
            // rethrow lets a checked exception from storeTranslations leave this method
            // undeclared, so the Rx map operator receives it as a stream error.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
