// Stand-in for the PSPDFKit SDK (commercial, not served): controller of the text selection toolbars.
package com.pspdfkit.ui.forms.element;

import androidx.annotation.Nullable;

import com.pspdfkit.datastructures.TextSelection;

public interface TextSelectionController {
    @Nullable
    TextSelection getTextSelection();

    boolean isTextExtractionEnabledByDocumentPermissions();

    boolean isTextSpeakEnabledByDocumentPermissions();

    boolean isTextHighlightingEnabledByConfiguration();

    boolean isTextSharingEnabledByConfiguration();

    boolean isLinkCreationEnabledByConfiguration();

    boolean isRedactionEnabledByConfiguration();

    void exitActiveMode();

    void highlightSelectedText();

    void strikeoutSelectedText();

    void underlineSelectedText();

    void redactSelectedText();

    void searchSelectedText();

    void createLinkAboveSelectedText();
}
