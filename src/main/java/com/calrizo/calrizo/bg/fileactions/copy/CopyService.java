/*
 * Callback contract for a copy run: hooks for its start, each copied file, and its end.
 */
package com.calrizo.calrizo.bg.fileactions.copy;

import com.calrizo.calrizo.data.realmmodels.FileModel;

/**
 * The copy service as its processor and module see it: the processor reports each step here.
 */
public interface CopyService {
    void onCopyStart();

    void onFileCopied(FileModel copy);

    void onCopyEnd();
}
