/*
 * Screen that shows a password-reset web page in a WebView and hands the page's success redirect
 * to the presenter. initComponent builds the presenter through AppComponent with a
 * ResetPasswordModule that wraps this activity, and setModules registers the presenter as a
 * Cancellable. onCreate sets up the toolbar and the WebView, then loads the intent's data URI if
 * it is http or https. Page start and page finish trigger showLoading and refreshData. A success
 * URL is diverted to the presenter, which verifies the token and calls close to finish the
 * activity.
 */
package com.calrizo.calrizo.ui.resetpassword;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrizo.calrizo.binding.ResetPasswordBinding;
import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class ResetPasswordActivity extends BaseActivity implements ResetPasswordView {
    ResetPasswordPresenter presenter;
    ResetPasswordBinding binding;

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbarView);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.reset_password_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // JavaScript is enabled for the loaded pages, while local file access is turned off.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(false);

        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                refreshData();
            }

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            // Returning true stops the WebView from loading the success URL itself; any other URL
            // gets the default handling.
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                if (presenter.isSuccessUrl(request.getUrl().toString())) {
                    presenter.handleSuccessUrl(request.getUrl().toString());
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected int getAnalyticsId() {
        return 0;
    }

    @Override
    protected void initContentView() {
        setContentView((binding = ResetPasswordBinding.inflate(getLayoutInflater())).getRoot());
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void initComponent(final AppComponent appComponent) {
        // The component's inject fills the presenter field that the web view client and setModules
        // read.
        appComponent.createResetPasswordPresenter(new ResetPasswordModule(this))
            .inject(this);
    }

    @Override
    protected void setModules(final List<Cancellable> modules) {
        modules.add(presenter);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setupWebView();

        // setupWebView attaches the clients before loadUrl, so the first page load already reports
        // its start, its finish and any redirects. With no data, or a URI of another scheme,
        // nothing is loaded.
        if (getIntent() != null) {
            final Uri data = getIntent().getData();
            if (data != null && isWebUri(data)) {
                binding.webView.loadUrl(data.toString());
                timber.log.Timber.d(data.toString());
            }
        }
    }

    /**
     * The scheme check ignores case, so HTTPS also passes. A URI with no scheme yields null and is
     * rejected.
     */
    private static boolean isWebUri(final Uri uri) {
        final String scheme = uri.getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's up arrow closes the screen directly instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
