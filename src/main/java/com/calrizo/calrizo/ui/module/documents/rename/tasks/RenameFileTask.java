/*
 * AsyncTask that renames a file on a worker thread and reports back on the UI thread. onPreExecute
 * starts a 30-second timer. If the task is still running when the timer fires, the callback gets
 * onTimeout and the task is cancelled; otherwise the callback gets onResult with the outcome.
 */
package com.calrizo.calrizo.ui.module.documents.rename.tasks;

import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.calrizo.calrizo.d.i.g.filerename2.FileRenameUseCase;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.ui.module.collaboration.files.create.CreateCallback;

import timber.log.Timber;

/**
 * Renames one file (its new name already set on the model) outside the UI thread, like
 * CreateFolderTask: the result goes to onResult, a run longer than 30 seconds to onTimeout.
 */
public class RenameFileTask extends AsyncTask<Void, Void, Boolean> {

    private final FileRenameUseCase renamer;
    private final FileModel file;
    private final CreateCallback callback;

    public RenameFileTask(FileRenameUseCase renamer, FileModel file, CreateCallback callback) {
        this.renamer = renamer;
        this.file = file;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            renamer.execute(file);
            return true;
        } catch (Throwable tr) {
            Timber.e(tr, "Error renaming file");
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        callback.onResult(isSuccess);
    }

    @Override
    protected void onPreExecute() {
        new CountDownTimer(30000, 10000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (getStatus() == Status.RUNNING) {
                    callback.onTimeout();
                    // Cancelling also keeps onPostExecute from running, so a timed-out rename
                    // never reports onResult as well.
                    RenameFileTask.this.cancel(true);
                }
            }
        }.start();
    }
}
