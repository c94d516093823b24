package com.calrizo.calrizo.tenant;

import io.reactivex.d0;

/**
 * The outside api for interacting with tenant setup manager.
 */
public interface TenantSetupGateway {
    /**
     * Completes with true after features, tenant and user are stored.
     */
    d0<Boolean> isTenantReady();

    d0<Boolean> verifyUser(String token);
}
