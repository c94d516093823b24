/*
 * Stand-in for MaterialChipsInput (com.github.pchmn:MaterialChipsInput, not served on Maven
 * Central): a row of chips, one TextView each showing the chip's label, followed by a text field.
 */
package com.pchmn.materialchips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pchmn.materialchips.model.ChipInterface;
import com.pchmn.materialchips.views.ChipsInputEditText;

import java.util.ArrayList;
import java.util.List;

public class ChipsInput extends LinearLayout {
    private final List<ChipInterface> chips = new ArrayList<>();
    private final ChipsInputEditText editText;

    public ChipsInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new ChipsInputEditText(context);
        addView(editText);
    }

    public ChipsInputEditText getEditText() {
        return editText;
    }

    public void addChip(ChipInterface chip) {
        // Only the label is shown; there is no avatar, info or delete button as on the served chip
        // view.
        TextView view = new TextView(getContext());
        view.setText(chip.getLabel());
        addView(view, chips.size());
        chips.add(chip);
    }

    public void removeChip(ChipInterface chip) {
        int index = chips.indexOf(chip);
        if (index >= 0) {
            chips.remove(index);
            removeViewAt(index);
        }
    }

    public List<? extends ChipInterface> getSelectedChipList() {
        return new ArrayList<>(chips);
    }
}
