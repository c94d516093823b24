/*
 * Builds the app's AlertDialogs with static factory methods. Each method reads its labels from
 * string resources or arguments and wires button handlers to the caller's listener or to one of
 * the nested callback interfaces. It then returns the created dialog without showing it, so the
 * caller decides when to call show. The text-entry dialogs share one pattern: a single-line
 * EditText is attached after create with density-scaled padding, and the soft keyboard is forced
 * open. File dialogs rely on FileUtils for display names and extensions.
 */
package com.calrizo.calrizo.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.file2.FileUtils;
import com.calrizo.raumgestalter.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.Locale;

public class DialogFactory {

    /**
     * The close button only cancels the dialog; nothing is reported back to the caller.
     */
    public static AlertDialog createInfoDialog(final Context context, final int titleRes, final int descriptionRes) {
        final String close = context.getString(R.string.action_close);
        final String title = context.getString(titleRes);
        final String description = context.getString(descriptionRes);

        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setMessage(description);
        alert.setPositiveButton(close, (dialog, which) -> dialog.cancel());

        return alert.create();
    }

    /**
     * Each of the three conflict-dialog buttons calls exactly one of these methods.
     */
    public interface ConflictCallback {
        void onKeepBoth();
        void onDiscardLocal();
        void onOverwriteRemote();
    }

    /**
     * Prefills the field with the URI's display name and reports the result through
     * RenameCallback. The extension is taken once from the original name, before any editing; for
     * example "report.pdf" gives "pdf". That value goes to ensureExtension and is the callback's
     * second argument, whatever the user types.
     */
    public static AlertDialog createImportFileDialog(final Context context, final Uri uri, final RenameCallback callback) {
        final String fileName = FileUtils.resolveDisplayName(context.getContentResolver(), uri);
        final Resources resources = context.getResources();
        // Density converts the padding below from dp to pixels: on a 2.0 display, 19, 5, 14 and 5
        // become 38, 10, 28 and 10.
        final float scale = resources.getDisplayMetrics().density;
        final String positive = context.getString(android.R.string.ok);
        final String negative = context.getString(R.string.cancel);
        final String dialogTitle = context.getString(R.string.import_file);
        final String inputTitle = context.getString(R.string.new_file_name);

        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(dialogTitle);

        final EditText input = new EditText(context);
        input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        input.setHint(inputTitle);
        input.setLines(1);
        input.setMaxLines(1);
        input.setSingleLine();

        // requestFocus together with the always-visible soft input mode below opens the keyboard
        // on the field when the dialog appears.
        input.requestFocus();
        final String name = org.apache.commons.io.FilenameUtils.getExtension(fileName);

        // An IndexOutOfBoundsException from setText is printed and swallowed, so the dialog is
        // still built.
        try {
            input.setText(fileName);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        // The text is read at click time, so the reported name includes any edits made while the
        // dialog was open.
        alert.setPositiveButton(positive, (dialog, which) -> {
            final String newName = FileUtils.ensureExtension(input.getText().toString(), name);
            callback.onRename(newName, name);
        });

        alert.setNegativeButton(negative, (dialog, which) -> dialog.dismiss());

        final AlertDialog dialog = alert.create();
        // The padded setView overload belongs to AlertDialog itself, so the field is attached
        // after create rather than on the builder.
        dialog.setView(input, (int) (19 * scale), (int) (5 * scale), (int) (14 * scale), (int) (5 * scale));

        // If there is no window, the keyboard mode is left unset and the dialog still works.
        if (dialog.getWindow() != null)
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        return dialog;
    }

    /**
     * Receives the checkbox state from the confirm button of createNotifyAdminDialog.
     */
    public interface ConfirmCallback {
        void onConfirm(boolean checked);
    }

    /**
     * Diálogo general de confirmación
     *
     * @param context        Contexto
     * @param title          Título
     * @param body           Cuerpo
     * @param onClickListener {@link android.content.DialogInterface.OnClickListener}
     */
    public static AlertDialog createConfirmDialog(final Context context, final int title, final int body,
                                                  final DialogInterface.OnClickListener onClickListener) {
        final String positive = context.getString(android.R.string.ok);
        final String negative = context.getString(R.string.cancel);
        final String dialogTitle = context.getString(title);
        final String dialogMessage = context.getString(body);

        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(dialogTitle);
        alert.setMessage(dialogMessage);

        // Only OK reaches the caller's listener; the cancel button has its own handler, so the
        // listener never sees a negative click.
        alert.setPositiveButton(positive, onClickListener);
        alert.setNegativeButton(negative, (dialog, which) -> dialog.cancel());

        return alert.create();
    }

    /**
     * The confirm button reports whether the checkbox is ticked, while cancelling reports nothing.
     */
    public static AlertDialog createNotifyAdminDialog(final Context context, final String title,
                                                      final String message, final ConfirmCallback callback) {
        final Resources resources = context.getResources();
        final float scale = resources.getDisplayMetrics().density;
        final String positive = context.getString(R.string.confirm);
        final String negative = context.getString(R.string.cancel);

        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setMessage(message);

        final CheckBox input = new CheckBox(context);
        input.setText(R.string.notify_new_admin);
        // SRC_ATOP tints the checkbox drawable with the theme's primary colour while keeping its
        // shape; if no button drawable is found, the default colour stays.
        final PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(ThemeHelper.getPrimaryColor(context), PorterDuff.Mode.SRC_ATOP);
        final Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(input);

        if (buttonDrawable != null) {
            buttonDrawable.setColorFilter(porterDuffColorFilter);
        }

        alert.setPositiveButton(positive, (dialog, which) -> {
            callback.onConfirm(input.isChecked());
        });
        alert.setNegativeButton(negative, (dialog, which) -> dialog.cancel());

        // The box starts ticked, so a user who confirms without touching it reports true.
        input.setChecked(true);
        final AlertDialog dialog = alert.create();
        dialog.setView(input, (int) (19 * scale), (int) (5 * scale), (int) (14 * scale), (int) (5 * scale));
        return dialog;
    }

    /**
     * Each button reports one choice and then dismisses. With setCancelable(false), back presses
     * and outside taps do not close the dialog, so the user leaves it through one of the three
     * callbacks.
     */
    public static AlertDialog createConflictDialog(final Context context, final FileModel remote, final ConflictCallback callback) {
        final String positive = context.getString(R.string.discard_local);
        final String negative = context.getString(R.string.overwrite_remote);
        final String neutral = context.getString(R.string.keep_both);
        // A null remote puts the literal Unknown into the explanation text instead of throwing.
        final String descriptionMessage =
                String.format(Locale.getDefault(), context.getString(R.string.conflict_explanation), remote != null ? remote.getName() : "Unknown");
        final String title = context.getString(R.string.conflict_detected);

        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setMessage(descriptionMessage);
        alert.setPositiveButton(positive, (dialog, which) -> {
            callback.onDiscardLocal();
            dialog.dismiss();
        });

        alert.setNegativeButton(negative, (dialog, which) -> {
            callback.onOverwriteRemote();
            dialog.dismiss();
        });

        alert.setNeutralButton(neutral, (dialog, which) -> {
            callback.onKeepBoth();
            dialog.dismiss();
        });

        alert.setCancelable(false);
        return alert.create();
    }

    /**
     * nFiles is formatted into the confirmation text with the default locale; for example, 3 for
     * three selected files.
     */
    public static AlertDialog createDeleteDialog(final Context context, int nFiles, final DialogInterface.OnClickListener onClickListener) {
        final String positive = context.getString(android.R.string.ok);
        final String negative = context.getString(R.string.cancel);
        final String title = context.getString(R.string.delete);
        final String descriptionMessage = String.format(Locale.getDefault(), context.getString(R.string.are_you_sure_delete), nFiles);
        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setMessage(descriptionMessage);
        alert.setIcon(R.drawable.ic_delete_green);
        alert.setPositiveButton(positive, onClickListener);
        alert.setNegativeButton(negative, (dialog, which) -> dialog.cancel());
        return alert.create();
    }

    /**
     * Loads the local file asynchronously with Picasso and attaches the preview layout after
     * create, while the caller's listener handles the upload button.
     */
    public static AlertDialog createImagePreviewDialog(final Context context, String filePath, final DialogInterface.OnClickListener onClickListener) {
        final String positive = context.getString(R.string.upload);
        final String negative = context.getString(R.string.cancel);
        final String title = context.getString(R.string.preview);

        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);

        final View view = View.inflate(context, R.layout.dialog_preview_image, null);
        final ImageView imageView = view.findViewById(R.id.image_preview);
        final ProgressBar progressBar = view.findViewById(R.id.load_image_progress);
        final Picasso instance = Picasso.get();
        final RequestCreator request = instance.load(new File(filePath));
        request.transform(new CircleTransform());
        // Both callbacks hide the progress bar and reveal the image, and on error the profile
        // placeholder is shown instead. If the layout has no progress bar, visibility is left
        // untouched.
        request.into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(final Exception e) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.placeholder_profile));
                }
            }
        });
        alert.setPositiveButton(positive, onClickListener);
        alert.setNegativeButton(negative, (dialog, which) -> dialog.cancel());
        final AlertDialog alertDialog = alert.create();
        alertDialog.setView(view);
        return alertDialog;
    }

    public static AlertDialog createMessageDialog(final Context context, String title, String message, final DialogInterface.OnClickListener onClickListener) {
        final String ok = context.getString(android.R.string.ok);
        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setMessage(message);
        // A null listener is replaced by a no-op, so OK simply closes the dialog.
        alert.setPositiveButton(ok, onClickListener != null ? onClickListener : (dialog, which) -> {
        });
        return alert.create();
    }

    public static AlertDialog createOkCancelDialog(final Context context, final String title, final String body, final DialogInterface.OnClickListener onClickListener) {
        final String positive = context.getString(android.R.string.ok);
        final String negative = context.getString(android.R.string.cancel);
        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setMessage(body);
        alert.setPositiveButton(positive, onClickListener != null ? onClickListener : (dialog, which) -> {
        });
        // Cancel uses dismiss rather than cancel, so any OnCancelListener the caller sets is not
        // triggered by this button.
        alert.setNegativeButton(negative, (dialog, which) -> dialog.dismiss());
        return alert.create();
    }

    /**
     * Carries text from several dialogs: a typed name, the calendar URL, or an empty string from
     * the coming-soon dialog.
     */
    public interface TextCallback {
        void onTextEntered(final String input);
    }

    /**
     * newName is the edited name after ensureExtension; actualName receives the original file's
     * extension, not its full name.
     */
    public interface RenameCallback {
        void onRename(String newName, String actualName);
    }

    /**
     * The URL is formatted into an HTML guide string and rendered with Html.fromHtml. The copy
     * button hands the raw URL, not the rendered text, to the callback.
     */
    public static AlertDialog createCalendarGuideDialog(final Context context, String calendarUrl, final TextCallback callback) {
        final String positive = context.getString(R.string.copy_to_clipboard);
        final String negative = context.getString(R.string.cancel);
        final String title = context.getString(R.string.export);
        final String body = String.format(Locale.getDefault(), context.getString(R.string.calendar_subscription_guide), calendarUrl);
        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setMessage(Html.fromHtml(body));
        alert.setPositiveButton(positive, (dialog, which) -> {
            callback.onTextEntered(calendarUrl);
        });
        alert.setNegativeButton(negative, (dialog, which) -> dialog.cancel());
        return alert.create();
    }

    public static AlertDialog createDocumentDialog(final Context context, final TextCallback callback) {
        final Resources resources = context.getResources();
        final float scale = resources.getDisplayMetrics().density;
        final String positive = context.getString(R.string.create);
        final String negative = context.getString(R.string.cancel);
        final String dialogTitle = context.getString(R.string.new_document);
        final String inputTitle = context.getString(R.string.document_name);

        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(dialogTitle);

        final EditText input = new EditText(context);
        input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        input.setHint(inputTitle);
        input.setLines(1);
        input.setMaxLines(1);
        input.setSingleLine();

        input.requestFocus();

        alert.setIcon(R.drawable.ic_pdf);
        alert.setPositiveButton(positive, (dialog, which) -> {

            // Whatever name is typed passes through ensureExtension with pdf before it reaches the
            // callback.
            final String inputText = FileUtils.ensureExtension(input.getText().toString(), "pdf");
            callback.onTextEntered(inputText);
        });

        alert.setNegativeButton(negative, (dialog, which) -> dialog.cancel());

        final AlertDialog dialog = alert.create();
        dialog.setView(input, (int) (19 * scale), (int) (5 * scale), (int) (14 * scale), (int) (5 * scale));

        if (dialog.getWindow() != null)
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        return dialog;
    }

    public static AlertDialog createFolderDialog(final Context context, final TextCallback callback) {
        final Resources resources = context.getResources();
        final float scale = resources.getDisplayMetrics().density;
        final String positive = context.getString(R.string.create);
        final String negative = context.getString(R.string.cancel);
        final String dialogTitle = context.getString(R.string.new_folder);
        final String inputTitle = context.getString(R.string.folder_name);

        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(dialogTitle);

        final EditText input = new EditText(context);
        input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        input.setHint(inputTitle);
        input.setLines(1);
        input.setMaxLines(1);
        input.setSingleLine();

        input.requestFocus();

        alert.setIcon(R.drawable.ic_folder);
        // Folder names reach the callback exactly as typed, with no extension handling.
        alert.setPositiveButton(positive, (dialog, which) -> callback.onTextEntered(input.getText().toString()));

        alert.setNegativeButton(negative, (dialog, which) -> dialog.cancel());

        final AlertDialog dialog = alert.create();
        dialog.setView(input, (int) (19 * scale), (int) (5 * scale), (int) (14 * scale), (int) (5 * scale));

        if (dialog.getWindow() != null)
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        return dialog;
    }

    public static AlertDialog createInputDialog(
        final Context context, final int dialogTitle, final String groupName, final TextCallback callback) {
        final Resources resources = context.getResources();
        final float scale = resources.getDisplayMetrics().density;
        // The button reads rename only when the title resource is rename_group; any other title
        // gives create.
        final String positive = dialogTitle == R.string.rename_group ? context.getString(R.string.rename) : context.getString(R.string.create);
        final String negative = context.getString(R.string.cancel);
        final String title = context.getString(dialogTitle);
        final String inputTitle = context.getString(R.string.group_name_hint);

        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);

        final EditText input = new EditText(context);
        input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        input.setHint(inputTitle);
        // The field is prefilled before the watcher is attached, so the initial text does not
        // change the button and only later edits toggle it.
        input.setText(groupName);
        input.setLines(1);
        input.setMaxLines(1);
        input.setSingleLine();

        input.requestFocus();

        alert.setPositiveButton(positive, (dialog, which) -> callback.onTextEntered(input.getText().toString()));

        alert.setNegativeButton(negative, (dialog, which) -> dialog.cancel());

        final AlertDialog dialog = alert.create();
        dialog.setView(input, (int) (19 * scale), (int) (5 * scale), (int) (14 * scale), (int) (5 * scale));

        if (dialog.getWindow() != null)
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Disables the positive button whenever the field becomes empty and re-enables it once
        // text returns. getButton is usable here because typing happens after the dialog is shown.
        input.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(!TextUtils.isEmpty(s));
            }

            public void beforeTextChanged(final CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });

        return dialog;
    }

    /**
     * The URL itself is the message, rendered as HTML, while the callback receives the original
     * string.
     */
    public static AlertDialog createCopyDialog(final Context context, final String title, final String calendarUrl, final TextCallback callback) {
        final String positive = context.getString(R.string.copy_to_clipboard);
        final String negative = context.getString(R.string.cancel);
        final String body = calendarUrl;
        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setMessage(Html.fromHtml(body));
        alert.setPositiveButton(positive, (dialog, which) -> {
            callback.onTextEntered(calendarUrl);
        });
        alert.setNegativeButton(negative, (dialog, which) -> dialog.cancel());
        return alert.create();
    }


    public static AlertDialog createComingSoonDialog(final Context context, final String titleText, final String descriptionText, final TextCallback callback) {
        final String positive = context.getString(R.string.coming_soon);
        final String negative = context.getString(R.string.cancel);
        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(titleText);
        alert.setMessage(Html.fromHtml(descriptionText));
        // This dialog has no input, so the callback gets an empty string.
        alert.setPositiveButton(positive, (dialog, which) -> callback.onTextEntered(""));
        alert.setNegativeButton(negative, (dialog, which) -> dialog.cancel());
        return alert.create();
    }

    /**
     * Works like the import dialog, with three differences: it starts from the given name instead
     * of a URI's display name, it shows a rename icon, and its negative button cancels rather than
     * dismisses.
     */
    public static AlertDialog createRenameDialog(final Context context, final String fileName, final RenameCallback callback) {
        final Resources resources = context.getResources();
        final float scale = resources.getDisplayMetrics().density;
        final String positive = context.getString(R.string.rename);
        final String negative = context.getString(R.string.cancel);
        final String title = context.getString(R.string.rename);
        final String inputTitle = context.getString(R.string.new_file_name);

        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);

        final EditText input = new EditText(context);
        input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        input.setHint(inputTitle);
        input.setLines(1);
        input.setMaxLines(1);
        input.setSingleLine();

        input.requestFocus();

        alert.setIcon(R.drawable.ic_rename_green);
        final String name = org.apache.commons.io.FilenameUtils.getExtension(fileName);

        try {
            input.setText(fileName);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        alert.setPositiveButton(positive, (dialog, which) -> {
            final String newName = FileUtils.ensureExtension(input.getText().toString(), name);
            callback.onRename(newName, name);
        });

        alert.setNegativeButton(negative, (dialog, which) -> dialog.cancel());

        final AlertDialog dialog = alert.create();
        dialog.setView(input, (int) (19 * scale), (int) (5 * scale), (int) (14 * scale), (int) (5 * scale));

        if (dialog.getWindow() != null)
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        return dialog;
    }
}
