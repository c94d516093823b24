package com.pspdfkit.ui.forms.element;

/**
 * A single active flag that callers can both read and set.
 */
public interface FormElementCallbacks {

    /**
     * @return {@code true} if active, {@code false} otherwise.
     */
    boolean isActive();

    /**
     * Sets whether this is active or not.
     */
    void setActive(boolean isActive);
}
