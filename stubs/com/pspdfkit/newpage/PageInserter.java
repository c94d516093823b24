// Stand-in for the PSPDFKit SDK (commercial, not served): the new-page dialog. It offers the
// document's page size (when given) and A4 in portrait and landscape, and returns an empty page of
// the chosen size. Page templates are listed by title but add nothing to the page.
package com.pspdfkit.newpage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pspdfkit.document.processor.NewPage;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PageInserter extends AppCompatDialogFragment {
    public static final String FRAGMENT_TAG = "com.pspdfkit.newpage.PageInserter.FRAGMENT_TAG";

    public interface PageInsertCallback {
        void onNewPageCreated(NewPage page);

        void onCancelled();
    }

    private final List<Size> sizes = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private PageInsertCallback callback;
    private boolean delivered;

    public static void show(FragmentManager fragmentManager, @Nullable Size documentPageSize, PageInsertCallback callback) {
        show(fragmentManager, documentPageSize, Collections.<PageTemplate>emptyList(), false, callback);
    }

    public static void show(FragmentManager fragmentManager, @Nullable Size documentPageSize, List<PageTemplate> pageTemplates,
                            boolean removeOriginals, PageInsertCallback callback) {
        PageInserter dialog = new PageInserter();
        if (documentPageSize != null) {
            dialog.addSize(documentPageSize, "Document");
        }
        dialog.addSize(NewPage.PAGE_SIZE_A4, "A4");
        dialog.addSize(NewPage.PAGE_SIZE_A4.toLandscape(), "A4 landscape");
        dialog.callback = callback;
        dialog.show(fragmentManager, FRAGMENT_TAG);
    }

    private void addSize(Size size, String label) {
        sizes.add(size);
        labels.add(String.format(Locale.US, "%s (%.0f x %.0f pt)", label, size.width, size.height));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(labels.toArray(new String[0]), (dialog, which) -> deliver(NewPage.emptyPage(sizes.get(which)).build()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> deliver(null))
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        deliver(null);
    }

    private void deliver(@Nullable NewPage page) {
        if (delivered || callback == null) {
            return;
        }
        delivered = true;
        if (page != null) {
            callback.onNewPageCreated(page);
        } else {
            callback.onCancelled();
        }
    }
}
