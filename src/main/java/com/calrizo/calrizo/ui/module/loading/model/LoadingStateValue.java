/*
 * Mutable holder for one loading flag; a new one is emitted on each setLoading call.
 */
package com.calrizo.calrizo.ui.module.loading.model;

public class LoadingStateValue {

    public boolean value;

    public LoadingStateValue(boolean newValue) {
        this.value = newValue;
    }
}
