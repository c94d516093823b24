/*
 * Base for screen annotations, built on a resource annotation. The static block touches ScreenMode
 * so that enum is initialized before any screen annotation is used.
 */
package com.pspdfkit.annotations;

import com.pspdfkit.annotations.actions.ScreenWindowFlag;
import com.pspdfkit.internal.AnnotationInit;

import java.util.EnumSet;

/**
 * Base class for screen annotations.
 */
public abstract class ScreenAnnotation extends ResourceAnnotation {

    static {
        // Triggers initialization of the ScreenMode enum.
        ScreenMode defaultScreenMode = ScreenMode.USE_ANNOTATION_RECTANGLE;
    }

    ScreenAnnotation(AnnotationInit init, boolean attached, String resourceName) {
        super(init, attached, resourceName);
    }

    public EnumSet<ScreenWindowFlag> getWindowFlags() {
        EnumSet<ScreenWindowFlag> windowFlags = properties.property(7001, EnumSet.class);

        if (windowFlags != null) {
            // The stored set is copied, so changes the caller makes to the result never alter
            // property 7001; a missing property yields a new empty set.
            return EnumSet.copyOf(windowFlags);
        }

        // Fresh new one.
        return EnumSet.noneOf(ScreenWindowFlag.class);
    }
}
