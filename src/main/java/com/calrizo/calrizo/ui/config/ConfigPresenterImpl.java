/*
 * Loads the stored tenant and the feature list together, hands a stored theme colour to
 * ThemeHelper, and tells the view when loading ends. onFinish does the loading on an IO thread and
 * delivers results on the main thread. disposables is created only in onFinish, so cancel relies
 * on onFinish having run first.
 */
package com.calrizo.calrizo.ui.config;

import android.app.Activity;

import com.calrizo.calrizo.g.g.tenant.TenantRepository;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.network.models.config.ConfigWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ConfigPresenterImpl implements ConfigPresenter {
  private final TenantRepository configRepository;
  private final ConfigView view;
  private CompositeDisposable disposables;

  public ConfigPresenterImpl(ConfigView view,
                             TenantRepository configRepository) {
    this.view = view;
    this.configRepository = configRepository;
  }

  @Override
  public void onFinish() {
    disposables = new CompositeDisposable();

    // applyThemeColor runs only if both sources succeed. Errors reach an empty handler.
    // showConfigLoaded runs after success, after an error, or on disposal.
    final Disposable subscribe = Single.zip(configRepository.loadTenantFromDb(), configRepository.loadFeatures(),
        ConfigWrapper::new)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .doFinally(view::showConfigLoaded)
        .subscribe(this::applyThemeColor,
            e -> {}
        );

    disposables.add(subscribe);
  }

  private void applyThemeColor(ConfigWrapper configWrapper) throws Exception {
    if (configWrapper != null && configWrapper.getTenantModel() != null
        && configWrapper.getTenantModel().getTenantThemeColor() != null) {
      String newThemeColor = configWrapper.getTenantModel().getTenantThemeColor();

      Activity activity = view.getActivity();

      // Without an activity the colour is skipped and never retried.
      if (activity == null) {
        return;
      }

      ThemeHelper.clearSavedTheme(activity, newThemeColor);
    }
  }

  @Override
  public void cancel() {
    if (!disposables.isDisposed())
      disposables.dispose();
  }
}
