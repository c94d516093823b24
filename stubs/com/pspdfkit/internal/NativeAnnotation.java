// Stand-in for the PSPDFKit SDK (commercial, not served): the SDK's native annotation record. The
// stand-in has no native layer; this object keeps the extra data of one annotation in memory.
package com.pspdfkit.internal;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.actions.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAnnotation {
    private final Annotation annotation;
    private final AnnotationInit properties;
    private final Map<String, String> additionalData = new HashMap<>();
    private AnnotationResource resource;
    private Action action;
    private List<Quadrilateral> quadrilaterals;

    public NativeAnnotation(Annotation annotation, AnnotationInit properties) {
        this.annotation = annotation;
        this.properties = properties;
    }

    public AnnotationInit getProperties() {
        return properties;
    }

    public synchronized String getAdditionalData(String key) {
        return additionalData.get(key);
    }

    public synchronized void setAdditionalData(String key, String value, boolean notify) {
        additionalData.put(key, value);
    }

    /** Nothing to prepare: a copy shares no native state in the stand-in. */
    public void prepareForCopy() {
    }

    /** Values already live in the property map; there is no native object to update. */
    public void synchronizeToNativeObjectIfAttached(boolean force, boolean notify) {
    }

    public void setAnnotationResource(AnnotationResource resource) {
        this.resource = resource;
    }

    public AnnotationResource getAnnotationResource() {
        return resource;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public synchronized List<Quadrilateral> getQuadrilaterals() {
        return quadrilaterals == null ? null : new ArrayList<>(quadrilaterals);
    }

    public synchronized void setQuadrilaterals(List<Quadrilateral> quadrilaterals) {
        this.quadrilaterals = new ArrayList<>(quadrilaterals);
    }
}
