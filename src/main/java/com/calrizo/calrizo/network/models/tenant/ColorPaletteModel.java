/*
 * Gson data holder visible only inside the tenant package; the hex string is returned as received,
 * without parsing.
 */
package com.calrizo.calrizo.network.models.tenant;

import com.google.gson.annotations.SerializedName;

/**
 * The tenant's colour palette from its config; the primary colour is a hex string such as
 * "#1E6FB8".
 */
class ColorPaletteModel {

    @SerializedName("hex_primary")
    private String hexPrimary;

    String getHexPrimary() {
        return hexPrimary;
    }
}
