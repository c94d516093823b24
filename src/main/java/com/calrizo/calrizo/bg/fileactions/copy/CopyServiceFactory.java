package com.calrizo.calrizo.bg.fileactions.copy;

import e.a.d_2;

import f.a.a;

public final class CopyServiceFactory implements a {
    /**
     * Returns the module's own service, so every call yields the same instance.
     */
    public static CopyService provideService(CopyFilesModule instance) {
        CopyService service = instance.provideService();
        d_2.d(service);
        return service;
    }
}
