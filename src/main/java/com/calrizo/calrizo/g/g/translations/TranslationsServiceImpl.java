/*
 * Fetches translations for a language through the inherited session, sending the token from
 * getSessionToken.
 */
package com.calrizo.calrizo.g.g.translations;

import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.network.models.translations.TranslationsResponse;

import io.reactivex.Single;

import java.util.List;

public class TranslationsServiceImpl extends BaseApiPresenter implements TranslationsService {
  TranslationsServiceImpl() {
  }

  @Override
  public Single<List<TranslationsResponse>> loadTranslations(String language) {
    return session.getTranslations(getSessionToken(), language);
  }
}
