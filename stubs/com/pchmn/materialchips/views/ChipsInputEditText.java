/*
 * Stand-in for MaterialChipsInput (com.github.pchmn:MaterialChipsInput, not served on Maven
 * Central): the text field after the chips.
 */
package com.pchmn.materialchips.views;

import android.content.Context;
import android.widget.EditText;

public class ChipsInputEditText extends EditText {
    public ChipsInputEditText(Context context) {
        super(context);
    }
}
