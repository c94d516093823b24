/*
 * Final step after decryptTo: it closes the response body, freeing its connection, and returns
 * null as Void requires.
 */
package com.calrizo.calrizo.domain.db.usecases.encryption;

import com.calrizo.calrizo.domain.usecases.DbCommand;

/**
 * Done with a fetched file once it is written: releases its download.
 */
public class EncryptedFileStorage implements DbCommand<EncryptedFile, Void> {

    @Override
    public Void execute(EncryptedFile file) {
        file.release();
        return null;
    }
}
