/*
 * Contract for hearing when loading is shown or hidden, with a NONE instance that does nothing.
 */
package com.calrizo.calrizo.ui.module.status.state;

public interface Listener {
    Listener NONE = new Listener() {
        @Override
        public void onLoadingHidden() {

        }

        @Override
        public void onLoadingShown() {

        }
    };

    void onLoadingHidden();

    void onLoadingShown();


}
