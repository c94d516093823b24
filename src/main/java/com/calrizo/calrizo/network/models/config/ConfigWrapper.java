/*
 * Value object carrying a stored TenantModel; getTenantModel returns exactly the instance passed
 * to the constructor.
 */
package com.calrizo.calrizo.network.models.config;

import com.calrizo.calrizo.network.models.FeatureResponse;
import com.calrizo.calrizo.network.models.tenant.TenantModel;

import java.util.List;

/**
 * Pairs the stored tenant with the tenant features loaded alongside it. Loading the features
 * stores their settings; only the tenant is read from here.
 */
public class ConfigWrapper {

    /**
     * Final and set once, so the wrapper always refers to the same tenant.
     */
    private final TenantModel tenantModel;

    public ConfigWrapper(TenantModel tenantModel, List<FeatureResponse> features) {
        this.tenantModel = tenantModel;
    }

    public TenantModel getTenantModel() {
        return tenantModel;
    }
}
