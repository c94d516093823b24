/*
 * Renders one row of the grade table: name, weight and value texts, a bold style for the header
 * row, and a comment icon that opens a message dialog. Any empty text falls back to a shared
 * placeholder string. In manager mode the value column shows the weight, and the separate weight
 * column is removed.
 */
package com.calrizo.calrizo.ui.module.grades.gradesfragment.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrizo.calrizo.util.DialogFactory;
import com.calrizo.calrizo.binding.GradeItemBinding;
import com.calrizo.raumgestalter.R;

public class GradeItemView extends ConstraintLayout {

    /**
     * Filled in `onFinishInflate`, so `bindGrade` may only run after inflation has finished.
     */
    GradeItemBinding binding;

    public GradeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private String getEmpty(){
        return getContext().getString(R.string.not_available_minus);
    }


    private void showComment(GradeUnit gradeUnit, View view){
            DialogFactory.createMessageDialog(getContext(),
                getContext().getString(R.string.comment), gradeUnit.getComment(), null).show();
    }

    /**
     * Chooses the value column's text. For example, weight "30" in manager mode shows "30" there
     * and hides the weight column; an empty choice shows the placeholder.
     */
    private void updateValueView(@NonNull GradeUnit gradeUnit, boolean isManagerMode){
        String valueText;
        if (isManagerMode){
            valueText = gradeUnit.getWeight();
            binding.gradeWeight.setVisibility(GONE);
        } else {
            binding.gradeWeight.setVisibility(VISIBLE);
            valueText = gradeUnit.getGradeValue();
        }
        binding.gradeValue.setText(TextUtils.isEmpty(valueText) ? getEmpty() : valueText);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = GradeItemBinding.bind(this);
    }

    public void bindGrade(@NonNull GradeUnit gradeUnit, boolean isManagerMode, boolean isHeader){
        binding.gradeWeight.setText(!TextUtils.isEmpty(gradeUnit.getWeight()) ? gradeUnit.getWeight() : getEmpty() );
        binding.gradeName.setText(!TextUtils.isEmpty(gradeUnit.getGradeName()) ? gradeUnit.getGradeName() : getEmpty());
        binding.gradeValue.setText(!TextUtils.isEmpty(gradeUnit.getGradeValue()) ? gradeUnit.getGradeValue() : getEmpty());

        // Both branches set the typeface explicitly, so the style never depends on what an earlier
        // bind left behind.
        if(isHeader){
            binding.gradeName.setTypeface(Typeface.DEFAULT_BOLD);
            binding.gradeWeight.setTypeface(Typeface.DEFAULT_BOLD);
            binding.gradeValue.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            binding.gradeName.setTypeface(Typeface.DEFAULT);
            binding.gradeWeight.setTypeface(Typeface.DEFAULT);
            binding.gradeValue.setTypeface(Typeface.DEFAULT);

        }

        // Runs after the value text is first set, so in manager mode it overwrites that text with
        // the weight.
        updateValueView(gradeUnit, isManagerMode);


        // The comment icon is only shown and clickable when there is a comment
        if (!TextUtils.isEmpty(gradeUnit.getComment())) {
            binding.commentIcon.setOnClickListener(view -> showComment(gradeUnit, view));
        } else {
            // A no-op listener replaces any listener from an earlier bind, so a stale comment
            // can't be opened.
            binding.commentIcon.setOnClickListener(view -> {});
        }
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        binding.commentIcon.setVisibility(!TextUtils.isEmpty(gradeUnit.getComment()) ? VISIBLE : INVISIBLE);

    }

}
