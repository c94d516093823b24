// Stand-in for the PSPDFKit SDK (commercial, not served): maps native annotation types to the
// public annotation types (by name; types without a public counterpart map to NONE).
package com.pspdfkit.internal;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.jni.NativeAnnotationType;

public final class NativeTypeMapper {
    private NativeTypeMapper() {
    }

    public static AnnotationType toAnnotationType(NativeAnnotationType nativeType) {
        for (AnnotationType type : AnnotationType.values()) {
            if (type.name().equals(nativeType.name())) {
                return type;
            }
        }
        return AnnotationType.NONE;
    }
}
