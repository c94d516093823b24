/*
 * A WebView that intercepts every link a page tries to open. The deep-link handler gets first
 * chance at each URL, and any URL it declines goes to an external ACTION_VIEW intent. The view
 * also implements SharedLinkLoader: a shared-link request runs on an I/O thread while a
 * non-cancelable progress dialog is shown, and the response is then passed back to the handler.
 * init runs from the constructor and prepares the dialog and settings. Link interception only
 * starts once setupClients has been called.
 */
package com.calrizo.calrizo.ui.module.content.textcontent.views;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.util.FullscreenChromeClient;
import com.calrizo.calrizo.util.deeplink.DeepLinkHandler;
import com.calrizo.calrizo.domain.repository.realm.module.ModuleDbRepository;
import com.calrizo.calrizo.sharedlink.SharedLinkService;
import com.calrizo.calrizo.network.models.sharedlink.SharedLinkRequest;
import com.calrizo.calrizo.network.models.sharedlink.SharedLinkResponse;
import com.calrizo.raumgestalter.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CustomWebView extends WebView implements SharedLinkLoader {

    /**
     * Filled in through CustomWebViewInjector rather than the constructor. Used both to decide on
     * tapped URLs and to open a loaded shared link.
     */
    DeepLinkHandler linkHandler;

    /**
     * Passed unchanged to the link handler with each URL.
     */
    ModuleDbRepository session;

    /**
     * Service that turns a URL and type into a SharedLinkResponse.
     */
    SharedLinkService repository;

    /**
     * Shown from subscription until the request terminates, and dismissed again when the view
     * leaves the window.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the subscription of the most recent shared-link request. Each call to loadSharedLink
     * assigns a new container.
     */
    CompositeDisposable disposables;


    public CustomWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    /**
     * Its signature matches doOnSubscribe's consumer; the Disposable argument is not used.
     */
    private void showProgress(Disposable disposable) throws Exception {
        progressDialog.show();
    }

    /**
     * Used as the doFinally action, so the dialog closes after success, after error, or on
     * disposal.
     */
    private void hideProgress() throws Exception {
        progressDialog.dismiss();
    }

    /**
     * Runs through doOnError, so a failed request shows one generic error toast.
     */
    private void showError(Throwable throwable) throws Exception {
        Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
    }

    /**
     * On failure it returns at once, because showError has already reported the error. Only a
     * successful response reaches the link handler.
     */
    private void onSharedLinkLoaded(int moduleId, int contentId, Uri documentsFolder, SharedLinkResponse sharedLinkResponse, Throwable throwable) throws Exception {
        if (throwable != null) {
            return;
        }
        linkHandler.handleSharedLink(getContext(), sharedLinkResponse, moduleId, contentId, documentsFolder);
    }

    @Override
    public void loadSharedLink(String url, String type, int moduleId, int contentId, Uri documentsFolder) {
        disposables = new CompositeDisposable();
        SharedLinkRequest request = new SharedLinkRequest(url, type);
        // The request runs on the io scheduler. Results are observed on the main thread, so the
        // dialog, toast and link handler touch views from the UI thread.
        Disposable sharedLinkLoader = repository.createSharedLink(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgress)
                .doFinally(this::hideProgress)
                .doOnError(this::showError)
                .subscribe((response, throwable) -> onSharedLinkLoaded(moduleId, contentId, documentsFolder, response, throwable));

        disposables.add(sharedLinkLoader);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init() {
        // The dialog is not cancelable, so the user cannot dismiss it while the request is
        // running.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getContext().getString(R.string.generic_loading_message));
        progressDialog.setCancelable(false);

        // The app component is handed this view here, in the constructor path, ahead of any use of
        // linkHandler, session or repository.
        CalriZoEduApp.getInstance().getAppComponent()
                .configureWebView(this);


        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        getSettings().setAppCacheEnabled(true);
        getSettings().setJavaScriptEnabled(true);
        // Together with the wide viewport setting, this makes pages lay out at their declared
        // width and then zoom out to fit the view.
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setUseWideViewPort(true);
        // A fixed user-agent string replaces the WebView default, so servers see the same agent on
        // every device.
        getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; en-us;) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/43.0.2357.65 Safari/537.36");


        // Not being a scroll container means this view does not count toward whether the window
        // resizes or pans when the soft keyboard opens.
        setScrollContainer(false);
    }

    /**
     * Replaces both the WebViewClient and the WebChromeClient. Call it once the view is in a
     * layout that has a video container.
     */
    public void setupClients(FrameLayout videoLayout, FullscreenChromeClient.FullscreenListener fullscreenListener) {
        setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The handler gets this view as its SharedLinkLoader so it can start a shared-link
                // request. When the handler returns false, the URL is sent to whichever app can
                // view it.
                if (!linkHandler.handleUrl(getContext(), url, session, CustomWebView.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(view.getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning true always stops the WebView from navigating itself, whether the URL
                // was handled, launched externally, or failed.
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                if (!linkHandler.handleUrl(getContext(), url.toString(), session, CustomWebView.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, url);
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(view.getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                    }
                }

                return true;
            }
        });

        // The chrome client gets the video container and this view, and the listener set below is
        // notified about fullscreen changes.
        FullscreenChromeClient webChromeClient = new FullscreenChromeClient(videoLayout, this);
        webChromeClient.setFullscreenListener(fullscreenListener);
        setWebChromeClient(webChromeClient);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismisses the dialog so it does not stay on screen after the view is detached
        // mid-request.
        progressDialog.dismiss();
    }
}
