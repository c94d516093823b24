/*
 * Success and failure callback contract whose NONE constant ignores both outcomes.
 */
package com.calrizo.calrizo.ui.module.status.state;

public interface Callback {
    Callback NONE = new Callback() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onFailure() {

        }
    };


    void onSuccess();

    void onFailure();
}
