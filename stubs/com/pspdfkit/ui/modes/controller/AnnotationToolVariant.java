// Stand-in for the PSPDFKit SDK (commercial, not served): a named variant of an annotation tool.
package com.pspdfkit.ui.modes.controller;

public final class AnnotationToolVariant {
    private static final AnnotationToolVariant DEFAULT = new AnnotationToolVariant("");

    private final String name;

    private AnnotationToolVariant(String name) {
        this.name = name;
    }

    public static AnnotationToolVariant defaultVariant() {
        return DEFAULT;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AnnotationToolVariant && ((AnnotationToolVariant) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
