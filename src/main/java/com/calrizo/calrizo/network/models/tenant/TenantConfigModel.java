/*
 * Holds the raw tenant config and decodes its color_palette on demand. The palette is kept as an
 * untyped JsonElement because it may arrive either as a nested JSON object or as a string that
 * contains JSON, and the getter tries both forms.
 */
package com.calrizo.calrizo.network.models.tenant;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

class TenantConfigModel {


    @SerializedName("color_palette")
    private final JsonElement colorPaletteModel;


    public TenantConfigModel(JsonElement colorPaletteModel) {
        this.colorPaletteModel = colorPaletteModel;
    }

    /**
     * Parses the object form first, then reads the element as a string and parses that text. A
     * null element or a failure in both steps ends in null instead of throwing. Nothing is cached,
     * so each call parses again.
     */
    private ColorPaletteModel getColorPaletteModelString() {
        Gson gson = new Gson();
        try {
            return gson.fromJson(this.colorPaletteModel, ColorPaletteModel.class);
        } catch (Exception e1) {
            // object is not valid
            try {
                //try to parse as string
                return gson.fromJson(this.colorPaletteModel.getAsString(), ColorPaletteModel.class);
            } catch (Exception e2) {
                // string is not valid
                return null;
            }
        }
    }

    ColorPaletteModel getColorPaletteModel() {
        return getColorPaletteModelString();
    }
}
