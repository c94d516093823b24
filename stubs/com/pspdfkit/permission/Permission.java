// Stand-in for the PSPDFKit SDK (commercial, not served): document permissions.
package com.pspdfkit.permission;

public enum Permission {
    PRINTING,
    EXTRACT,
    ANNOTATIONS_AND_FORMS
}
