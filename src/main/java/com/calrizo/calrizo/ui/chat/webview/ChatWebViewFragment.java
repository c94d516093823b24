/*
 * Hosts the chat web page in a WebView, with file upload, geolocation and link routing.
 * onViewCreated binds the layout, configures the WebView and calls presenter.onFinish, which
 * builds the chat URL and loads it back through loadUrl. The WebView clients bridge browser
 * requests to Android. File choosers and permission prompts go through launchers registered at
 * construction, and their callbacks are kept in fields until the result arrives. Links outside the
 * chat host open in an external app, and page start and finish drive the refresh spinner.
 */
package com.calrizo.calrizo.ui.chat.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.calrizo.calrizo.binding.SwipeWebViewBinding2;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ScreenFragment;
import com.calrizo.calrizo.util.DialogFactory;
import com.calrizo.calrizo.util.IntentFactory;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.raumgestalter.R;

import java.util.List;
import java.util.Map;

public class ChatWebViewFragment extends ScreenFragment implements ChatWebView {

  public static final String TAG = ChatWebViewFragment.class.getSimpleName();
  SwipeWebViewBinding2 binding;
  ChatWebPresenter presenter;

  /**
   * Pending WebView upload callback. At most one is held; it is answered and cleared when the
   * chooser returns or when a new chooser replaces it.
   */
  public ValueCallback<Uri[]> filePathCallback;
  /**
   * Origin and callback are kept while the location permission request is outstanding and are
   * answered in onLocationPermissionResult.
   */
  String geoOrigin;
  GeolocationPermissions.Callback geoCallback;
  /**
   * The launchers are registered in field initializers because AndroidX requires registration
   * before the fragment is created.
   */
  ActivityResultLauncher<String[]> locationPermissionLauncher = registerForActivityResult(
      new ActivityResultContracts.RequestMultiplePermissions(), this::onLocationPermissionResult);

  ActivityResultLauncher<Intent> fileChooserLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(), this::onFileChooserResult);

  private void onLocationPermissionResult(Map result) {
    // Only the first entry of the result map is read and passed as the allow flag; the final false
    // means the decision is not retained.
    boolean writeGranted = (Boolean) result.values().iterator().next();
    if(geoCallback != null){
      geoCallback.invoke(geoOrigin, writeGranted, false);
    }
  }

  private void onFileChooserResult(ActivityResult result) {
    // parseResult is used only from API 21, the level at which onShowFileChooser is called.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (filePathCallback == null) {
        return;
      }
      filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(
          result.getResultCode(),
          result.getData()
      ));
      // Cleared after answering so that a callback is never called twice.
      filePathCallback = null;
    }
  }

  private void setupViews() {
    if(getActivity() instanceof DashboardActivity){
      ((DashboardActivity)getActivity()).showBackArrow();
    }

    if (getActionBarCompat() != null) {
      getActionBarCompat().setTitle(getString(R.string.inbox_title));
      setHasOptionsMenu(true);
    }
    // Disables the swipe gesture, so the spinner is driven only by page start and finish.
    binding.swipeWebView.setEnabled(false);
  }
  @SuppressLint("SetJavaScriptEnabled")
  private void configureWebView() {
    // Cache and history are cleared at each view creation, so every visit starts the chat page
    // fresh.
    binding.webView.clearCache(true);
    binding.webView.clearHistory();
    binding.webView.getSettings().setJavaScriptEnabled(true);
    binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    binding.webView.getSettings().setDomStorageEnabled(true);
    binding.webView.getSettings().setDatabaseEnabled(true);
    binding.webView.getSettings().setAppCacheEnabled(true);
    binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
    binding.webView.getSettings().setAllowFileAccess(true);
    binding.webView.getSettings().setAllowContentAccess(true);
    binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    binding.webView.getSettings().setLoadWithOverviewMode(true);

    // Geolocation needs a database path; the app's files directory is used.
    binding.webView.getSettings().setGeolocationEnabled(true);
    binding.webView.getSettings().setGeolocationDatabasePath(requireContext().getFilesDir().getPath());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Third-party cookies are allowed for this WebView only, from API 21 on.
      CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
    }

    binding.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

    binding.webView.setWebChromeClient(new WebChromeClient() {

      @Override
      public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Without GPS hardware a message dialog is shown instead of a permission answer.
        if(hasGpsFeature(requireContext())) {
          boolean fineLocationGranted;
          boolean coarseLocationGranted;

          fineLocationGranted = androidx.core.content.ContextCompat.checkSelfPermission(
              requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

          coarseLocationGranted = androidx.core.content.ContextCompat.checkSelfPermission(
              requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

          boolean belowRuntimePermissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;

          // From Android 6.0 on, missing location permissions are requested at runtime
          if (!belowRuntimePermissions && (!fineLocationGranted || !coarseLocationGranted)) {
            // Saved for onLocationPermissionResult, which answers the prompt once the user
            // decides.
            geoOrigin = origin;
            geoCallback = callback;
            locationPermissionLauncher.launch(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            });
          } else {
            // Below Android 6.0, or with both permissions held, the origin is allowed at once and
            // the decision is not retained.
            callback.invoke(origin, true, false);
          }
        } else {
          DialogFactory.createMessageDialog(requireContext(), requireContext().getString(R.string.gps_device_not_found_title),
              requireContext().getString(R.string.gps_device_not_found_explanation), (dialog, which) -> {
              }).show();
        }
      }

      @Override
      public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
      }

      @Override
      public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                       FileChooserParams fileChooserParams) {
        // Double check that we don't have any existing callbacks
        if (ChatWebViewFragment.this.filePathCallback != null) {
          // The older pending request is answered with null so the WebView can release it before
          // the new one takes its place.
          ChatWebViewFragment.this.filePathCallback.onReceiveValue(null);
          ChatWebViewFragment.this.filePathCallback = null;
        }
        ChatWebViewFragment.this.filePathCallback = filePathCallback;

        // createIntent builds a chooser intent from the accept types and options the page
        // requested.
        Intent intent = fileChooserParams.createIntent();
        try {
          fileChooserLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
          // With no app to handle the intent the callback is dropped, and false tells the WebView
          // that no chooser was shown.
          ChatWebViewFragment.this.filePathCallback = null;
          return false;
        }
        return true;
      }
    });

    binding.webView.setWebViewClient(new WebViewClient() {

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        presenter.onPageLoaded();
        // Focus moves to the WebView once the page loads, and then the spinner stops.
        view.requestFocus();
        stopRefresh();
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        startRefresh();
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Routing order: an Auth0 login redirect on the chat domain reloads the chat URL via
        // presenter.openChat. Firebase Storage links and any link off the chat host open in an
        // external app. Returning true keeps these out of the WebView; everything else loads
        // normally.
        if (request != null && request.getUrl() != null) {
          if (request.getUrl().toString().contains("auth0.com/login?state") && request.getUrl().toString().contains("https://acme")) {
            presenter.openChat();
            return true;
          } else if (request.getUrl().toString().startsWith("https://firebasestorage.googleapis.com")) {
            openExternal(request.getUrl().toString());
            return true;
          }else if(!isChatHostUrl(request.getUrl())) {
            openExternal(request.getUrl().toString());
            return true;
          }
        }
        return super.shouldOverrideUrlLoading(view, request);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Same routing for the String overload, except that a URL starting with the full chat URL
        // also stays inside, besides the host check.
        if (url != null) {
          if (url.contains("auth0.com/login?state") && url.contains("https://acme")) {
            presenter.openChat();
            return true;
          } else if (url.startsWith("https://firebasestorage.googleapis.com")) {
            openExternal(url);
            return true;
          }else if(!url.startsWith(presenter.getChatUrl()) && !isChatHostUrl(Uri.parse(url))) {
            openExternal(url);
            return true;
          }
        }
        return super.shouldOverrideUrlLoading(view, url);
      }
    });
  }

  private void openExternal(String url) {
    try {
      startActivity(IntentFactory.createViewIntent(url));
    } catch (ActivityNotFoundException e) {
      // When no app can view the URL, a short error toast is shown and the exception does not
      // propagate.
      Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Values go in under the keys ChatWebViewModule reads, with openedFrom stored as
   * arg_basic_extra. arg_conversation_id is not set here, so the module returns null for it.
   */
  public static ChatWebViewFragment newInstance(int userId, int openedFrom, String conversationType) {
    ChatWebViewFragment fragment = new ChatWebViewFragment();
    Bundle args = new Bundle();
    args.putInt("arg_user_id", userId);
    args.putString("arg_conversation_type", conversationType);
    args.putInt("arg_basic_extra", openedFrom);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void loadUrl(String url) {
    binding.webView.loadUrl(url);
  }

  /**
   * Example: with chatHost h/chat, a link with host h and path /chat/room gives h/chat/room, which
   * matches and stays in the WebView. A link without a host counts as outside.
   */
  private boolean isChatHostUrl(Uri uri) {
    String host = uri.getHost();
    if (host == null) {
      return false;
    }
    String path = uri.getPath();
    String hostAndPath = host + (path == null ? "" : path);
    return hostAndPath.startsWith(String.valueOf(presenter.getChatHost()));
  }

  public boolean hasGpsFeature(Context context) {
    PackageManager pm = context.getPackageManager();
    return pm.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
  }

  @Override protected void initComponent(AppComponent appComponent) {
    // Passing this lets the module read the fragment's arguments and serve the fragment as
    // ChatWebView.
    ChatWebViewComponent quizWebViewComponent = appComponent.createChatMessagePresenter(new ChatWebViewModule(
        this)
    );
    quizWebViewComponent.inject(this);
  }

  @Override protected void setModules(List<Cancellable> modules) {
    // Registers the presenter with the base class as a Cancellable.
    modules.add(presenter);
  }

  @Override protected int getContentLayoutId() {
    return R.layout.fragment_quiz_web_view;
  }

  @Override protected int getScreenAnalyticsId() {
    return 0;
  }

  public void startRefresh() {
    if (!binding.swipeWebView.isRefreshing()) {
      binding.swipeWebView.setRefreshing(true);
    }
  }

  @Override public void onDestroyView() {
    // Stops any page load before the base class tears the view down.
    binding.webView.stopLoading();
    super.onDestroyView();

  }

  public void stopRefresh() {
    if (binding.swipeWebView.isRefreshing()) {
      binding.swipeWebView.setRefreshing(false);
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    // The binding must be set before setupViews and configureWebView use it. The WebView must be
    // configured before onFinish triggers loadUrl.
    super.onViewCreated(view, savedInstanceState);
    binding = SwipeWebViewBinding2.bind(view);

    this.setupViews();
    this.configureWebView();
    this.presenter.onFinish();
  }
}
