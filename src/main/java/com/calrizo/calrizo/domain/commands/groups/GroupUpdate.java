/*
 * Holds an image to upload with its name. prepare must run before the upload so that the file
 * points at the resized and rotated copy and the context is stored for getContext.
 */
package com.calrizo.calrizo.domain.commands.groups;

import android.content.Context;
import android.text.TextUtils;

import com.calrizo.calrizo.file2.ImageResizer;

import java.io.File;

/**
 * An image to upload (a group image or profile picture) under the given name. A temporary file is
 * deleted by the caller once the upload ends.
 */
public class GroupUpdate {
    private final String name;
    /**
     * Not final because prepare may replace it with the resized copy; after that the original path
     * is no longer held here.
     */
    private File file;
    private final boolean temporary;
    private Context context;

    public GroupUpdate(String name, File file, boolean temporary) {
        this.name = name;
        this.file = file;
        this.temporary = temporary;
    }

    /**
     * Keeps the context and swaps in a resized and rotated copy of the image, keeping the original
     * when resizing gives no new path.
     */
    public void prepare(Context context) {
        this.context = context;
        String resizedPath = ImageResizer.resizeAndRotate(context, file.getAbsolutePath());
        // A null or empty path means resizing produced nothing, so the original file stays in use.
        if (!TextUtils.isEmpty(resizedPath)) {
            file = new File(resizedPath);
        }
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return name;
    }

    public File getFile() {
        return file;
    }

    public boolean isTemporary() {
        return temporary;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
