/*
 * Provider helper returning the module's folder type, which is -1 without fragment arguments.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

public final class FolderTypeFactory {
    public static int provideFolderType(final CreateItemModule module) {
        return module.getFolderType();
    }
}
