package com.calrizo.calrizo.bg.fileactions.delete;

import e.a.d_2;

import f.a.a;

public final class DeleteServiceFactory implements a {
    /**
     * Returns the service the module holds, so every call gives the same listener.
     */
    public static DeleteFilesListener provideService(DeleteFilesModule instance) {
        DeleteFilesListener listener = instance.provideService();
        d_2.d(listener);
        return listener;
    }
}
