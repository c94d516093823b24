package com.calrizo.calrizo.ui.module.status.state;

public interface Listener {
    /**
     * No-op listener to pass instead of null, so callers can skip null checks.
     */
    Listener NONE = new Listener() {
        @Override
        public void onStart2() {

        }

        @Override
        public void onStop2() {

        }
    };

    void onStart2();

    void onStop2();


}
