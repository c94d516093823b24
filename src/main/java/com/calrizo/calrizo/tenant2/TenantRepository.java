/*
 * Contract for loading a tenant: a DbCommand that takes a tenant code and returns a TenantModel.
 */
package com.calrizo.calrizo.tenant2;

import com.calrizo.calrizo.domain.usecases.DbCommand;
import com.calrizo.calrizo.network.models.tenant.TenantModel;

public interface TenantRepository extends DbCommand<String, TenantModel> {

}
