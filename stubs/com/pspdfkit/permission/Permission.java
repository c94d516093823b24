// Stand-in for the PSPDFKit SDK (commercial, not served): document permissions.
package com.pspdfkit.permission;

public enum Permission {
    PRINTING,
    MODIFICATION,
    EXTRACT,
    ANNOTATIONS_AND_FORMS,
    FILL_FORMS,
    EXTRACT_ACCESSIBILITY,
    ASSEMBLE,
    PRINT_HIGH_QUALITY
}
