/*
 * Runs one FileRenameUseCase call off the main thread for the given FileModel and reports to
 * CreateCallback whether it returned a model. Any Throwable becomes a false result and is logged.
 * onPreExecute starts a 30 second timer before the background work begins. If the task is still
 * RUNNING when the timer ends, the callback gets onTimeout and the task is cancelled with
 * interruption.
 */
package com.calrizo.calrizo.ui.module.section.files.create;

import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.d.i.g.filerename2.FileRenameUseCase;
import com.calrizo.calrizo.ui.module.collaboration.files.create.CreateCallback;
import timber.log.Timber;

public class CreateDocumentTask extends AsyncTask<Void, Void, Boolean> {

    private final FileRenameUseCase repository;
    private final CreateCallback callback;
    private final FileModel file;

    public CreateDocumentTask(FileRenameUseCase repository, FileModel file, CreateCallback callback) {
        this.repository = repository;
        this.file = file;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            FileModel doc = repository.execute(file);
            Thread.sleep(200);
            // A null model from the use case counts as failure, the same as a thrown error.
            return doc != null;
        } catch (Throwable t) {
            Timber.e(t, "Error creating new document");
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        callback.onResult(result);
    }

    @Override
    protected void onPreExecute() {
        timeout();
    }

    // Reports a timeout and cancels the task if it is still running after 30 seconds.
    private void timeout() {
        CountDownTimer timer = new CountDownTimer(30 * 1000, 10 * 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (getStatus() == Status.RUNNING) {
                    callback.onTimeout();
                    // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so a
                    // timed-out task reports onTimeout but never onResult.
                    CreateDocumentTask.this.cancel(true);
                }
            }
        };
        timer.start();
    }
}
