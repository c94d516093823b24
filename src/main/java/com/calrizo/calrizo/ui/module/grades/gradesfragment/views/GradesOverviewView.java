/*
 * Scrolling panel that fills the grades overview from a GradesOverviewModel. It shows the final
 * grade value and comment, a summary score whose label depends on the grading rule, and the grade
 * table. It also shows an optional certificate entry with a click target and a loading indicator.
 * `setGradesView` fills every part in one pass and ends the loading state, and empty texts show a
 * shared placeholder.
 */
package com.calrizo.calrizo.ui.module.grades.gradesfragment.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrizo.calrizo.util.DialogFactory;
import com.calrizo.calrizo.base.BaseScrollView;
import com.calrizo.calrizo.binding.ViewGradesOverviewBinding;
import com.calrizo.raumgestalter.R;

import timber.log.Timber;

import java.util.List;

public class GradesOverviewView extends BaseScrollView {

    /**
     * Filled in `initScrollView`; every other method reads it, so none of them may run before
     * that.
     */
    ViewGradesOverviewBinding binding;

    public GradesOverviewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getLayoutId() {
        return R.layout.view_grades_overview;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initScrollView(Context context) {
        super.initScrollView(context);
        binding = ViewGradesOverviewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
    /**
     * The spinner and the download button swap visibility, and INVISIBLE keeps each one's space in
     * the layout.
     */
    public void showLoading() {
        binding.loadingIndicator.setVisibility(VISIBLE);
        binding.btnCertificateDownload.setVisibility(INVISIBLE);
    }

    public void hideLoading() {
        binding.loadingIndicator.setVisibility(INVISIBLE);
        binding.btnCertificateDownload.setVisibility(VISIBLE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setFillViewport(true);
    }

    public void setDownloadListener(View.OnClickListener listener) {
        // The listener goes on the whole certificate layout, not only the button.
        binding.layoutCertificate.setOnClickListener(listener);
    }

    public void setGradesView(GradesOverviewModel model) {
        binding.layoutFinalGrade.setVisibility(model.isManagerMode() ? GONE : VISIBLE);
        // Under rule "sum", a sum of "42" shows "42" under the sum label. Any other rule shows the
        // final score under the average label, and an empty value shows the placeholder.
        if (model.isSumRule()) {
            setSummary(model.getSum(), R.string.sum_score);
        } else {
            setSummary(model.getFinalGradeScore(), R.string.grade_average_score);
        }

        // Ends loading, which makes the download button visible even if the certificate section is
        // hidden just after.
        hideLoading();
        binding.layoutCertificate.setVisibility(model.getCertificate() != null ? VISIBLE : GONE);
        binding.tvCertificateLabel.setVisibility(model.getCertificate() != null ? VISIBLE : GONE);
        if (model.getCertificate() != null) {
            binding.tvCertificateName.setText(model.getCertificate().getName());
        }

        setFinalGradeValue(model.getFinalGradeValue());
        setFinalGradeComment(model.getFinalGradeComment());

        // Runs after `setSummary`, so an empty grade list hides the summary label and value that
        // were just filled.
        setGradedUnits(model.getGradedUnits(), model.isManagerMode());
    }

    private String getEmpty(){
        return getContext().getText(R.string.not_available_minus).toString();
    }

    private void setSummary(@Nullable String score, int title){
        binding.tvAverageScoreValue.setText(TextUtils.isEmpty(score) ? getEmpty() : score);
        binding.averageScoreLabel.setText(title);
    }

    private void setFinalGradeValue(@Nullable String finalGradeValue){
        binding.tvFinalGradeValue.setText(TextUtils.isEmpty(finalGradeValue) ? getEmpty() : finalGradeValue);
    }

    private void showFinalGradeComment(@NonNull String comment, View anchorView){
        DialogFactory.createMessageDialog(getContext(),
                getContext().getString(R.string.comment), comment, null).show();
    }

    private void setFinalGradeComment(@Nullable String comment){
        if(!TextUtils.isEmpty(comment)){
            // A no-op listener replaces any earlier one, so an empty comment can't reopen an old
            // dialog.
            binding.tvFinalGradeComment.setOnClickListener(view -> showFinalGradeComment(comment, view));
        }  else  {binding.tvFinalGradeComment.setOnClickListener(view -> {});}

        binding.tvFinalGradeComment.setText(TextUtils.isEmpty(comment) ? getEmpty() : comment);
        // Reads back the text just set, placeholder included, and logs it at debug level.
        String text = binding.tvFinalGradeComment.getText().toString();
        Timber.d(text);
    }


    private void setGradedUnits(@Nullable List<GradeUnit> gradedUnits, boolean isManagerMode){

        if (!com.google.android.gms.common.util.CollectionUtils.isEmpty(gradedUnits) ) {
            // With grades present the guideline sits at half width. With none, it moves to 0 and
            // the summary, the grades label and the table are hidden.
            binding.guideline.setGuidelinePercent(0.5F);
            binding.averageScoreLabel.setVisibility(VISIBLE);
            binding.tvAverageScoreValue.setVisibility(VISIBLE);
            binding.gradesLabel.setVisibility(VISIBLE);
            binding.gradesTableView.setVisibility(VISIBLE);
            binding.gradesTableView.setGrades(gradedUnits, isManagerMode);
        } else {
            binding.guideline.setGuidelinePercent(0.0F);
            binding.averageScoreLabel.setVisibility(GONE);
            binding.tvAverageScoreValue.setVisibility(GONE);
            binding.gradesLabel.setVisibility(GONE);
            binding.gradesTableView.setVisibility(GONE);
        }
    }


}
