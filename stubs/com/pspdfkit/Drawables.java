// Stand-in for the PSPDFKit SDK (commercial, not served): the SDK's toolbar icons. The SDK's own
// drawables are not available, so each icon is a built-in framework drawable of similar meaning.
package com.pspdfkit;

public final class Drawables {
    private Drawables() {
    }

    public static final int ic_close = android.R.drawable.ic_menu_close_clear_cancel;
    public static final int ic_undo = android.R.drawable.ic_menu_revert;
    /**
     * Redo and rotate share one framework icon here, as do copy and duplicate, and close and
     * eraser, so those buttons look alike, while the SDK draws each from its own drawable.
     */
    public static final int ic_redo = android.R.drawable.ic_menu_rotate;
    public static final int ic_rotate = android.R.drawable.ic_menu_rotate;
    public static final int ic_delete = android.R.drawable.ic_menu_delete;
    public static final int ic_export = android.R.drawable.ic_menu_upload;
    public static final int ic_import = android.R.drawable.ic_menu_add;
    public static final int ic_duplicate = android.R.drawable.ic_menu_agenda;
    public static final int ic_more = android.R.drawable.ic_menu_more;
    public static final int ic_save = android.R.drawable.ic_menu_save;
    public static final int ic_share = android.R.drawable.ic_menu_share;
    public static final int ic_copy = android.R.drawable.ic_menu_agenda;
    public static final int ic_speak = android.R.drawable.ic_btn_speak_now;
    public static final int ic_highlight = android.R.drawable.ic_menu_edit;
    public static final int ic_search = android.R.drawable.ic_menu_search;
    public static final int ic_link = android.R.drawable.ic_menu_send;
    public static final int ic_ink = android.R.drawable.ic_menu_edit;
    public static final int ic_note = android.R.drawable.ic_menu_info_details;
    public static final int ic_freetext = android.R.drawable.ic_menu_sort_alphabetically;
    public static final int ic_eraser = android.R.drawable.ic_menu_close_clear_cancel;

    public static final int IC_EDIT = android.R.drawable.ic_menu_edit;
    public static final int IC_DELETE = android.R.drawable.ic_menu_delete;
    public static final int IC_SHARE = android.R.drawable.ic_menu_share;
    public static final int IC_INSPECTOR = android.R.drawable.ic_menu_preferences;
    public static final int IC_COPY = android.R.drawable.ic_menu_agenda;
    public static final int IC_PASTE = android.R.drawable.ic_menu_add;
    public static final int IC_UNDO = android.R.drawable.ic_menu_revert;
    public static final int IC_REDO = android.R.drawable.ic_menu_rotate;
    public static final int IC_PLAY = android.R.drawable.ic_media_play;
    public static final int IC_RECORD = android.R.drawable.ic_btn_speak_now;
}
