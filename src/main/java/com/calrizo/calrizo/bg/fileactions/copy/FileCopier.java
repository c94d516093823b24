package com.calrizo.calrizo.bg.fileactions.copy;

/**
 * Copies files for CopyFilesService.
 */
public interface FileCopier {
}
