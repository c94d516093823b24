/*
 * Shows a web page inside a swipe-to-refresh layout, with the address and the loading state
 * supplied by a presenter. onViewCreated binds the views, subscribes the presenter to its
 * repository streams and then asks it to load. The presenter pushes addresses back through loadUrl
 * and loading flags through showLoading and hideLoading. The web view's own page-start and
 * page-finish callbacks drive the same refresh indicator, and a swipe asks the presenter to
 * reload.
 */
package com.calrizo.calrizo.memberarea2;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrizo.calrizo.binding.SwipeWebViewBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ScreenFragment;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class MemberAreaFragment extends ScreenFragment implements MemberAreaView {
    public static final String TAG = MemberAreaFragment.class.getSimpleName();
    /**
     * Assigned in onViewCreated; every method that touches views needs it set first.
     */
    SwipeWebViewBinding binding;
    /**
     * Filled through the injector during initComponent, before onViewCreated calls it.
     */
    MemberAreaPresenter presenter;

    private void setUpViews() {
        // The title and the options menu are set up only when an action bar exists.
        if (getActionBarCompat() != null) {
            getActionBarCompat().setTitle(getString(R.string.member_area_title));
            setHasOptionsMenu(true);
        }

        refreshDashboard();
        binding.swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        setUpWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView() {
        // JavaScript and file access are enabled on every page this web view loads.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        // Mirror page loading state in the refresh indicator
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient());
    }

    private void onRefresh() {
        presenter.loadContent();
    }

    /**
     * The fragment gets an empty argument bundle; nothing is read from it.
     */
    public static MemberAreaFragment newInstance() {
        MemberAreaFragment fragment = new MemberAreaFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only a DashboardActivity host gets its drawer indicator shown; any other host is left as it
     * is.
     */
    private void refreshDashboard() {
        if (getActivity() instanceof DashboardActivity) {
            ((DashboardActivity) getActivity()).showDrawerIndicator();
        }
    }

    @Override
    public void loadUrl(String url) {
        binding.webView.loadUrl(url);
    }

    @Override
    protected void initComponent(AppComponent component) {
        // Builds this screen's injector from the app component, with a module that holds this
        // fragment as the view, and then sets the presenter field.
        MemberAreaMembersInjector requestHandlerComponent = component.createDataRepository(new MemberAreaModule(this));
        requestHandlerComponent.injectMembers(this);
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        // Registers the presenter with the base class as one of its Cancellable modules.
        modules.add(presenter);
    }

    /**
     * Checking isRefreshing first skips a redundant setRefreshing call when the page callbacks and
     * the presenter both report loading.
     */
    public void showRefreshIndicator() {
        if (!binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }
    }

    public void hideRefreshIndicator() {
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void hideLoading() {
        hideRefreshIndicator();
    }

    @Override
    public void showLoading() {
        showRefreshIndicator();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_member_area, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding must exist before setUpViews, because every setup step reads it.
        binding = SwipeWebViewBinding.bind(view);
        setUpViews();
        // Subscribes to the repository's address, loading and error streams first, so the view is
        // already listening when the refresh is requested on the next line.
        presenter.onFinish();
        presenter.loadContent();
    }

    @Override
    protected int getScreenAnalyticsId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_member_area;
    }
}
