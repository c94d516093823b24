package com.pspdfkit.ui.forms.element;

/**
 * A view controller for a form element.
 */
public interface FormElementViewController {

    /**
     * Checks if the form field can be cleared.
     */
    boolean canClearFormField();

    /**
     * Tries to clear the form field.
     *
     * @return {@code true} if a form field was cleared and {@code false} otherwise.
     */
    boolean clearFormField();

}
