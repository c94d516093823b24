package com.pspdfkit.newpage;

import androidx.fragment.app.FragmentManager;

import com.pspdfkit.document.processor.NewPage;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.utils.Size;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * A page loader that provides new pages through {@link PageInserter}.
 */
public final class NewPageLoader implements PageLoader {

    /**
     * Held weakly so this loader does not keep the fragment manager alive; loadPage cancels once
     * it has been collected.
     */
    private final WeakReference<FragmentManager> fragmentManagerRef;
    private final List<PageTemplate> pageTemplates;
    private Size pageSize;
    private final boolean removeOriginals;

    /**
     * Creates a new NewPageLoader instance.
     *
     * @param fragmentManager The fragment manager passed to the page inserter.
     * @param pageSize The target page size.
     */
    public NewPageLoader(FragmentManager fragmentManager, Size pageSize) {
        this(fragmentManager, pageSize, null);
    }

    /**
     * Creates a new NewPageLoader instance.
     *
     * @param fragmentManager The fragment manager passed to the page inserter.
     * @param pageSize The target page size.
     * @param pageTemplates The pageTemplates used for the new page, or null for none.
     */
    public NewPageLoader(FragmentManager fragmentManager, Size pageSize, List<PageTemplate> pageTemplates) {
        this(fragmentManager, pageSize, pageTemplates, false);
    }

    /**
     * Creates a new NewPageLoader instance.
     *
     * @param fragmentManager The fragment manager passed to the page inserter.
     * @param pageSize The target page size.
     * @param pageTemplates The pageTemplates used for the new page, or null for none.
     * @param removeOriginals Flag passed on to the page inserter.
     */
    public NewPageLoader(FragmentManager fragmentManager, Size pageSize, List<PageTemplate> pageTemplates, boolean removeOriginals) {
        Preconditions.requireArgumentNotNull(fragmentManager, "fragmentManager");
        this.fragmentManagerRef = new WeakReference<>(fragmentManager);
        this.pageSize = pageSize;
        // A null template list is replaced by an empty one, so the inserter never receives null. A
        // non-null list is kept by reference, so later changes by the caller show up here.
        if (pageTemplates == null) {
            this.pageTemplates = Collections.emptyList();
        } else {
            this.pageTemplates = pageTemplates;
        }
        this.removeOriginals = removeOriginals;
    }

    @Override public void loadPage(PageLoadCallback callback) {
        Preconditions.requireArgumentNotNull(callback, "callback", null);
        FragmentManager fragmentManager = fragmentManagerRef.get();
        // The callback is cancelled instead of showing the inserter when no fragment manager
        // remains or when its state is already saved.
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            callback.onCancelled();
            return;
        }

        // Each inserter result is forwarded to the caller's callback, and a created page is
        // reported as ready.
        PageInserter.show(fragmentManager, pageSize, pageTemplates, removeOriginals, new PageInserter.PageInsertCallback() {
            @Override
            public void onCancelled() {
                callback.onCancelled();
            }

            @Override
            public void onNewPageCreated(NewPage newPage) {
                callback.onNewPageReady(newPage);
            }
        });
    }
}
