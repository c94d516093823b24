/*
 * Names the database command that takes a translations model and returns nothing, typed as Void.
 */
package com.calrizo.calrizo.translations.storage;

import com.calrizo.calrizo.data.realmmodels.translationsmodels.TranslationsModelDb;
import com.calrizo.calrizo.domain.usecases.DbCommand;

public interface TranslationsModelWriter extends DbCommand<TranslationsModelDb, Void> {
}
