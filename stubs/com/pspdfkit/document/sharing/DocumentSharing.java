// Stand-in for the PSPDFKit SDK (commercial, not served): hands text or a document file to other
// apps through the system chooser. A shared document is copied to <cache>/shared/<name>.pdf first.
package com.pspdfkit.document.sharing;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pspdfkit.document.PdfDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DocumentSharing {
    private DocumentSharing() {
    }

    public static void shareText(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        start(context, send);
    }

    public static void shareDocument(Context context, PdfDocument document, ShareAction action, ShareOptions options) {
        String name = options != null && options.getDocumentName() != null && !options.getDocumentName().isEmpty()
                ? options.getDocumentName() : "document";
        File dir = new File(context.getCacheDir(), "shared");
        File target = new File(dir, name.replaceAll("[/\\\\]", "_") + ".pdf");
        Uri source = document.getDocumentSource().getFileUri();
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            // The file is copied byte for byte, and the processing mode in options is never read
            // in this stub. PSPDFKit instead applies that mode to the shared copy's annotations,
            // for example flattening or deleting them, before handing it on.
            try (InputStream in = ContentResolver.SCHEME_FILE.equals(source.getScheme())
                    ? new FileInputStream(source.getPath()) : context.getContentResolver().openInputStream(source);
                 OutputStream out = new FileOutputStream(target)) {
                if (in == null) {
                    throw new IOException("Cannot read " + source);
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Document could not be prepared for sharing", e);
        }
        Uri shared = Uri.fromFile(target);
        Intent intent = action == ShareAction.VIEW
                ? new Intent(Intent.ACTION_VIEW).setDataAndType(shared, "application/pdf")
                : new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, shared);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
