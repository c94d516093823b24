package com.calrizo.calrizo.ui.module.overview.views;

import android.text.TextUtils;

/**
 * Immutable values for the zoom view. The plain getters return fields as stored, possibly null.
 * The OrDash getters and getManagerName replace null or empty values with "-".
 */
public class ModuleInfoModel {
    private final String password;
    private final String zoomId;
    private final String managerName;
    private final String joinUrl;
    private final boolean webinar;

    public ModuleInfoModel(String password, String zoomId, String managerName, String joinUrl, boolean webinar) {
        this.password = password;
        this.zoomId = zoomId;
        this.managerName = managerName;
        this.joinUrl = joinUrl;
        this.webinar = webinar;
    }

    private String orDash(String s) {
        return TextUtils.isEmpty(s) ? "-" : s;
    }

    public String getManagerName() {
        return orDash(managerName);
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordOrDash() {
        return orDash(password);
    }

    public String getJoinUrl() {
        return joinUrl;
    }

    public String getZoomId() {
        return zoomId;
    }

    public String getZoomIdOrDash() {
        return orDash(zoomId);
    }

    public boolean isWebinar() {
        return webinar;
    }
}
