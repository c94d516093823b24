/*
 * Shows the login pages in a WebView, starting at the presenter's login URL. Its WebViewClient
 * calls showLoading when a page starts and refreshData when it finishes. It also stops navigation
 * to the refresh-token redirect and hands that URL to the presenter instead. When the presenter
 * calls onConfigRequested, the fragment opens ConfigActivity as a new task that replaces the login
 * one. LoginWebFragmentInjector sets the presenter through the component built in initComponent,
 * and the presenter's onFinish must run before any redirect is handled.
 */
package com.calrizo.calrizo.ui.loginapp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.calrizo.calrizo.binding.WebViewBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ScreenFragment;
import com.calrizo.calrizo.progress.ProgressPresenter;
import com.calrizo.calrizo.ui.config.ConfigActivity;
import com.calrizo.raumgestalter.R;
import com.microsoft.appcenter.utils.HandlerUtils;

import java.util.List;

public class LoginWebFragment extends ScreenFragment implements LoginView {

    /**
     * The class name serves as the fragment tag, which the activity uses to find this fragment
     * again.
     */
    public static final String TAG = LoginWebFragment.class.getName();

    LoginPresenter presenter;

    WebViewBinding binding;

    public static LoginWebFragment newInstance(String tenantSubdomain) {
        LoginWebFragment fragment = new LoginWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tenantSubdomain", tenantSubdomain);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getScreenAnalyticsId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs first, so the presenter's disposables exist before a redirect can reach
        // handleRedirect.
        presenter.onFinish();
        // Bound before configureWebView and loadStartUrl, which both use binding.webView.
        binding = WebViewBinding.bind(view);
        setCallbacks(new ProgressPresenter((ProgressBar) view.findViewById(R.id.progress_view)));
        setHasOptionsMenu(true);
        configureWebView();
        loadStartUrl();
    }

    @Override
    public void onDestroyView() {
        // Stops any page that is still loading before the view is torn down.
        binding.webView.stopLoading();
        super.onDestroyView();
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        // Adds the presenter to the Cancellable list that the base class receives.
        modules.add(presenter);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        // Clearing the cache and history means each visit starts with no earlier pages to go back
        // to.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setAllowContentAccess(true);
        binding.webView.getSettings().setSaveFormData(true);
        binding.webView.getSettings().setDomStorageEnabled(true); //Needed for the session storage
        // The app name replaces the default user agent string.
        binding.webView.getSettings().setUserAgentString(getString(R.string.app_name));

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The shared CookieManager accepts cookies, and this WebView also accepts third-party
        // cookies.
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true);

        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Clear the history once the login page itself has loaded
                if (url.contains(presenter.getLoginUrl())) {
                    // The match uses contains, so any URL that includes the login URL also clears
                    // history; canGoBack is then false and back reaches the activity.
                    view.clearHistory();
                }
                refreshData();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                showLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Returning true keeps the WebView from loading the redirect itself; only the
                // presenter handles it.
                if (presenter.isRedirectUrl(request.getUrl().toString())) {
                    presenter.handleRedirect(request.getUrl().toString());
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
    }

    private void openConfigScreen() {
        Intent configActivity = ConfigActivity.createIntent(getContext());

        // Copies the activity's extras, such as tenantSubdomain, into the configuration intent.
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            configActivity.putExtras(getActivity().getIntent().getExtras());
        }

        // NEW_TASK together with CLEAR_TASK starts a fresh task, so back from configuration does
        // not return to login.
        configActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(configActivity);
    }

    @Override
    public void onConfigRequested() {
        // Skipped when the fragment is detached, since openConfigScreen needs the activity;
        // HandlerUtils moves the screen change onto the UI thread.
        if (getActivity() != null) {
            HandlerUtils.runOnUiThread(this::openConfigScreen);
        }
    }

    private void loadStartUrl() {
        binding.webView.loadUrl(presenter.getLoginUrl());
    }

    public void loadNewUrl(String url) {
        binding.webView.loadUrl(url);
    }

    public boolean goBackIfPossible() {
        // Does not step back one page: with any history it reloads the start URL. For example,
        // from a password page, back returns to the login page, whose load clears history, so the
        // next back returns false.
        if (binding.webView.canGoBack()) {
            loadStartUrl();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // The module wraps this fragment both as the LoginView and as the source of the
        // tenantSubdomain argument.
        appComponent.createLoginPresenter(new LoginWebModule(this))
                .inject(this);
    }
}
