/*
 * Runs a FileProcessor request on a background thread and reports whether it finished without
 * throwing. onPreExecute starts a 30-second timer on the UI thread; if the task is still running
 * when it fires, the callback gets onTimeout and the task is cancelled.
 */
package com.calrizo.calrizo.ui.module.collaboration.files.create;

import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.calrizo.calrizo.files.processing.FileProcessingRequest;
import com.calrizo.calrizo.files.processing.FileProcessor;
import timber.log.Timber;

/**
 * A simple AsyncTask for document creating.
 * Used to handle document creating outside of UI.
 *
 */
public class CreateDocumentTask extends AsyncTask<Void, Void, Boolean> {

    private final FileProcessor creator;
    private final FileProcessingRequest document;
    private final CreateCallback callback;

    public CreateDocumentTask(FileProcessor creator,
                              FileProcessingRequest document,
                              CreateCallback callback) {
        this.creator = creator;
        this.document = document;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            creator.execute(document);
            // A short pause after the work, before the result is posted. Interrupting this sleep
            // on cancel lands in the catch below.
            Thread.sleep(200);
            return true;
        } catch (Throwable tr) {
            // Any throwable, including errors and interruption, becomes a false result rather than
            // crashing the worker.
            Timber.e(tr, "Error creating new document");
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        // AsyncTask skips this on a cancelled task, so a timed-out run never also reports
        // onResult.
        callback.onResult(isSuccess);
    }

    @Override
    protected void onPreExecute() {

        // The 10-second tick interval is unused because onTick is empty; only onFinish matters.
        new CountDownTimer(30000 /*30 sec*/, 10000 /*10 sec*/) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The timer is never stopped when the work ends, so this status check keeps a
                // finished task from also reporting a timeout.
                if (getStatus() == Status.RUNNING) {
                    callback.onTimeout();
                    CreateDocumentTask.this.cancel(true);
                }
            }
        }.start();
    }
}
