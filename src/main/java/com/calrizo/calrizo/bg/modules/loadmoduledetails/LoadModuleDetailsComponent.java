/*
 * Declares the one method a built component injects a details service through.
 */
package com.calrizo.calrizo.bg.modules.loadmoduledetails;

/**
 * Injects the module-details service's loader and broadcaster.
 */
public interface LoadModuleDetailsComponent {
    void inject(LoadModuleDetailsService service);
}
