/*
 * Single-method dependency interface that ContentActivity's setup calls to receive its injected
 * fields.
 */
package com.calrizo.calrizo.ui.module.content.activity;

/**
 * Injects the content screen's presenter (with its badge-sync receiver) into the activity.
 */
public interface ContentActivityComponent {
    void inject(ContentActivity activity);
}
