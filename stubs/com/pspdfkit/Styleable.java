// Stand-in for the PSPDFKit SDK (commercial, not served): styleable attribute arrays of the SDK's
// toolbars. The stand-in declares no themable attributes: each array has one empty slot (attribute
// id 0) per index, so obtainStyledAttributes finds nothing and every read returns its default.
package com.pspdfkit;

public final class Styleable {
    private Styleable() {
    }

    /**
     * Unlike the SDK's R.styleable arrays, which hold real attribute ids, every slot here is 0, so
     * a toolbar colour or icon set in an app theme or style is ignored.
     */
    public static final int[] annotation_creation_toolbar = new int[9];
    public static final int annotation_creation_toolbar_icon_color = 0;
    public static final int annotation_creation_toolbar_activated_icon_color = 1;
    public static final int annotation_creation_toolbar_undo_icon = 2;
    public static final int annotation_creation_toolbar_redo_icon = 3;
    public static final int annotation_creation_toolbar_highlight_icon = 4;
    public static final int annotation_creation_toolbar_ink_icon = 5;
    public static final int annotation_creation_toolbar_note_icon = 6;
    public static final int annotation_creation_toolbar_freetext_icon = 7;
    public static final int annotation_creation_toolbar_eraser_icon = 8;

    public static final int[] ANNOTATION_TOOLBAR = new int[12];
    public static final int ANNOTATION_TOOLBAR_ICON_COLOR = 0;
    public static final int ANNOTATION_TOOLBAR_ICON_COLOR_ACTIVATED = 1;
    public static final int ANNOTATION_TOOLBAR_EDIT_ICON = 2;
    public static final int ANNOTATION_TOOLBAR_DELETE_ICON = 3;
    public static final int ANNOTATION_TOOLBAR_SHARE_ICON = 4;
    public static final int ANNOTATION_TOOLBAR_INSPECTOR_ICON = 5;
    public static final int ANNOTATION_TOOLBAR_COPY_ICON = 6;
    public static final int ANNOTATION_TOOLBAR_PASTE_ICON = 7;
    public static final int ANNOTATION_TOOLBAR_UNDO_ICON = 8;
    public static final int ANNOTATION_TOOLBAR_REDO_ICON = 9;
    public static final int ANNOTATION_TOOLBAR_PLAY_ICON = 10;
    public static final int ANNOTATION_TOOLBAR_RECORD_ICON = 11;

    public static final int[] pageEditingToolbar = new int[11];
    public static final int pageEditingToolbar_iconsColor = 0;
    public static final int pageEditingToolbar_iconsColorActivated = 1;
    public static final int pageEditingToolbar_undoIcon = 2;
    public static final int pageEditingToolbar_redoIcon = 3;
    public static final int pageEditingToolbar_rotateIcon = 4;
    public static final int pageEditingToolbar_deleteIcon = 5;
    public static final int pageEditingToolbar_exportIcon = 6;
    public static final int pageEditingToolbar_importIcon = 7;
    public static final int pageEditingToolbar_duplicateIcon = 8;
    public static final int pageEditingToolbar_submenuIcon = 9;
    public static final int pageEditingToolbar_saveIcon = 10;

    public static final int[] textSelectionToolbar = new int[8];
    public static final int textSelectionToolbar_iconsColor = 0;
    public static final int textSelectionToolbar_iconsColorActivated = 1;
    public static final int textSelectionToolbar_shareIcon = 2;
    public static final int textSelectionToolbar_copyIcon = 3;
    public static final int textSelectionToolbar_speakIcon = 4;
    public static final int textSelectionToolbar_highlightIcon = 5;
    public static final int textSelectionToolbar_searchIcon = 6;
    public static final int textSelectionToolbar_linkIcon = 7;
}
