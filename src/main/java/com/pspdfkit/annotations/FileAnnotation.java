package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.document.files.FileData;
import com.pspdfkit.internal.AnnotationInit;
import com.pspdfkit.internal.FileResource;

/**
 * FileAnnotation class represents an embedding of a file in the PDF document.
 * To work with the embedded file content please see {@link #getFileData()}.
 */
public class FileAnnotation extends Annotation {

    /** File resource. May be null. */
    private FileResource resource;

    public FileAnnotation(AnnotationInit init, boolean attached, String resourceName) {
        super(init, attached);

        // Without a resource name, resource stays null and getFileData returns null.
        if (resourceName != null) {
            resource = new FileResource(this, resourceName);
            getNativeAnnotation().setAnnotationResource(resource);
        }
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.FILE;
    }

    /**
     * Gets embedded {@link FileData}.
     *
     * @return {@link FileData} object containing embedded file data, or null if this annotation
     * has no file resource.
     */
    public FileData getFileData() {
        // Reads resource under this object's monitor.
        synchronized (this) {
            return resource != null ? resource.getFileData() : null;
        }
    }

    /**
     * Gets the icon name of this annotation.
     *
     * @return File annotation icon name, the default is "PushPin"
     */
    public String getIconName() {
        // Falls back to "PushPin" when property 4000 is unset.
        String title = properties.stringProperty(4000);
        return title == null ? "PushPin" : title;
    }

    /**
     * Checks if the specific annotation type is intended to render its contents via the icon.
     *
     * @return true if this annotation is icon based, false otherwise.
     */
    @Override
    public boolean isIconBased() {
        // Always true for this type, whatever its state.
        return true;
    }

    @Override
    public boolean isMultiPoint() {
        return false;
    }

    @Override
    public void onBoundsChanged(RectF oldBounds, RectF newBounds) {
        // Nothing to do here.
    }
}
