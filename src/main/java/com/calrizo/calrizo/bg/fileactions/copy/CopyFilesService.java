package com.calrizo.calrizo.bg.fileactions.copy;

import android.content.Intent;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.core.service.BaseIntentService;
import com.calrizo.calrizo.core.service.LocalBroadcaster;

public class CopyFilesService extends BaseIntentService implements CopyService {
    FileCopier fileCopier;
    LocalBroadcaster broadcaster;

    /**
     * Injection runs in the constructor, so the app's onCreate must already have set the instance.
     */
    public CopyFilesService() {
        super("MoveFilesService");
        CalriZoEduApp.getInstance()
                .getAppComponent()
                .createCopyFileTask(new CopyFilesModule(this))
                .inject(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A null intent is ignored.
        if (intent != null) {
            // The filter extra is read but not used.
            intent.getStringExtra("co.infinum.calrizo.REQUEST_EXTRA_FILTER");
        }
    }
}
