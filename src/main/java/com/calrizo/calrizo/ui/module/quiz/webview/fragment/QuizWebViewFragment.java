/*
 * Builds a web view in code, then, on an io thread, refreshes the access token and asks the quiz
 * API for the session URL of the section from the arguments, using the user's id. The URL is
 * loaded on the main thread. Injection happens at the start of onCreateView, because the request
 * needs quizApi and session. The request's Disposable is kept so onDestroyView can stop it.
 */
package com.calrizo.calrizo.ui.module.quiz.webview.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.g.g.quiz.QuizApi;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Runs a quiz section: asks GET classtime/session for the user's quiz session page and shows it
 * in a web view.
 */
public class QuizWebViewFragment extends Fragment {
    public static final String TAG = QuizWebViewFragment.class.getName();
    private static final String ARG_SECTION_ID = "arg_section_id";
    private static final String ARG_LAUNCH_QUIZ = "arg_launch_quiz";

    QuizApi quizApi;
    AuthSession session;
    private Disposable loading;

    public static QuizWebViewFragment newInstance(int sectionId, boolean launchQuiz) {
        QuizWebViewFragment fragment = new QuizWebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_SECTION_ID, sectionId);
        arguments.putBoolean(ARG_LAUNCH_QUIZ, launchQuiz);
        fragment.setArguments(arguments);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CalriZoEduApp.getInstance().getAppComponent().injectQuizWebView(this);
        WebView webView = new WebView(requireContext());
        // JavaScript and DOM storage are enabled for the quiz page; a plain WebViewClient makes
        // links open inside this view rather than in another app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Defaults to -1 when the argument is missing; that value is still sent to the API.
        int sectionId = requireArguments().getInt(ARG_SECTION_ID, -1);
        loading = Single.<String>create(emitter -> {
                    try {
                        // The blocking calls run in order, token refresh first and then the
                        // session request, so a failure in either one ends in the error branch.
                        emitter.onSuccess(quizApi.getQuizSessionUrl(session.refreshAccessToken(), sectionId, session.getUserId()).getUrl());
                    } catch (Throwable t) {
                        // tryOnError drops the error if the subscriber is already disposed,
                        // instead of sending it to the global RxJava error handler.
                        emitter.tryOnError(t);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(webView::loadUrl, e -> Timber.e(e, "Quiz session not loaded"));
        return webView;
    }

    @Override
    public void onDestroyView() {
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroyView();
    }
}
