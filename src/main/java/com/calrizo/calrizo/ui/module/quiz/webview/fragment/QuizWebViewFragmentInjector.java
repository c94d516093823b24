/*
 * Assigns the API and session straight into the fragment's fields, which works only from this
 * package because the fields are package-private.
 */
package com.calrizo.calrizo.ui.module.quiz.webview.fragment;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.g.g.quiz.QuizApi;

/**
 * Sets the quiz page's package-private members.
 */
public final class QuizWebViewFragmentInjector {
    public static void inject(QuizWebViewFragment fragment, QuizApi quizApi, AuthSession session) {
        fragment.quizApi = quizApi;
        fragment.session = session;
    }
}
