package com.pspdfkit.ui.forms.element;

/**
 * A marker interface.
 */
public interface FormElementMarker {

}
