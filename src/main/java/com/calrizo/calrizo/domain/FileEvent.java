/*
 * Immutable progress snapshot whose counts are stored as given and never checked, so progress 3 of
 * total 10 reads back unchanged; Serializable lets it ride in an Intent extra.
 */
package com.calrizo.calrizo.domain;

import java.io.Serializable;

/**
 * Progress of a file action (for example deleting), sent as a serializable broadcast extra:
 * progress files handled out of total.
 */
public class FileEvent implements Serializable {
    private final int progress;
    private final int total;

    public FileEvent(int progress, int total) {
        this.progress = progress;
        this.total = total;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotal() {
        return total;
    }
}
