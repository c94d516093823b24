package com.calrizo.calrizo.bg.fileactions.delete;

import e.a.d_2;

import f.a.a;

public final class DeleteFileDeleterFactory implements a {
    /**
     * Returns the given FileDeleter itself as the DeleteAction, with no wrapping.
     */
    public static DeleteAction provideFileDeleter(DeleteFilesModule instance,
                                                  FileDeleter fileDeleter) {
        instance.bindFileDeleter(fileDeleter);
        d_2.d(fileDeleter);
        return fileDeleter;
    }
}
