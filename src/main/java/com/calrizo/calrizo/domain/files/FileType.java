/*
 * Maps each file tree node type to the string the server uses for it; FOLDER is the only type.
 */
package com.calrizo.calrizo.domain.files;

/**
 * The node types of the file tree as the server names them (FileModel.getType()).
 */
public enum FileType {
    FOLDER("folder");

    private final String value;

    FileType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
