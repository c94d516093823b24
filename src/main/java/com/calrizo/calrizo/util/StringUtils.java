/*
 * Small text helpers: building initials from a space-separated name and fetching the localized
 * not-available label.
 */
package com.calrizo.calrizo.util;

import android.content.Context;
import android.text.TextUtils;

import com.calrizo.raumgestalter.R;

public class StringUtils {

    /**
     * "Ada  Lovelace" yields "AL", and null or empty input yields no letters. Only spaces split
     * the input, so tabs stay inside a part.
     */
    public static String initials(final String input) {
        if (TextUtils.isEmpty(input))
            return "";
        final String[] split = input.split(" ");
        final StringBuilder sb = new StringBuilder();

        for (String name : split) {
            // consecutive or leading spaces give empty parts
            if (!name.isEmpty()) {
                sb.append(name.charAt(0));
            }
        }

        return sb.toString();
    }

    public static String getNotAvailableText(Context context) {
        return context.getString(R.string.not_available);
    }
}
