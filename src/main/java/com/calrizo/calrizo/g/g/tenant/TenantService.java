package com.calrizo.calrizo.g.g.tenant;

import com.calrizo.calrizo.network.models.FeatureResponse;
import com.calrizo.calrizo.network.models.tenant.TenantModel;

import io.reactivex.Single;

import java.util.List;

/**
 * loadTenantSync declares Throwable, so callers must catch or rethrow Throwable, not only
 * NoNetworkException.
 */
public interface TenantService {

    Single<TenantModel> loadTenant(String tenant);

    /**
     * This is a blocking method to use in background thread.
     *
     * @throws NoNetworkException when there is no network connection.
     *                            No cached config is supplied here,
     *                            caller must handle that.
     */
    TenantModel loadTenantSync(String tenant) throws Throwable;

    Single<List<FeatureResponse>> loadFeatures();

}
