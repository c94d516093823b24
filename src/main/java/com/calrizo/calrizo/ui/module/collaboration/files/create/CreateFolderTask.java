/*
 * Creates a folder through FileRepository on a background thread and reports success or failure to
 * a CreateCallback. A 30-second timer started before execution calls onTimeout and cancels the
 * task with interruption if it is still running at that point.
 */
package com.calrizo.calrizo.ui.module.collaboration.files.create;

import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.calrizo.calrizo.domain.usecases.files.folders.CreateFolderParams;
import com.calrizo.calrizo.domain.usecases.files.folders.FileRepository;
import timber.log.Timber;

/**
 * A simple AsyncTask for folder creating.
 * Used to handle folder creating outside of UI.
 *
 */
public class CreateFolderTask extends AsyncTask<Void, Void, Boolean> {

    private final FileRepository creator;
    private final CreateFolderParams params;
    private final CreateCallback callback;

    public CreateFolderTask(FileRepository creator,
                            CreateFolderParams params,
                            CreateCallback callback) {
        this.creator = creator;
        this.params = params;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            creator.createFolder(params);
            // The pause comes after the folder is created, so a failure in createFolder skips it
            // and goes straight to the catch.
            Thread.sleep(200);
            return true;
        } catch (Throwable tr) {
            // Any throwable from creation or the sleep is logged and turned into a false result.
            Timber.e(tr, "Error creating new document");
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        // Runs on the UI thread with the background result; it is not called once the task has
        // been cancelled.
        callback.onResult(isSuccess);
    }

    @Override
    protected void onPreExecute() {

        new CountDownTimer(30000 /*30 sec*/, 10000 /*10 sec*/) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // RUNNING lasts until onPostExecute has run, so a task that already delivered its
                // result is not reported as timed out.
                if (getStatus() == Status.RUNNING) {
                    callback.onTimeout();
                    CreateFolderTask.this.cancel(true);
                }
            }
        }.start();
    }
}
