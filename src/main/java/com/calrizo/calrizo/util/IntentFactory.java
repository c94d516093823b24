/*
 * Builds Intents for viewing URLs, opening, sending and sharing local files, composing mail,
 * picking images, and the app's own custom actions. Files are always exposed through FileProvider
 * content URIs with read permission granted, not as raw file paths. The share paths first ask the
 * PackageManager which activities handle a send intent. They then build one copy per handler
 * outside this app and wrap them in a chooser. The open and share paths return null when nothing
 * can take the intent, so callers must check before starting it.
 */
package com.calrizo.calrizo.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import androidx.core.content.FileProvider;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.raumgestalter.R;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IntentFactory {

    public static Intent createViewIntent(String URL) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(URL));
        return intent;
    }

    /**
     * When the file does not exist, the ACTION_SEND intent comes back with no type, stream or
     * subject, and createShareChooser queries handlers for that bare intent.
     */
    private static Intent createSendFileIntent(Context context, String type, String filePath, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);

        File file = new File(filePath);
        if (file.exists()) {
            Uri fileUri = getFileUri(context, file);
            intent.setType(type);
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        return intent;
    }

    private static Intent createSendMultipleIntent(Context context, String[] mimeTypes, ArrayList<Uri> uris) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // The wildcard type lets any multi-file receiver match, while EXTRA_MIME_TYPES carries
        // each file's own type in the same order as the uris.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share));
        return intent;
    }

    public static Intent createSupportEmailIntent(String email) {
        // An ACTION_SENDTO intent with a mailto: URI is matched only by apps that handle that
        // scheme; EXTRA_EMAIL repeats the address for clients that read the extra instead of the
        // URI.
        final Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {email });
        intent.putExtra(Intent.EXTRA_SUBJECT, "Contact Support");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        return intent;
    }

    public static Intent createOpenFileIntent(Context context, String filePath) {
        File file = new File(filePath);
        String mimeType = MimeTypeUtils.getMimeTypeOrWildcard(file.getName());
        // The file on disk is marked read-only before it is handed out, and that permission change
        // stays after the viewer closes.
        file.setReadOnly();
        Uri uri = getFileUri(context, file);
        final Intent openIntent = new Intent(Intent.ACTION_VIEW);
        openIntent.putExtra(Intent.EXTRA_STREAM, uri);
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openIntent.setDataAndType(uri, mimeType);
        // Returns null instead of a chooser when no installed activity resolves this view intent.
        if (context.getPackageManager() != null &&
                !context.getPackageManager().queryIntentActivities(openIntent, 0).isEmpty()) {
            return Intent.createChooser(openIntent, "Select app");
        } else {
            return null;
        }
    }

    public static Intent createPickImageIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        return intent;
    }

    public static Intent createOpenFileModelIntent(Context context, FileModel model) {
        // The MIME type is taken from the model's name, while the file itself comes from its
        // absolute path, so the two can differ.
        String mimeType = MimeTypeUtils.getMimeTypeOrWildcard(model.getName());
        String absFilePath = model.getAbsoluteFilePath();
        File file = new File(absFilePath);
        file.setReadOnly();
        Uri uri = getFileUri(context, file);
        final Intent openIntent = new Intent(Intent.ACTION_VIEW);
        openIntent.putExtra(Intent.EXTRA_STREAM, uri);
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openIntent.setDataAndType(uri, mimeType);
        if (!context.getPackageManager().queryIntentActivities(openIntent, 0).isEmpty()) {
            return Intent.createChooser(openIntent, "Select app");
        } else {
            return null;
        }
    }

    public static Intent createCancelActionIntent() {
        // The action and the extra's key and value are fixed strings, and a receiver has to match
        // them exactly.
        return new Intent("com.calrizo.calrizo.REQUEST_ACTION_CANCEL")
                .putExtra("co.infinum.calrizo.EXTRA_ANSWER_FILTER", "com.calrizo.calrizo.DELETE_FILTER");
    }

    private static Uri getFileUri(Context context, File file) {
        // The authority is the application package name plus ".provider" and must match a
        // FileProvider declared in the manifest; FileProvider throws IllegalArgumentException for
        // a file outside its configured paths.
        return FileProvider.getUriForFile(context,
                context.getApplicationContext().getPackageName() + ".provider", file);
    }

    public static Intent createShareFilesIntent(Context context, List<FileModel> fileModels) {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> mimeTypes = new ArrayList<>();
        for (FileModel m : fileModels) {
            File file = new File(m.getAbsoluteFilePath());
            // Missing files are skipped before either list grows, which keeps mimeTypes and uris
            // aligned index by index; if every file is missing, both lists stay empty.
            if (!file.exists()) continue;
            mimeTypes.add(MimeTypeUtils.getMimeTypeOrWildcard(m.getName()));
            uris.add(getFileUri(context, file));
        }
        String[] typesArray = mimeTypes.toArray(new String[0]);
        return createShareMultipleChooser(context, typesArray, uris);
    }

    public static Intent createGetProfileIntent() {
        // These action-only intents carry no extras, so receivers filter on the action string
        // alone.
        return new Intent("com.calrizo.calrizo.ACTION_GET_PROFILE");
    }

    public static Intent createSyncFileListIntent() {
        return new Intent("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST");
    }

    public static Intent createMailComposeIntent(String email, String subject, String content, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, new String[]{cc});
        // The message/rfc822 type narrows send targets to mail apps; the cc address is wrapped as
        // a one-element array, the form EXTRA_CC expects.
        intent.setType("message/rfc822");
        return intent;
    }

    public static Intent createShareChooser(Context context, String type, String filePath, String subject) {
        List<Intent> targetedShareIntents = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        // One probe intent is built only to ask which activities accept it; a fresh intent is then
        // built for each handler, because each one gets its own setPackage.
        List<ResolveInfo> resInfo = pm.queryIntentActivities(createSendFileIntent(context, type, filePath, subject), 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo resolveInfo : resInfo) {
                Intent targetedShareIntent = createSendFileIntent(context, type, filePath, subject);
                // Handlers inside this app are left out, so the app never offers itself as a share
                // target.
                if (!resolveInfo.activityInfo.packageName.equalsIgnoreCase(context.getPackageName())) {
                    targetedShareIntent.setPackage(resolveInfo.activityInfo.packageName);
                    targetedShareIntents.add(targetedShareIntent);
                }
            }
            try {
                // The first remaining intent becomes the chooser's main target and the rest go in
                // as EXTRA_INITIAL_INTENTS. For example, three handlers, one of them this app,
                // give one main target and one initial intent. If every handler was this app,
                // remove(0) throws IndexOutOfBoundsException and null is returned.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Select app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[0]));
                return chooserIntent;
            } catch (IndexOutOfBoundsException i) {
                Timber.e(i, "Nothing to share with");
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Follows the same filter-and-chooser flow as createShareChooser, but with
     * ACTION_SEND_MULTIPLE intents that hold all the given URIs.
     */
    private static Intent createShareMultipleChooser(Context context, String[] types, ArrayList<Uri> fileUris) {
        List<Intent> targetedShareIntents = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(createSendMultipleIntent(context, types, fileUris), 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo resolveInfo : resInfo) {
                Intent targetedShareIntent = createSendMultipleIntent(context, types, fileUris);
                if (!resolveInfo.activityInfo.packageName.equalsIgnoreCase(context.getPackageName())) {
                    targetedShareIntent.setPackage(resolveInfo.activityInfo.packageName);
                    targetedShareIntents.add(targetedShareIntent);
                }
            }
            try {
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Select app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[0]));
                return chooserIntent;
            } catch (IndexOutOfBoundsException i) {
                Timber.e(i, "Nothing to share with");
                return null;
            }
        } else {
            return null;
        }
    }
}
