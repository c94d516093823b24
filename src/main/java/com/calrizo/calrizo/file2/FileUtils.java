/*
 * Filesystem and upload helpers. They list and delete directory trees, read a UTF-8 file, and
 * build an OkHttp multipart part whose MIME type is guessed from the file extension. They also
 * copy a content URI into a cache temp file named after the URI's display name. copyUriToTempFile
 * uses resolveDisplayName for the temp-file prefix and readAllBytes to load the whole stream
 * before writing. I/O failures in readTextFile and copyUriToTempFile are printed rather than
 * rethrown.
 */
package com.calrizo.calrizo.file2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileUtils {

    /**
     * Listing is pre-order: each entry is added before its own children, so a directory precedes
     * its contents. A missing path or a plain file yields an empty list.
     */
    public static List<File> listFiles(String folderPath, boolean isRecursive) {
        List<File> allFiles = new ArrayList<>();
        File[] entries = new File(folderPath).listFiles();
        if (new File(folderPath).isDirectory() && entries != null) {
            for (File entry : entries) {
                allFiles.add(entry);
                if (isRecursive) {
                    allFiles.addAll(listFiles(entry.getAbsolutePath(), isRecursive));
                }
            }
        }
        return allFiles;
    }

    /**
     * Children are deleted depth-first before the node itself because File.delete() fails on a
     * non-empty directory. Failed deletes are ignored, and a null or empty path does nothing.
     */
    public static void deleteRecursively(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File fileOrDirectory = new File(path);
        if (fileOrDirectory.exists() && fileOrDirectory.isDirectory()) {
            File[] childFile = fileOrDirectory.listFiles();
            if (childFile != null) {
                for (File file : childFile) {
                    deleteRecursively(file.getAbsolutePath());
                }
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Returns the bytes freed plus one for each deleted directory, with an empty file counting as
     * 1 so that it still registers. Example: a directory holding a 10-byte file and an empty file
     * gives 10 + 1 + 1 = 12. A directory whose listing is null is neither entered nor deleted and
     * counts 0, and a failed delete adds nothing.
     */
    public static long deleteAndCount(File path) {
        long i = 0;
        if (path.isDirectory()) {
            File[] childFile = path.listFiles();
            if (childFile != null) {
                for (File file : childFile) {
                    i += deleteAndCount(file);
                }
                if (path.delete()) i++;
            }

        } else if (path.isFile() && path.exists()) {
            // The size is read before deletion because length() of a deleted file is 0.
            long s = path.length();
            if (path.delete()) {
                i += s != 0 ? s : 1;
            }
        }
        return i;
    }

    public static long getFileSize(String path) {
        return new File(path).length();
    }

    /**
     * Read UTF-8 text content of a given file path
     *
     * @param filePath the given file path
     * @return text content
     */
    public static String readTextFile(String filePath) {
        // Returns "" for an empty path, a missing file or a read error, so callers cannot tell
        // these cases from an empty file.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                try {
                    return org.apache.commons.io.FileUtils.readFileToString(file, StandardCharsets.UTF_8);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * When no type can be guessed, the generic multipart/form-data type is used. fileName is the
     * name sent in the form data and can differ from the name on disk.
     */
    public static MultipartBody.Part createMultipartPart(String name, String fileName, File file) {
        String mimeType = guessMimeType(file.getAbsolutePath());
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "multipart/form-data";
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
        return MultipartBody.Part.createFormData(name, fileName, requestBody);
    }

    /**
     * getFileExtensionFromUrl can return an empty string for names with characters it does not
     * accept. The second branch then takes the text after the last dot, which must follow at least
     * one character. The result is null when neither branch finds a type.
     */
    private static String guessMimeType(String filePath) {
        String result = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        if (!TextUtils.isEmpty(extension)) {
            result = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        } else if (extension != null) {
            int index_point = filePath.lastIndexOf('.');
            if (index_point > 0) {
                String ext = filePath.substring(index_point + 1);
                result = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
            }
        }
        return result;
    }

    /**
     * The comparison is exact and case-sensitive. Examples with extension "pdf": "a.pdf" is
     * returned unchanged, "a" and "a." both become "a.pdf", and "a.PDF" becomes "a.PDF.pdf".
     */
    public static String ensureExtension(String fileName, String extension) {
        if (org.apache.commons.io.FilenameUtils.getExtension(fileName).equals(extension)) {
            return fileName;
        }

        String finalName = fileName;
        if (!fileName.endsWith(".")) {
            finalName += ".";
            finalName += extension;
        } else {
            finalName += extension;
        }
        return finalName;
    }

    /**
     * Reads in 1 KB chunks until end of stream and returns everything at once. The stream is left
     * open for the caller to close.
     */
    private static byte[] readAllBytes(InputStream inputStream) throws IOException {
        final int DEFAULT_BUFFER_SIZE = 1024;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[DEFAULT_BUFFER_SIZE];
        while (true) {
            int r = inputStream.read(buf);
            if (r == -1) {
                break;
            }
            bos.write(buf, 0, r);
        }
        return bos.toByteArray();
    }

    public static File copyUriToTempFile(Context context, Uri uri) {
        File file = null;
        try {
            // The display name becomes the temp-file prefix and the extension of the URI string
            // becomes the suffix. createTempFile inserts random characters between them, so
            // repeated copies get distinct files in the cache directory.
            file = File.createTempFile(resolveDisplayName(context.getContentResolver(), uri), String.format(".%s", org.apache.commons.io.FilenameUtils.getExtension(uri.toString())), context.getCacheDir());
            // uri -> stream -> bytes
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            Objects.requireNonNull(inputStream);
            // The whole content is held in memory before anything is written.
            byte[] rawData = readAllBytes(inputStream);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            bufferedOutputStream.write(rawData);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null if the temp file could not be created. If a later step failed, the already
        // created file is still returned.
        return file;
    }

    /**
     * Only content URIs are queried. When the display name has no dot, an extension derived from
     * the resolver's MIME type is appended. Other schemes, a query failure or a null name fall
     * back to the last segment of the URI path, and the result can still be null when the URI has
     * no path.
     */
    public static String resolveDisplayName(ContentResolver contentResolver, Uri uri) {
        String result = null;
        if (uri.getScheme() != null && uri.getScheme().equals("content")) {
            try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    if (result != null && result.lastIndexOf(".") == -1) {
                        String type = contentResolver.getType(uri);
                        result = result + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        if (result == null) {
            result = uri.getPath();
            if (!TextUtils.isEmpty(result)) {
                int cut = result.lastIndexOf('/');
                if (cut != -1) {
                    result = result.substring(cut + 1);
                }
            }
        }
        return result;
    }
}
