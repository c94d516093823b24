/*
 * Fragment whose whole view is a WebView built in code; newInstance stores the launch URL in the
 * arguments, and onCreateView reads it back and starts loading.
 */
package com.calrizo.calrizo.ui.module.course.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * Runs an e-learning (SCORM) course: its launch link in a web view with JavaScript and DOM storage.
 */
public class CourseWebViewFragment extends Fragment {
    public static final String TAG = CourseWebViewFragment.class.getName();
    private static final String ARG_URL = "arg_url";

    public static CourseWebViewFragment newInstance(String url) {
        CourseWebViewFragment fragment = new CourseWebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_URL, url);
        fragment.setArguments(arguments);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each recreation of the view builds a new WebView and loads the URL again.
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links the course follows open inside this view rather than in
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(requireArguments().getString(ARG_URL, ""));
        return webView;
    }
}
