package com.calrizo.calrizo.tenant;

import io.reactivex.Single;

/**
 * The outside api for interacting with tenant setup manager.
 */
public interface TenantSetupGateway {
    /**
     * Completes with true after features, tenant and user are stored.
     */
    Single<Boolean> isTenantReady();

    Single<Boolean> verifyUser(String token);
}
