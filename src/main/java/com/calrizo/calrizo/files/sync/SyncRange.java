/*
 * Holds the start and end read by range actions; end is taken from contentLength.
 */
package com.calrizo.calrizo.files.sync;

public class SyncRange {
    private int start;
    private int end;

    public SyncRange(int start, String path, int contentLength) {
        this.start = start;
        this.end = contentLength;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }
}
