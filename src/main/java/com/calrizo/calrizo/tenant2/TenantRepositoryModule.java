/*
 * Binds TenantRepository to its implementation by returning the given instance unchanged.
 */
package com.calrizo.calrizo.tenant2;

public class TenantRepositoryModule {

    TenantRepository provideRepository(TenantRepositoryImpl repository) {
        return repository;
    }
}
