/*
 * Shows a web page in a WebView with JavaScript enabled, with the URL and title taken from
 * arguments set by newInstance. After the view is created, the binding and a progress presenter
 * are set up, the client is installed and the page is loaded. Page starts show the progress
 * indicator and page finishes call refreshData. Loading stops when the view is destroyed. The
 * presenter is injected and registered like on the other profile screens, and its cancel is empty.
 */
package com.calrizo.calrizo.ui.profile.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.binding.WebViewBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.progress.ProgressPresenter;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.profile.base.BaseFragment;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class WebViewFragment extends BaseFragment implements WebViewCallback {

  public static final String TAG = WebViewFragment.class.getName();
  private static final String WEB_VIEW_ARG_URL = "web_view_arg_url";
  private static final String WEB_VIEW_TITLE = "web_view_title";

  WebViewBinding binding;

  WebViewPresenter presenter;

  private void loadPage(String webViewUrl) {
    binding.webView.loadUrl(webViewUrl);
  }

  /**
   * Every page start within the view calls showLoadingProgress, and every finish calls refreshData,
   * including follow-up navigations.
   */
  @SuppressLint("SetJavaScriptEnabled")
  private void setupWebView() {
    binding.webView.getSettings().setJavaScriptEnabled(true);
    binding.webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        refreshData();
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        showLoadingProgress();
      }
    });
  }

  /**
   * Stores the URL and title in the arguments bundle so they survive fragment recreation;
   * onViewCreated and getTitle read them back.
   */
  public static WebViewFragment newInstance(String webViewUrl, String webViewTitle) {
    WebViewFragment webViewFragment = new WebViewFragment();
    Bundle args = new Bundle();

    args.putString(WEB_VIEW_ARG_URL, webViewUrl);
    args.putString(WEB_VIEW_TITLE, webViewTitle);
    webViewFragment.setArguments(args);

    return webViewFragment;
  }

  /**
   * Falls back to the generic web view title only when no arguments were set; a bundle without a
   * title yields null.
   */
  @Override
  protected String getTitle() {
    return getArguments() != null ? getArguments().getString(WEB_VIEW_TITLE) : getString(R.string.web_view);
  }

  @Override
  protected void inject(AppComponent component) {
    component.webViewInjector(new WebViewModule(this)).inject(this);
  }

  @Override
  protected void addPresenters(List<Cancellable> presenterList) {
    presenterList.add(presenter);
  }

  /**
   * A host that is not a DashboardActivity makes attachment fail with ClassCastException.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      dashboardActivity = (DashboardActivity) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement ProfileOverviewCallback");
    }
  }

  /**
   * Stops any page still loading before the view is torn down.
   */
  @Override
  public void onDestroyView() {
    binding.webView.stopLoading();
    super.onDestroyView();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_web_view;
  }

  @Override
  protected int getOptionsMenuId() {
    return 0;
  }

  /**
   * With no arguments the URL is empty. setupWebView must run before loadPage so that the first
   * load already reports its start and finish to the client.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binds the already created root view instead of inflating a new one.
    binding = WebViewBinding.bind(requireView());
    setProgressPresenter(new ProgressPresenter(view.findViewById(R.id.progress_view)));
    String webViewUrl = getArguments() != null ? getArguments().getString(WEB_VIEW_ARG_URL) : "";
    setupWebView();
    loadPage(webViewUrl);
  }
}
