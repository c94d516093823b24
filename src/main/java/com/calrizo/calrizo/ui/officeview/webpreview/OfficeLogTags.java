/*
 * Shows a remote document in a WebView by wrapping its URL in an iframe that points at the Google
 * Docs viewer. onViewCreated binds the layout, installs a progress presenter, configures the web
 * view and loads the generated HTML. The web view client then shows the loading indicator when a
 * page starts and hides it when the page finishes. The URL and toolbar title come from the
 * arguments set by newInstance. The injected presenter is registered with the base fragment
 * through addPresenters.
 */
package com.calrizo.calrizo.ui.officeview.webpreview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.binding.WebViewBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.progress.ProgressPresenter;
import com.calrizo.calrizo.ui.profile.base.BaseFragment;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class OfficeLogTags extends BaseFragment implements OfficeView {

    /**
     * OfficePlaceholderActivity uses this tag when it replaces the container with this fragment,
     * and again in its commit error log.
     */
    public static final String FRAGMENT_TAG = OfficeLogTags.class.getName();

    private static final String ARG_URL = "web_view_arg_url";
    private static final String ARG_TOOLBAR_TITLE = "web_view_title";

    OfficePresenter presenter;

    WebViewBinding binding;

    /**
     * Loads the viewer page (HTML with the iframe) into the web view.
     */
    private void loadUrl(final String html) {
        // With a null base URL the HTML is loaded as about:blank, so the iframe's absolute https
        // address is the only remote page fetched.
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    private String buildViewerHtml(final String url) {
        // The URL is percent-encoded so its own ?, & and / characters stay inside the url
        // parameter, e.g. a.com/x?y=1 becomes a.com%2Fx%3Fy%3D1; %% yields a literal percent for
        // the 100% sizes.
        return String.format(
                "<iframe src='https://docs.google.com/viewer?url=%s&embedded=true' width='100%%' height='100%%' style='border: none;'></iframe>",
                Uri.encode(url)
        );
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        // Page start and finish callbacks drive the loading indicator for whatever page the web
        // view loads.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                OfficeLogTags.this.hideProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                OfficeLogTags.this.showLoading();
            }
        });
    }

    public static OfficeLogTags newInstance(final String url, final String toolbarTitle) {
        final OfficeLogTags officeLogTags = new OfficeLogTags();
        final Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TOOLBAR_TITLE, toolbarTitle);
        officeLogTags.setArguments(args);
        return officeLogTags;
    }

    @Override
    public void onDestroyView() {
        // Stops any pending load before the base fragment tears the view down.
        binding.webView.stopLoading();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    protected int getModuleId() {
        return 0;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds a subcomponent around an OfficeModule for this fragment and injects the presenter
        // field.
        appComponent.createOfficeViewPresenter(new OfficeModule(this)).inject(this);
    }

    @Override
    protected void addPresenters(List<Cancellable> modules) {
        modules.add(presenter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = WebViewBinding.bind(view);
        setProgressPresenter(new ProgressPresenter(view.findViewById(R.id.progress_view)));
        String arg = "";
        if (getArguments() != null) {
            arg = getArguments().getString(ARG_URL);
        }
        configureWebView();
        loadUrl(buildViewerHtml(arg));
    }

    @Override
    protected String getTitle() {
        // The string resource is used only when there is no arguments bundle; with arguments but
        // no title key this returns null.
        String toolbarTitle = "";
        if (getArguments() != null) {
            toolbarTitle = getArguments().getString(ARG_TOOLBAR_TITLE);
        } else {
            toolbarTitle = getString(R.string.web_view);
        }

        return toolbarTitle;
    }
}
