/*
 * Gson model of a tenant's settings: ids, auth connection, name, URL, support email, logo and a
 * nested config. Most getters return raw fields. getApplicationId falls back to a fixed id for
 * login apps, and getTenantThemeColor reaches through the config's decoded color palette.
 */
package com.calrizo.calrizo.network.models.tenant;

import com.google.gson.annotations.SerializedName;

public class TenantModel {


    @SerializedName("application_id")
    private String applicationId;
    @SerializedName("tenant_id")
    private String tenantId;
    @SerializedName("auth_connection")
    private String authConnection;
    @SerializedName("tenant_name")
    private String tenantName;
    @SerializedName("edman_url")
    private String edmanUrl;
    @SerializedName("support_email")
    private String supportEmail;
    @SerializedName("tenant_logo")
    private String tenantLogo;
    @SerializedName("tenant_config")
    private TenantConfigModel tenantConfigModel;
    @SerializedName("login_app")
    private boolean isLoginApp;

    /**
     * Gson can build the object through this no-arg constructor and then fill the fields from
     * JSON.
     */
    public TenantModel() {
    }

    private TenantConfigModel getTenantConfigModel() {
        return tenantConfigModel;
    }

    /**
     * Uses the fixed value test only when no application id was sent and the tenant is a login
     * app; a non-login tenant without an id still gets null.
     */
    public String getApplicationId() {
        String applicationId = this.applicationId;
        if (applicationId == null && this.isLoginApp){
            applicationId = "test";
        }
        return applicationId;
    }

    public String getAuthConnection() {
        return authConnection;
    }

    public String getEdmanUrl() {
        return edmanUrl;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantLogo() {
        return tenantLogo;
    }

    public String getTenantName() {
        return tenantName;
    }

    /**
     * Walks the config, the decoded palette and the primary hex in turn, and returns null if any
     * step is missing. Each getColorPaletteModel call parses the palette JSON again, so a fully
     * present chain parses it three times.
     */
    public String getTenantThemeColor() {
        if(getTenantConfigModel()!=null && getTenantConfigModel().getColorPaletteModel() != null && getTenantConfigModel().getColorPaletteModel().getHexPrimary()!=null){
            return getTenantConfigModel().getColorPaletteModel().getHexPrimary();
        }
        return null;
    }

    public boolean isLoginApp() {
        return isLoginApp;
    }

    /**
     * Package-private full constructor for building a populated instance in code.
     */
    TenantModel(String applicationId, String id, String authConnection, String name, String edmanUrl, String supportEmail, String logoUrl, TenantConfigModel tenantConfigModel, boolean isLoginApp) {
        this.applicationId = applicationId;
        this.tenantId = id;
        this.authConnection = authConnection;
        this.tenantName = name;
        this.edmanUrl = edmanUrl;
        this.supportEmail = supportEmail;
        this.tenantLogo = logoUrl;
        this.tenantConfigModel = tenantConfigModel;
        this.isLoginApp = isLoginApp;
    }
}
