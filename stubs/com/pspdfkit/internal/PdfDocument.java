// Stand-in for the PSPDFKit SDK (commercial, not served): the document implementation. It holds
// the bytes of the PDF file, counts its pages (page objects, "/Type /Page") and reads /Title from
// the Info dictionary when it is plainly present (not encrypted, not in an object stream).
// Annotations are kept in memory; saving writes the loaded bytes back to the file unchanged.
package com.pspdfkit.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.RectF;
import android.net.Uri;

import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.datastructures.TextRange;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.bookmarks.BookmarkProvider;
import com.pspdfkit.document.checkpoint.PdfDocumentCheckpointer;
import com.pspdfkit.forms.FormProvider;
import com.pspdfkit.permission.Permission;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfDocument implements InternalPdfDocument {
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z0-9])");
    private static final Pattern INFO_REF = Pattern.compile("/Info\\s+(\\d+)\\s+(\\d+)\\s+R");
    private static final Pattern TITLE = Pattern.compile("/Title\\s*([(<])");

    private final Context context;
    private final DocumentSource source;
    private final byte[] data;
    private final int pageCount;
    private final String title;
    private final AnnotationProvider annotationProvider = new AnnotationProvider(this);
    private final BookmarkProvider bookmarkProvider = new BookmarkProvider();
    private final PdfDocumentCheckpointer checkpointer = new PdfDocumentCheckpointer();
    private final FormProvider formProvider = new FormProvider();

    private PdfDocument(Context context, DocumentSource source, byte[] data) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.source = source;
        this.data = data;
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IllegalArgumentException("Not a PDF file: " + source.getFileUri());
        }
        this.pageCount = countPages(text);
        String infoTitle = text.contains("/Encrypt") ? null : readTitle(text);
        this.title = infoTitle != null && !infoTitle.isEmpty() ? infoTitle : source.getFileUri().getLastPathSegment();
    }

    public static PdfDocument open(Context context, DocumentSource source) throws IOException {
        Uri uri = source.getFileUri();
        try (InputStream in = openInput(context, uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new PdfDocument(context, source, out.toByteArray());
        }
    }

    private static InputStream openInput(Context context, Uri uri) throws IOException {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    private static int countPages(String text) {
        int count = 0;
        Matcher matcher = PAGE_OBJECT.matcher(text);
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    private static String readTitle(String text) {
        Matcher info = INFO_REF.matcher(text);
        String objectNumber = null;
        String generation = null;
        while (info.find()) {
            // The last trailer wins, as in an incrementally updated file.
            objectNumber = info.group(1);
            generation = info.group(2);
        }
        if (objectNumber == null) {
            return null;
        }
        Matcher object = Pattern.compile("(?<![0-9])" + objectNumber + "\\s+" + generation + "\\s+obj\\b").matcher(text);
        int start = -1;
        while (object.find()) {
            start = object.end();
        }
        if (start < 0) {
            return null;
        }
        int end = text.indexOf("endobj", start);
        String body = text.substring(start, end < 0 ? text.length() : end);
        Matcher title = TITLE.matcher(body);
        if (!title.find()) {
            return null;
        }
        byte[] raw = title.group(1).equals("(")
                ? literalString(body, title.end())
                : hexString(body, title.end());
        return raw == null ? null : decodeText(raw);
    }

    /** Reads a literal string starting after its opening parenthesis. */
    private static byte[] literalString(String body, int pos) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int depth = 1;
        while (pos < body.length()) {
            char c = body.charAt(pos++);
            if (c == '\\' && pos < body.length()) {
                char e = body.charAt(pos++);
                switch (e) {
                    case 'n': out.write('\n'); break;
                    case 'r': out.write('\r'); break;
                    case 't': out.write('\t'); break;
                    case 'b': out.write('\b'); break;
                    case 'f': out.write('\f'); break;
                    case '\r':
                        if (pos < body.length() && body.charAt(pos) == '\n') {
                            pos++;
                        }
                        break;
                    case '\n': break;
                    default:
                        if (e >= '0' && e <= '7') {
                            int value = e - '0';
                            for (int i = 0; i < 2 && pos < body.length() && body.charAt(pos) >= '0' && body.charAt(pos) <= '7'; i++) {
                                value = value * 8 + (body.charAt(pos++) - '0');
                            }
                            out.write(value & 0xff);
                        } else {
                            out.write(e);
                        }
                }
            } else if (c == '(') {
                depth++;
                out.write(c);
            } else if (c == ')') {
                if (--depth == 0) {
                    return out.toByteArray();
                }
                out.write(c);
            } else {
                out.write(c);
            }
        }
        return null;
    }

    /** Reads a hex string starting after its opening angle bracket. */
    private static byte[] hexString(String body, int pos) {
        int end = body.indexOf('>', pos);
        if (end < 0) {
            return null;
        }
        String hex = body.substring(pos, end).replaceAll("\\s", "");
        if (hex.length() % 2 == 1) {
            hex += "0";
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    /** UTF-16BE with byte order mark, otherwise PDFDocEncoding read as Latin-1. */
    private static String decodeText(byte[] raw) {
        if (raw.length >= 2 && (raw[0] & 0xff) == 0xfe && (raw[1] & 0xff) == 0xff) {
            return new String(raw, 2, raw.length - 2, StandardCharsets.UTF_16BE);
        }
        return new String(raw, StandardCharsets.ISO_8859_1);
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public DocumentSource getDocumentSource() {
        return source;
    }

    /** The stand-in does not read the encryption dictionary, so no permission is withheld. */
    @Override
    public EnumSet<Permission> getPermissions() {
        return EnumSet.allOf(Permission.class);
    }

    @Override
    public AnnotationProvider getAnnotationProvider() {
        return annotationProvider;
    }

    @Override
    public BookmarkProvider getBookmarkProvider() {
        return bookmarkProvider;
    }

    @Override
    public PdfDocumentCheckpointer getCheckpointer() {
        return checkpointer;
    }

    @Override
    public boolean wasModified() {
        return annotationProvider.hasUnsavedChanges() || bookmarkProvider.hasUnsavedChanges();
    }

    @Override
    public boolean saveIfModified() throws IOException {
        return saveIfModified(null);
    }

    /** Writes the file back as it was loaded: the in-memory annotations are not put into it. */
    @Override
    public synchronized boolean saveIfModified(DocumentSaveOptions options) throws IOException {
        if (!wasModified()) {
            return false;
        }
        Uri uri = source.getFileUri();
        try (OutputStream out = uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                ? new FileOutputStream(new File(uri.getPath()))
                : context.getContentResolver().openOutputStream(uri, "wt")) {
            if (out == null) {
                throw new IOException("Cannot write " + uri);
            }
            out.write(data);
        }
        annotationProvider.markSaved();
        return true;
    }

    @Override
    public Single<Boolean> saveIfModifiedAsync() {
        return Single.fromCallable(() -> saveIfModified()).subscribeOn(Schedulers.io());
    }

    @Override
    public Scheduler getScheduler(int priority) {
        return Schedulers.io();
    }

    /** The stand-in has no text layer, so no text is found under the given rectangles. */
    public List<TextRange> extractTextRanges(int pageIndex, List<RectF> rects, boolean strict) {
        return Collections.emptyList();
    }

    public String joinText(List<TextRange> ranges) {
        StringBuilder text = new StringBuilder();
        for (TextRange range : ranges) {
            text.append(range.getText());
        }
        return text.toString();
    }

    public FormProvider getFormProvider() {
        return formProvider;
    }
}
