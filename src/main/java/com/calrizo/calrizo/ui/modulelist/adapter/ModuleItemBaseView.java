/*
 * Base card view for module rows that turns module values into display text by filling string
 * resource templates with the default locale; both module row views in this package extend it and
 * call these helpers while binding.
 */
package com.calrizo.calrizo.ui.modulelist.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.calrizo.data.realmmodels.UserDb;
import com.calrizo.raumgestalter.R;

import java.util.List;
import java.util.Locale;

public class ModuleItemBaseView extends CardView {

    public ModuleItemBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    protected String formatPeriod(String firstString, String lastString) {
        return String.format(Locale.getDefault(), getContext().getString(R.string.module_period), firstString, lastString);
    }

    protected String formatString(int placeholder, String value) {
        return String.format(Locale.getDefault(), getContext().getString(placeholder), value);
    }

    /**
     * Shows only the first responsible's name plus a count of the others. For example, three
     * responsibles give the first name followed by the multiple_responsibles template filled with
     * 2. An empty list, as FileListUtils.isEmptyCollection judges it, gives the
     * not_available_minus text instead.
     */
    protected String formatResponsibles(List<UserDb> responsibles) {
        if (FileListUtils.isEmptyCollection(responsibles)) {
            return getContext().getString(R.string.not_available_minus);
        }
        StringBuilder moduleProfessorsString = new StringBuilder();
        moduleProfessorsString.append(responsibles.get(0).getName());
        if (responsibles.size() > 1) {
            moduleProfessorsString.append(String.format(Locale.getDefault(), getContext().getString(R.string.multiple_responsibles), responsibles.size() - 1));
        }
        return moduleProfessorsString.toString();
    }
}
