/*
 * Stand-in for MaterialChipsInput (com.github.pchmn:MaterialChipsInput, not served on Maven
 * Central): what a chip shows.
 */
package com.pchmn.materialchips.model;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface ChipInterface {
    Object getId();

    Uri getAvatarUri();

    Drawable getAvatarDrawable();

    String getLabel();

    String getInfo();
}
