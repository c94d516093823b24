/*
 * Inflates its final grade layout into itself when constructed and fills it from a
 * GradesOverviewModel: grade name and value always, and the certificate name only when a
 * certificate exists.
 */
package com.calrizo.calrizo.ui.module.overview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.calrizo.calrizo.binding.FinalGradeBinding;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.GradesOverviewModel;

/**
 * The module's final grade in the module overview: grade name and value, and the certificate, if
 * the grade book has one, with its download.
 */
public class ViewFinalGradeDetails extends FrameLayout {

    FinalGradeBinding binding;

    public ViewFinalGradeDetails(Context context) {
        super(context);
        init();
    }

    public ViewFinalGradeDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // binding is ready right after construction, unlike the rows bound in onFinishInflate.
        binding = FinalGradeBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setFinalGradeView(GradesOverviewModel model) {
        binding.gradeName.setText(model.getFinalGradeName());
        binding.gradeValue.setText(model.getFinalGradeValue());
        // Without a certificate the certificate row is removed.
        binding.certificateLayout.setVisibility(model.getCertificate() != null ? VISIBLE : GONE);
        // The name is set only when a certificate exists; with none, the hidden row keeps its
        // earlier text.
        if (model.getCertificate() != null) {
            binding.certificateName.setText(model.getCertificate().getName());
        }
    }

    /**
     * The whole certificate row handles the click, not just the download button.
     */
    public void setOnDownloadListener(View.OnClickListener listener) {
        binding.certificateLayout.setOnClickListener(listener);
    }
}
