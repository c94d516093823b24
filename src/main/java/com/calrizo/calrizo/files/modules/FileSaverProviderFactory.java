package com.calrizo.calrizo.files.modules;

import com.calrizo.calrizo.files.saving.FileSaver;
import com.calrizo.calrizo.files.saving.FileSaverImpl;

import e.a.d_2;

public final class FileSaverProviderFactory implements f.a.a {

    /**
     * Returns the same saver instance it was given, after the module binding call.
     */
    public static FileSaver provideFileSaver(FileModule fileModule, FileSaverImpl fileSaver) {
        fileModule.bindFileSaver(fileSaver);
        d_2.d(fileSaver);
        return fileSaver;
    }
}
