/*
 * Card that shows a quiz section's completion state and attempt counts, together with buttons to
 * launch or retry the quiz, view the report and open the assessment link. init inflates the
 * binding. bindQuizState derives every visibility and text from its flags, while click handling is
 * attached separately through the three listener setters. Those setters only attach to buttons, so
 * the visibility set by bindQuizState decides which handlers can ever be reached.
 */
package com.calrizo.calrizo.ui.module.content.quiztype.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.calrizo.calrizo.binding.QuizTypeMainBinding;
import com.calrizo.calrizo.base.BaseCardView;
import com.calrizo.raumgestalter.R;

import java.util.Locale;

public class QuizMainView extends BaseCardView {

    QuizTypeMainBinding binding;

    public QuizMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        binding = QuizTypeMainBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Example: completed with attempts left shows the report button and a "retry" launch button.
     * Completed with no attempts shows only the report button. Not completed hides the report and
     * shows the launch button with the launch text. The attempts section appears only when
     * hasAttempts is true.
     */
    public void bindQuizState(boolean completed, boolean hasAttempts, boolean isReferenceSubST, int additionalAttempts, int numberOfAttempts)
    {
        binding.attemptsLayout.setVisibility(hasAttempts ? View.VISIBLE : View.GONE);
        binding.btnViewReport.setVisibility(completed ? View.VISIBLE : View.GONE);
        binding.btnLaunchQuiz.setVisibility(!completed || hasAttempts ? View.VISIBLE : View.GONE);
        binding.btnLaunchQuiz.setText(completed && hasAttempts ? R.string.retry : R.string.launch_quiz);
        binding.tvSectionCompleted.setText(completed ? R.string.quiz_completed : R.string.quiz_not_completed);
        binding.ivSectionCompleted.setImageResource(completed ? R.drawable.ic_complete_on : R.drawable.ic_complete_off);
        // Counts use the default locale's digits; they are not checked for range.
        binding.tvAdditionalAssessments.setText(String.format(Locale.getDefault(), "%d", additionalAttempts));
        binding.tvNumberOfAttempts.setText(String.format(Locale.getDefault(), "%d", numberOfAttempts));
        // The assessment-link button is hidden for reference sub-types and shown otherwise.
        binding.btnAssessmentLink.setVisibility(isReferenceSubST ? View.GONE : View.VISIBLE);

    }

    public void setAssessmentListener(View.OnClickListener listener)
    {
        binding.btnAssessmentLink.setOnClickListener(listener);
    }
    public void setQuizLaunchListener(View.OnClickListener listener)
    {
        binding.btnLaunchQuiz.setOnClickListener(listener);
    }

    public void setQuizReportListener(View.OnClickListener listener)
    {
        binding.btnViewReport.setOnClickListener(listener);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.view_quiz_type_main;
    }

}
