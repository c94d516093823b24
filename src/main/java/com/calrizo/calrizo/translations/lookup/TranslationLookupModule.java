/*
 * Binds TranslationLookupImpl as the TranslationLookup interface by returning the same instance.
 */
package com.calrizo.calrizo.translations.lookup;

public class TranslationLookupModule {
    TranslationLookup provideTranslationLookup(TranslationLookupImpl l) {
        return l;
    }
}
