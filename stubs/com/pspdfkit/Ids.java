// Stand-in for the PSPDFKit SDK (commercial, not served): view ids of the SDK's toolbar items.
// Plain constants below the aapt range (0x7f......), so they never clash with app resources.
package com.pspdfkit;

public final class Ids {
    private Ids() {
    }

    public static final int annotation_creation_toolbar = 0x00f10001;
    public static final int annotation_creation_toolbar_item_undo = 0x00f10002;
    public static final int annotation_creation_toolbar_item_redo = 0x00f10003;
    public static final int annotation_creation_toolbar_group_undo_redo = 0x00f10004;
    public static final int annotation_creation_toolbar_item_picker = 0x00f10005;
    public static final int annotation_creation_toolbar_item_highlight = 0x00f10006;
    public static final int annotation_creation_toolbar_item_ink = 0x00f10007;
    public static final int annotation_creation_toolbar_item_note = 0x00f10008;
    public static final int annotation_creation_toolbar_item_freetext = 0x00f10009;
    public static final int annotation_creation_toolbar_item_eraser = 0x00f1000a;

    public static final int ANNOTATION_TOOLBAR = 0x00f10101;
    public static final int EDIT = 0x00f10102;
    public static final int INSPECTOR = 0x00f10103;
    public static final int STYLE = 0x00f10104;
    public static final int SHARE = 0x00f10105;
    public static final int DELETE = 0x00f10106;
    public static final int UNDO = 0x00f10107;
    public static final int REDO = 0x00f10108;
    public static final int UNDO_REDO = 0x00f10109;
    public static final int PLAY = 0x00f1010a;
    public static final int RECORD = 0x00f1010b;
    public static final int COPY = 0x00f1010c;
    public static final int PASTE = 0x00f1010d;
    public static final int BACK = 0x00f1010e;
    public static final int CLOSE = 0x00f1010f;

    public static final int pageEditingToolbar = 0x00f10201;
    public static final int pageEditingToolbarRotate = 0x00f10202;
    public static final int pageEditingToolbarDuplicate = 0x00f10203;
    public static final int pageEditingToolbarDelete = 0x00f10204;
    public static final int pageEditingToolbarExport = 0x00f10205;
    public static final int pageEditingToolbarImport = 0x00f10206;
    public static final int pageEditingToolbarUndo = 0x00f10207;
    public static final int pageEditingToolbarRedo = 0x00f10208;
    public static final int pageEditingToolbarDone = 0x00f10209;
    public static final int pageEditingToolbarMore = 0x00f1020a;

    public static final int textSelectionToolbar = 0x00f10301;
    public static final int textSelectionToolbarCopy = 0x00f10302;
    public static final int textSelectionToolbarHighlight = 0x00f10303;
    public static final int textSelectionToolbarSpeak = 0x00f10304;
    public static final int textSelectionToolbarSearch = 0x00f10305;
    public static final int textSelectionToolbarShare = 0x00f10306;
    public static final int textSelectionToolbarLink = 0x00f10307;
}
