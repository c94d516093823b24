/*
 * Imports the files of an ImportSource one by one on a background thread and reports the outcome
 * through ImportCallback. A duplicate name aborts the import with the -3 marker, while other
 * failures end the loop early and keep the count so far. onPostExecute passes that count together
 * with the source's selection size. A 30-second timer started in onPreExecute can cancel a task
 * that is still running.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.task;

import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.calrizo.calrizo.data.interactors.files.importfile.DuplicateNameException;
import com.calrizo.calrizo.data.interactors.files.importfile.ImportFileInteractor;
import com.calrizo.calrizo.domain.ImportSource;
import com.calrizo.calrizo.domain.ImportableFile;

import java.util.List;
import timber.log.Timber;

public class ImportTask extends AsyncTask<Void, Void, Integer> {

    private final ImportCallback callback;
    private final ImportFileInteractor importer;
    private final ImportSource source;

    public ImportTask(ImportFileInteractor importer, ImportSource source, ImportCallback callback) {
        this.importer = importer;
        this.source = source;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        try {
            List<ImportableFile> files = source.getFiles();
            int importedCount = 0;
            try {
                importedCount = 0;
                for (ImportableFile file : files) {
                    try {
                        importer.execute(file);
                        importedCount++;
                    } catch (DuplicateNameException e) {
                        // Called on the background thread, unlike onImportFinished, which runs on
                        // the main thread from onPostExecute.
                        callback.onDuplicateName(file.getName());
                        // -3 marks an import aborted because of a duplicate name
                        return -3;
                    }
                }
            } catch (Throwable t) {
                // Any other failure stops the loop but keeps the count: with 5 files and the third
                // failing, 2 is returned.
                Timber.e(t, "Error importing new document");
            }

            Thread.sleep(200);

            return importedCount;
        } catch (Throwable t) {
            // Reached if getFiles or the sleep throws; an interrupt from cancel(true) during the
            // sleep lands here and 0 is returned.
            Timber.e(t, "Error importing documents");
        }

        return 0;
    }

    @Override
    protected void onPostExecute(Integer importedCount) {
        // importedCount is the number actually imported, while selectionSize comes from the source,
        // for example 2 of 5.
        final int selectionSize = source.getSelectionSize();
        // For -3 only onDuplicateName has reported, so onImportFinished is skipped.
        if (importedCount != -3) {
            callback.onImportFinished(importedCount, selectionSize);
        }
    }

    @Override
    protected void onPreExecute() {
        // Cancels the import if it is still running after 30 seconds.
        new CountDownTimer(30000L, 10000L) {

            @Override
            public void onTick(long l) {
                // ignore
            }

            @Override
            public void onFinish() {
                if (getStatus() == Status.RUNNING) {
                    callback.onTimeout();
                    ImportTask.this.cancel(true);
                }
            }
        }.start();
    }
}
