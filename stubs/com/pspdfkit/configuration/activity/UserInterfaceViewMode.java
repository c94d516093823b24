// Stand-in for the PSPDFKit SDK (commercial, not served): visibility of the viewer's UI.
package com.pspdfkit.configuration.activity;

public enum UserInterfaceViewMode {
    USER_INTERFACE_VIEW_MODE_AUTOMATIC,
    USER_INTERFACE_VIEW_MODE_AUTOMATIC_BORDER_PAGES,
    USER_INTERFACE_VIEW_MODE_VISIBLE,
    USER_INTERFACE_VIEW_MODE_HIDDEN
}
