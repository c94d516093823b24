/*
 * Maps the BehaviorLoadingState implementation to the LoadingState interface by returning the
 * argument unchanged.
 */
package com.calrizo.calrizo.ui.module.loading;

public class LoadingStateModule {

    LoadingState bindLoadingState(BehaviorLoadingState loadingState) {
        return loadingState;
    }
}
