package com.calrizo.calrizo.bg.fileactions.copy;

/**
 * The copy service as its processor and module see it.
 */
public interface CopyService {
}
