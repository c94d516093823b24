/*
 * Builds and handles the floating menu shown for a text selection in a PdfFragment.
 * bindTextSelection must run first: it stores the selection controller and builds the menu
 * entries, adding or enabling each one according to document permissions, configuration, license
 * features, screen width and paste availability. showMenuForSelection then anchors the menu above
 * the selection's bounding box, but only when that box is visible. onMenuItemSelected routes each
 * chosen entry to the controller, the clipboard, sharing, speech or the paste manager, and logs
 * analytics for share, copy and speech.
 */
package com.pspdfkit.ui.toolbar.textselection;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.R;
import com.pspdfkit.document.sharing.DocumentSharing;
import com.pspdfkit.FeatureManager;
import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.internal.Analytics2;
import com.pspdfkit.internal.PasteManager;
import com.pspdfkit.internal.ScreenUtils;
import com.pspdfkit.internal.SpeechUtils;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.ToolbarItem;
import com.pspdfkit.ui.forms.element.TextSelectionController;
import com.pspdfkit.core.license.features.PdfFeature;
import com.pspdfkit.utils.PdfUtils;

import java.util.ArrayList;
import java.util.List;

public class TextSelectionToolbarItem extends ToolbarItem {

    /**
     * Stays null until bindTextSelection is called; while it is null, menu selections do nothing
     * and showMenuForSelection returns early.
     */
    @Nullable private TextSelectionController textSelectionMode;

    public TextSelectionToolbarItem(PdfFragment fragment) {
        super(fragment);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // We stop playing if TTS is executing.
        SpeechUtils.stop();
    }

    @Override
    public int getMenuId() {
        return R.id.pspdf__menu_selection;
    }

    /**
     * The base class gets the first chance to consume the item. After that, this method returns
     * false only when the fragment has no context or the clipboard service is unavailable. In
     * every other case it reports the item as handled, including when there is no current
     * selection or the id matches no entry.
     */
    @Override
    public boolean onMenuItemSelected(@NonNull ToolbarMenuItem item) {
        if (super.onMenuItemSelected(item)) {
            return true;
        }

        final TextSelection textSelection;
        if (textSelectionMode != null) {
            textSelection = textSelectionMode.getTextSelection();
        } else {
            textSelection = null;
        }

        if (textSelectionMode != null && textSelection != null) {
            int itemId = item.getId();

            final Context context = fragment.getContext();
            if (context == null) {
                return false;
            }
            if (itemId == R.id.pspdf__menu_share) {
                // Share is skipped for empty or null text, yet the click is still reported as
                // handled.
                if (!TextUtils.isEmpty(textSelection.text)) {
                    DocumentSharing.shareText(context, textSelection.text);

                    Analytics2.getInstance()
                            .createEvent("perform_text_selection_action")
                            .addParam("action", "share")
                            .addParam("page_index", textSelection.pageIndex)
                            .send();
                }
            } else if (itemId == R.id.pspdf__menu_clipboard) {
                final ClipboardManager clipboard = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE));
                if (clipboard == null) {
                    return false;
                }
                // The clip label is empty. After copying, a toast confirms it and the selection
                // mode is exited; the share and speech branches do not call exitActiveMode.
                clipboard.setPrimaryClip(ClipData.newPlainText("", textSelection.text));
                Toast.makeText(context, R.string.pspdf__text_successfully_copied_to_clipboard, Toast.LENGTH_SHORT).show();
                textSelectionMode.exitActiveMode();

                Analytics2.getInstance()
                        .createEvent("perform_text_selection_action")
                        .addParam("action", "clipboard")
                        .addParam("page_index", textSelection.pageIndex)
                        .send();
            } else if (itemId == R.id.pspdf__menu_highlight) {
                // Highlight, redact, strikeout, underline, search and link creation are handed to
                // the controller, with no analytics sent from here.
                textSelectionMode.highlightSelectedText();
            } else if (itemId == R.id.pspdf__menu_redact) {
                textSelectionMode.redactSelectedText();
            } else if (itemId == R.id.pspdf__menu_strikeout) {
                textSelectionMode.strikeoutSelectedText();
            } else if (itemId == R.id.pspdf__menu_underline) {
                textSelectionMode.underlineSelectedText();
            } else if (itemId == R.id.pspdf__menu_speech) {
                SpeechUtils.speak(context, textSelection.text);

                Analytics2.getInstance()
                        .createEvent("perform_text_selection_action")
                        .addParam("action", "tts")
                        .addParam("page_index", textSelection.pageIndex)
                        .send();
            } else if (itemId == R.id.pspdf__menu_search) {
                if (textSelectionMode != null) {
                    textSelectionMode.searchSelectedText();
                }
            } else if (itemId == R.id.pspdf__menu_link) {
                if (textSelectionMode != null) {
                    textSelectionMode.createLinkAboveSelectedText();
                }
            } else if (itemId == R.id.pspdf__menu_paste) {
                //noinspection ConstantConditions
                if (textSelectionMode != null) {
                    final PasteManager pasteManager = fragment.getInternal().getPasteManager();
                    if (pasteManager != null && pasteManager.canPaste()) {
                        // The paste target is the midpoint of the top edge of the union of all
                        // selection rects. Rects spanning x 100 to 300 with top 700 give the point
                        // (200, 700) on the selection's page.
                        final RectF boundingRect = PdfUtils.createPdfRectUnion(textSelection.rects);
                        pasteManager.createPasteRequest(textSelection.pageIndex, new PointF((boundingRect.right + boundingRect.left) / 2.f, boundingRect.top)).start();
                        // Dismissing after starting the paste also stops any running speech
                        // through onDismiss.
                        onDismiss();
                    }
                }
            }
        }

        return true;
    }

    /**
     * Rebuilds the whole item list on each call and passes it to setMenuItems in the order the
     * entries are added below. Copy, highlight, speech and link are always added but may be
     * disabled. Redact, paste and share are added only when their condition holds, and search is
     * added with no enabled check.
     */
    public void bindTextSelection(@NonNull TextSelectionController textSelectionMode) {
        this.textSelectionMode = textSelectionMode;

        List<ToolbarMenuItem> menuItems = new ArrayList<>();

        final ToolbarMenuItem copyToClipboard =
                new ToolbarMenuItem(R.id.pspdf__menu_clipboard, R.string.pspdf__clipboard);
        // Copy needs both the document's extraction permission and the TEXT_COPY_PASTE license
        // feature; the share entry below uses the same pair.
        copyToClipboard.setEnabled(textSelectionMode.isTextExtractionEnabledByDocumentPermissions() &&
                FeatureManager.getInstance().isFeatureEnabled(PdfFeature.TEXT_COPY_PASTE));
        menuItems.add(copyToClipboard);

        final ToolbarMenuItem highlightText = new ToolbarMenuItem(R.id.pspdf__menu_highlight, R.string.pspdf__highlight);
        highlightText.setEnabled(textSelectionMode.isTextHighlightingEnabledByConfiguration());
        menuItems.add(highlightText);

        // Strikeout and underline are only offered on wide screens.
        //noinspection ConstantConditions
        if (ScreenUtils.isWidthAtLeast(fragment.requireContext(), 540)) {
            final ToolbarMenuItem strikeoutSelectedText = new ToolbarMenuItem(R.id.pspdf__menu_strikeout, R.string.pspdf__strikeout_text);
            strikeoutSelectedText.setEnabled(textSelectionMode.isTextHighlightingEnabledByConfiguration());
            menuItems.add(strikeoutSelectedText);

            final ToolbarMenuItem underlineText = new ToolbarMenuItem(R.id.pspdf__menu_underline, R.string.pspdf__underline_text);
            underlineText.setEnabled(textSelectionMode.isTextHighlightingEnabledByConfiguration());
            menuItems.add(underlineText);
        }

        if (textSelectionMode.isRedactionEnabledByConfiguration()) {
            final ToolbarMenuItem redactText = new ToolbarMenuItem(R.id.pspdf__menu_redact, R.string.pspdf__redact);
            menuItems.add(redactText);
        }

        // Add paste if we can paste.
        final PasteManager pasteManager = fragment.getInternal().getPasteManager();
        // Paste appears only when copy-paste is on in the configuration and a paste manager exists
        // that reports it can paste. canPaste is checked again when the item is chosen, and a
        // failed check there does nothing.
        if (fragment.getConfiguration().isCopyPasteEnabled() && pasteManager != null && pasteManager.canPaste()) {
            menuItems.add(new ToolbarMenuItem(R.id.pspdf__menu_paste, R.string.pspdf__paste));
        }

        final ToolbarMenuItem tts = new ToolbarMenuItem(R.id.pspdf__menu_speech, R.string.pspdf__tts);
        // Speech is enabled if either the extraction permission or the separate speak permission
        // allows it, so a document that forbids copying can still allow reading aloud.
        tts.setEnabled(textSelectionMode.isTextExtractionEnabledByDocumentPermissions() || textSelectionMode.isTextSpeakEnabledByDocumentPermissions());
        menuItems.add(tts);

        final ToolbarMenuItem search = new ToolbarMenuItem(R.id.pspdf__menu_search, R.string.pspdf__search);
        menuItems.add(search);

        if (textSelectionMode.isTextSharingEnabledByConfiguration()) {
            final ToolbarMenuItem share = new ToolbarMenuItem(R.id.pspdf__menu_share, R.string.pspdf__share_document);
            share.setEnabled(textSelectionMode.isTextExtractionEnabledByDocumentPermissions() && FeatureManager.getInstance().isFeatureEnabled(PdfFeature.TEXT_COPY_PASTE));
            menuItems.add(share);
        }

        final ToolbarMenuItem link = new ToolbarMenuItem(R.id.pspdf__menu_link, R.string.pspdf__create_link);
        link.setEnabled(textSelectionMode.isLinkCreationEnabledByConfiguration());
        menuItems.add(link);

        setMenuItems(menuItems);
    }

    /**
     * Returns without showing anything when no controller is bound, there is no selection, the
     * selection has no rects, or its bounding box does not overlap the visible part of the page.
     */
    public void showMenuForSelection() {
        if (textSelectionMode == null || textSelectionMode.getTextSelection() == null) {
            return;
        }
        TextSelection textSelection = textSelectionMode.getTextSelection();
        if (textSelection == null || textSelection.rects.isEmpty()) {
            return;
        }

        final RectF boundingBox = PdfUtils.createPdfRectUnion(textSelection.rects);

        // don't show the menu if the selection is outside the visible view
        RectF viewRect = new RectF();
        //noinspection ConstantConditions
        fragment.getVisiblePdfRect(viewRect, textSelection.pageIndex);
        // Both rectangles get top and bottom swapped in the same way before the overlap test, so
        // they are compared in one orientation. intersect overwrites this temporary rect, which is
        // used only for the test.
        RectF selectionRectPdf = new RectF(viewRect.left, viewRect.bottom, viewRect.right, viewRect.top);
        if (!selectionRectPdf.intersect(new RectF(boundingBox.left, boundingBox.bottom, boundingBox.right, boundingBox.top))) {
            return;
        }

        // The anchor is centred horizontally at the larger y of the box. For example, left 100,
        // right 300, bottom 680 and top 700 give x 200 and y 700 on the selection's page.
        showMenuAt(textSelection.pageIndex, (boundingBox.left + boundingBox.right) / 2.f, Math.max(boundingBox.bottom, boundingBox.top));
    }
}
