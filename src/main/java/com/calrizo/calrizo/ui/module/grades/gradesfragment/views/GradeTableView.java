/*
 * Rebuilds a table of grades. It adds a bold header row built from string resources, followed by
 * one row per grade unit; each row is inflated from the item layout and bound through
 * GradeItemView.
 */
package com.calrizo.calrizo.ui.module.grades.gradesfragment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.Nullable;

import com.calrizo.raumgestalter.R;

import java.util.List;

public class GradeTableView extends TableLayout {
    public GradeTableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public void setGrades(List<GradeUnit> gradedUnits, boolean isManagerMode){
        // Clearing first makes repeated calls replace the table instead of appending to it. For
        // example, three units give four rows including the header; an empty list gives the header
        // alone.
        this.removeAllViews();

        // The header reuses GradeUnit with an empty comment, which keeps its comment icon hidden.
        GradeUnit header = new GradeUnit(getContext().getString( R.string.graded_unit),getContext().getString( R.string.grade_header), "",  getContext().getString(R.string.grade_weight));
        TableRow rowHeader = new TableRow(this.getContext());
        // The item layout is inflated into the row itself, and the cast requires the view with id
        // item_grade to be a GradeItemView.
        GradeItemView itemViewHeader = (GradeItemView) LayoutInflater.from(this.getContext()).inflate(R.layout.item_grade, rowHeader, true).findViewById(R.id.item_grade);
        itemViewHeader.bindGrade(header, isManagerMode, true);
        this.addView(rowHeader);


        for (GradeUnit gradedUnit : gradedUnits) {
            TableRow row = new TableRow(this.getContext());
            GradeItemView itemView = (GradeItemView) LayoutInflater.from(this.getContext()).inflate(R.layout.item_grade, row, true).findViewById(R.id.item_grade);
            itemView.bindGrade(gradedUnit, isManagerMode,false );

            this.addView(row);
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
