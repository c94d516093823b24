/*
 * Unchecked error for a name clash; the message puts the name after a prefix, e.g. "Duplicate
 * name: notes.txt".
 */
package com.calrizo.calrizo.data.interactors.files.importfile;

/**
 * The target folder already holds an item of that name.
 */
public class DuplicateNameException extends RuntimeException {

    public DuplicateNameException(String name) {
        super("Duplicate name: " + name);
    }
}
