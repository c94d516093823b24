package com.pspdfkit.ui.forms.element;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.forms.FormElement;
import com.pspdfkit.ui.forms.manager.FormManager;

/**
 * Navigation between form elements.
 */
public interface FormElementNavigator extends FormElementContainer.FormElementHost {

    /**
     * Sets the given element as a currently selected form element view controller.
     *
     * @param controller The new currently active form element view controller.
     */
    void bindFormElementViewController(@NonNull FormElementViewController controller);

    /**
     * Clears the currently bound form element view controller, if there is one.
     */
    void unbindFormElementViewController();

    /**
     * Tries to select the previous form element in the document.
     */
    boolean selectPreviousFormElement();

    /**
     * Tries to select the next form element in the document.
     */
    boolean selectNextFormElement();

    /**
     * Tries to finish editing the current form.
     */
    boolean finishEditing();

    /**
     * Checks if the currently selected form element can be cleared.
     */
    boolean canClearFormField();

    /**
     * Tries to clear the value of the currently selected form element.
     */
    boolean clearFormField();

    /**
     * @return The currently selected form element.
     */
    @Nullable
    FormElement getCurrentlySelectedFormElement();

    /**
     * @return True if there is a previous form element, false if we've reached the start
     */
    boolean hasPreviousElement();

    /**
     * @return True if there is a next form element, false if we've reached the end
     */
    boolean hasNextElement();

    /**
     * @return The form manager used in this form element host.
     */
    @Nullable
    FormManager getFormManager();

}
