/*
 * A single injection method; its implementation fills the activity instance passed in.
 */
package com.calrizo.calrizo.ui.pspdfkit;

/**
 * Fills CalriZoPdfActivity's injected fields. AppComponent.plus(PdfActivityModule) returns it.
 */
public interface PdfActivityComponent {
    void inject(CalriZoPdfActivity activity);
}
