package com.calrizo.calrizo.ui.module.overview.views;

import android.text.TextUtils;

/**
 * Immutable values for the zoom view. The plain getters return fields as stored, possibly null.
 * The OrDash getters and getDetail replace null or empty values with "-".
 */
public class ModuleInfoModel {
    private final String title;
    private final String subtitle;
    private final String detail;
    private final String url;
    private final boolean eLearning;

    public ModuleInfoModel(String title, String subtitle, String detail, String url, boolean eLearning) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.url = url;
        this.eLearning = eLearning;
    }

    private String orDash(String s) {
        return TextUtils.isEmpty(s) ? "-" : s;
    }

    public String getDetail() {
        return orDash(detail);
    }

    public String getTitle() {
        return title;
    }

    public String getTitleOrDash() {
        return orDash(title);
    }

    public String getUrl() {
        return url;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleOrDash() {
        return orDash(subtitle);
    }

    public boolean isELearning() {
        return eLearning;
    }
}
