// Stand-in for the PSPDFKit SDK (commercial, not served): string ids of the SDK's UI texts. They
// name the pspdf__ strings of com.pspdfkit.R, which aapt generates from the app's resources
// (--extra-packages com.pspdfkit).
package com.pspdfkit;

public final class Strings {
    private Strings() {
    }

    public static final int shareLabel = R.string.pspdf__share;
    public static final int viewLabel = R.string.pspdf__open;
    public static final int saveLabel = R.string.pspdf__save;
    public static final int saveTitle = R.string.pspdf__save_as;
    public static final int printLabel = R.string.pspdf__print;
    public static final int printModeLabel = R.string.pspdf__print;
    public static final int deleteModeLabel = R.string.pspdf__delete;
    public static final int signingDialogText = R.string.pspdf__signing;
    public static final int copiedToClipboard = R.string.pspdf__text_successfully_copied_to_clipboard;
    public static final int annotation_style_picker = R.string.pspdf__edit_annotation;

    public static final int undo = R.string.pspdf__undo;
    public static final int redo = R.string.pspdf__redo;
    public static final int rotate = R.string.pspdf__rotate;
    public static final int duplicate = R.string.pspdf__duplicate;
    public static final int delete = R.string.pspdf__delete;
    public static final int save = R.string.pspdf__save;
    public static final int more = R.string.pspdf__more;
    public static final int export = R.string.pspdf__export;
    public static final int importDocument = R.string.pspdf__import;
    public static final int copy = R.string.pspdf__clipboard;
    public static final int highlight = R.string.pspdf__highlight;
    public static final int speak = R.string.pspdf__tts;
    public static final int search = R.string.pspdf__search;
    public static final int share = R.string.pspdf__share;
    public static final int link = R.string.pspdf__create_link;
    public static final int ink = R.string.pspdf__ink;
    public static final int note = R.string.pspdf__note;
    public static final int freetext = R.string.pspdf__free_text;
    public static final int eraser = R.string.pspdf__eraser;

    public static final int EDIT = R.string.pspdf__edit_annotation;
    public static final int STYLE = R.string.pspdf__edit_annotation;
    public static final int INSPECTOR = R.string.pspdf__note;
    public static final int PLAY = R.string.pspdf__play;
    public static final int RECORD = R.string.pspdf__record;
    public static final int SHARE = R.string.pspdf__share;
    public static final int DELETE = R.string.pspdf__delete;
    public static final int COPY = R.string.pspdf__clipboard;
    public static final int PASTE = R.string.pspdf__paste;
    public static final int UNDO = R.string.pspdf__undo;
    public static final int REDO = R.string.pspdf__redo;
}
