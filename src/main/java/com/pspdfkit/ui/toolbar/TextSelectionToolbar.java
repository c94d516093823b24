/*
 * Shows actions for a text selection, namely copy, highlight, speak, search, an optional share
 * item and link, driven by a bound TextSelectionController. The constructor only reads styling, so
 * the toolbar has no menu items until bind stores a controller and updateMenuItems builds them
 * from that controller's permissions and configuration. The menuPopulated flag keeps the items
 * from being rebuilt while one controller stays bound, and unbind clears it so the next bind
 * rebuilds them. Clicks read the current TextSelection from the controller and either call back
 * into it or use platform services such as the clipboard, sharing and speech, sending an analytics
 * event for share, copy and speak.
 */
package com.pspdfkit.ui.toolbar;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import androidx.appcompat.content.res.AppCompatResources;

import com.pspdfkit.Drawables;
import com.pspdfkit.FeatureManager;
import com.pspdfkit.Ids;
import com.pspdfkit.Strings;
import com.pspdfkit.Styles;
import com.pspdfkit.Styleable;
import com.pspdfkit.core.licensing.features.PdfFeature;
import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.document.sharing.DocumentSharing;
import com.pspdfkit.internal.AnalyticsClient;
import com.pspdfkit.internal.ContextUtils;
import com.pspdfkit.internal.SpeechUtils;
import com.pspdfkit.ui.forms.element.TextSelectionController;

import java.util.ArrayList;
import java.util.List;

/**
 * The default toolbar that is shown when text is selected on the document.
 */
public class TextSelectionToolbar extends AbstractToolbar<TextSelectionController> {

    /**
     * Styleable attribute set whose indexes, such as textSelectionToolbar_iconsColor, are read in
     * initialize.
     */
    private static final int[] STYLE_ATTRS = Styleable.textSelectionToolbar;
    /**
     * Style used as the defStyleRes fallback when neither the given AttributeSet nor the theme
     * sets an attribute.
     */
    private static final @StyleRes
    int DEF_STYLE_RES = Styles.textSelectionToolbarStyle;

    /**
     * Drawable ids resolved in initialize and read later, when bind first builds the items.
     */
    private @DrawableRes int shareIconRes, copyIconRes, linkIconRes, highlightIconRes, speakIconRes, searchIconRes;
    private @ColorInt int iconColor, iconColorActivated;

    /**
     * The bound controller, or null when unbound; clicks and menu creation both depend on it.
     */
    TextSelectionController selection;
    /**
     * Set once the items have been built for the current binding so later updateMenuItems calls do
     * nothing; unbind resets it.
     */
    private boolean menuPopulated = false;

    /**
     * Passes null attributes to initialize, so styling comes only from the theme and
     * DEF_STYLE_RES.
     */
    public TextSelectionToolbar(@NonNull Context context) {
        super(context);

        initialize(context, null, 0);
    }

    /**
     * Builds the items only on the first call after a bind. Enabled states are therefore captured
     * once per binding and are not re-evaluated while the same controller stays bound.
     */
    private void updateMenuItems() {
        if (selection == null) {
            return;
        }

        if (!menuPopulated) {
            setMenuItems(createMenuItems(selection));
            menuPopulated = true;
            refreshMenu();
        }
    }

    /**
     * Returns the menu items that should be shown in this toolbar.
     *
     * @param controller The controller used to enable or disable the items, may be {@code null}.
     * @return The menu items for this toolbar.
     */
    @NonNull
    private List<ToolbarMenuItem> createMenuItems(@Nullable TextSelectionController controller) {
        // A null controller gives this result: copy depends only on the TEXT_COPY_PASTE feature,
        // highlight and speak are enabled, share is left out and link is disabled.
        Context context = getContext();
        List<ToolbarMenuItem> menuItems = new ArrayList<>(5);

        ToolbarMenuItem copyItem = ToolbarMenuItem.createSingleItem(context, Ids.textSelectionToolbarCopy, AppCompatResources.getDrawable(context, copyIconRes), ContextUtils.getString(context, Strings.copy, null), iconColor, iconColorActivated, ToolbarMenuItem.Alignment.END, false);
        // Copy needs both the document's extraction permission and the licensed copy-paste
        // feature. For example, a document that forbids extraction disables copy even when the
        // feature is on.
        copyItem.setEnabled((controller == null || controller.isTextExtractionEnabledByDocumentPermissions()) && FeatureManager.getInstance().isFeatureEnabled(PdfFeature.TEXT_COPY_PASTE));
        menuItems.add(copyItem);

        ToolbarMenuItem highlightItem = ToolbarMenuItem.createSingleItem(context, Ids.textSelectionToolbarHighlight, AppCompatResources.getDrawable(context, highlightIconRes), ContextUtils.getString(context, Strings.highlight, null), iconColor, iconColorActivated, ToolbarMenuItem.Alignment.END, false);
        // Highlight depends on the controller's configuration only, not on document permissions.
        highlightItem.setEnabled(controller == null || controller.isTextHighlightingEnabledByConfiguration());
        menuItems.add(highlightItem);

        ToolbarMenuItem speakItem = ToolbarMenuItem.createSingleItem(context, Ids.textSelectionToolbarSpeak, AppCompatResources.getDrawable(context, speakIconRes), ContextUtils.getString(context, Strings.speak, null), iconColor, iconColorActivated, ToolbarMenuItem.Alignment.END, false);
        // Speak is enabled if either extraction or speak permission is granted, so a document that
        // forbids extraction but allows speaking still enables it.
        speakItem.setEnabled(controller == null || controller.isTextExtractionEnabledByDocumentPermissions() || controller.isTextSpeakEnabledByDocumentPermissions());
        menuItems.add(speakItem);

        // Search gets no setEnabled call here, so its enabled state is left as createSingleItem
        // set it.
        menuItems.add(ToolbarMenuItem.createSingleItem(context, Ids.textSelectionToolbarSearch, AppCompatResources.getDrawable(context, searchIconRes), ContextUtils.getString(context, Strings.search, null), iconColor, iconColorActivated, ToolbarMenuItem.Alignment.END, false));

        // Share is added only when configuration allows it, so the list holds five or six items.
        // When present, share follows the same permission and feature rule as copy.
        if (controller != null && controller.isTextSharingEnabledByConfiguration()) {
            ToolbarMenuItem shareItem = ToolbarMenuItem.createSingleItem(context, Ids.textSelectionToolbarShare, AppCompatResources.getDrawable(context, shareIconRes), ContextUtils.getString(context, Strings.share, null), iconColor, iconColorActivated, ToolbarMenuItem.Alignment.END, false);
            shareItem.setEnabled(controller.isTextExtractionEnabledByDocumentPermissions() && FeatureManager.getInstance().isFeatureEnabled(PdfFeature.TEXT_COPY_PASTE));
            menuItems.add(shareItem);
        }

        ToolbarMenuItem linkItem = ToolbarMenuItem.createSingleItem(context, Ids.textSelectionToolbarLink, AppCompatResources.getDrawable(context, linkIconRes), ContextUtils.getString(context, Strings.link, null), iconColor, iconColorActivated, ToolbarMenuItem.Alignment.END, false);
        // Link needs a controller; with none it is disabled regardless of configuration.
        linkItem.setEnabled(controller != null ? controller.isLinkCreationEnabledByConfiguration() : false);
        menuItems.add(linkItem);
        return menuItems;
    }

    /**
     * Only reads styling and tints the close and drag buttons; the menu items are built later, in
     * updateMenuItems.
     */
    private void initialize(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        setId(Ids.textSelectionToolbar);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, STYLE_ATTRS, DEF_STYLE_RES, 0);

        // Missing colour attributes fall back to the toolbar's default icon colours, and each icon
        // falls back to its bundled drawable.
        iconColor = a.getColor(Styleable.textSelectionToolbar_iconsColor, getDefaultIconsColor());
        iconColorActivated = a.getColor(Styleable.textSelectionToolbar_iconsColorActivated, getDefaultIconsColorActivated());
        shareIconRes = a.getResourceId(Styleable.textSelectionToolbar_shareIcon, Drawables.ic_share);
        copyIconRes = a.getResourceId(Styleable.textSelectionToolbar_copyIcon, Drawables.ic_copy);
        speakIconRes = a.getResourceId(Styleable.textSelectionToolbar_speakIcon, Drawables.ic_speak);
        highlightIconRes = a.getResourceId(Styleable.textSelectionToolbar_highlightIcon, Drawables.ic_highlight);
        searchIconRes = a.getResourceId(Styleable.textSelectionToolbar_searchIcon, Drawables.ic_search);
        linkIconRes = a.getResourceId(Styleable.textSelectionToolbar_linkIcon, Drawables.ic_link);
        // The TypedArray is recycled once all values are copied into fields and must not be read
        // afterwards.
        a.recycle();

        // Apply the icon color to the close button and the drag button.
        closeButton.setIconColor(iconColor);

        // The drag handle shares the icon tint, keeping it visually consistent with the close
        // button.
        setDragButtonColor(iconColor);
    }

    /**
     * Binds this toolbar with the provided text selection controller.
     *
     * @param selection The controller of the text selection actions.
     */
    public void bind(@NonNull TextSelectionController selection) {
        // unbind clears menuPopulated, so the updateMenuItems call below rebuilds the items with
        // the new controller's permissions.
        unbind();
        this.selection = selection;
        updateMenuItems();
    }

    /**
     * Unbinds any selection currently bound to this toolbar.
     */
    public void unbind() {
        // Speech is stopped only when a controller was bound; the flag reset below runs in every
        // case, so the next bind always rebuilds the menu.
        if (selection != null) {
            selection = null;
            SpeechUtils.stop();
        }
        menuPopulated = false;
    }

    /**
     * A click needs both a bound controller and a current TextSelection; when either is missing
     * the click is ignored, the close button included.
     */
    @Override
    protected void onMenuItemClick(@NonNull ToolbarMenuItem menuItem) {
        TextSelection textSelection = selection != null ? selection.getTextSelection() : null;
        if (selection == null || textSelection == null) {
            return;
        }

        int id = menuItem.getId();
        if (menuItem == closeButton) {
            selection.exitActiveMode();
        } else if (id == Ids.textSelectionToolbarShare) {
            // Empty or null text is not shared, and the analytics event is sent only when sharing
            // happens.
            if (!TextUtils.isEmpty(textSelection.text)) {
                DocumentSharing.shareText(getContext(), textSelection.text);

                AnalyticsClient.getInstance()
                        .event("perform_text_selection_action")
                        .addString("action", "share")
                        .addInt("page_index", textSelection.pageIndex)
                        .send();
            }
        } else if (id == Ids.textSelectionToolbarCopy) {
            ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("", textSelection.text));
            // After copying, the user sees a short toast and the selection mode is exited; the
            // ClipData label is empty and only the text matters.
            Toast.makeText(getContext(), Strings.copiedToClipboard, Toast.LENGTH_SHORT).show();
            selection.exitActiveMode();
            AnalyticsClient.getInstance()
                    .event("perform_text_selection_action")
                    .addString("action", "clipboard")
                    .addInt("page_index", textSelection.pageIndex)
                    .send();
        } else if (id == Ids.textSelectionToolbarHighlight) {
            // Highlighting is delegated to the controller; the toolbar itself stays open.
            selection.highlightSelectedText();
        } else if (id == Ids.textSelectionToolbarSpeak) {
            // Speech starts without leaving the selection mode; unbind is what stops it.
            SpeechUtils.speak(getContext(), textSelection.text);

            AnalyticsClient.getInstance()
                    .event("perform_text_selection_action")
                    .addString("action", "tts")
                    .addInt("page_index", textSelection.pageIndex)
                    .send();
        } else if (id == Ids.textSelectionToolbarSearch) {
            // selection was already checked non-null at the top of this method, so this check
            // always passes here.
            if (selection != null) {
                selection.searchSelectedText();
            }
        } else if (id == Ids.textSelectionToolbarLink) {
            if (selection != null) {
                selection.createLinkAboveSelectedText();
            }
        }
    }

    /**
     * True only between bind and unbind.
     */
    @Override
    public boolean hasController() {
        return selection != null;
    }
}
