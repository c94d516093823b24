/*
 * onViewCreated binds the view, takes the activity as list listener when it can, and calls
 * showContent. Swipe-to-refresh reruns showContent and then calls onCleared, while the sync layout
 * and the sync menu item call the listener's onRefresh instead. showContent gets a file from
 * findTextFile and reads it with readTextFile. It then shows either the content view or one of
 * three empty messages. Ids and the folder are read from the arguments on each call and looked up
 * through RealmQueries; only the binding and the listener are kept as fields.
 */
package com.calrizo.calrizo.ui.module.section.text;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrizo.calrizo.base.BaseFragment;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.binding.SwipeContentTextBinding;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.module.files.list.callbacks.ListEventListener;
import com.calrizo.raumgestalter.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import timber.log.Timber;

/**
 * Shows a text section: the first synced text or HTML file in the section's folder goes into the
 * content view. Without one, the empty text shows, with the sync layout and the pending file count
 * when files wait for sync.
 */
public class TextSectionFragment extends BaseFragment {

    public static final String TAG = TextSectionFragment.class.getName();

    private static final String ARG_MODULE = "arg_module";
    private static final String ARG_SECTION_ID = "arg_section_id";
    private static final String ARG_FOLDER = "arg_folder";
    private static final String ARG_MENU_OPTION = "arg_menu_option";

    /**
     * Null until onViewCreated; showContent returns early while it is null.
     */
    SwipeContentTextBinding binding;

    /**
     * The host activity when it listens for list events; the no-op listener otherwise.
     */
    private ListEventListener listListener = ListEventListener.NO_OP;

    /**
     * The folder is stored by id only; a null folder means the section's root folder.
     */
    public static TextSectionFragment newInstance(int moduleId, int sectionId, @Nullable FileModel folder, boolean withMenu) {
        TextSectionFragment fragment = new TextSectionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MODULE, moduleId);
        args.putInt(ARG_SECTION_ID, sectionId);
        args.putString(ARG_FOLDER, folder == null ? null : folder.getId());
        args.putBoolean(ARG_MENU_OPTION, withMenu);
        fragment.setArguments(args);
        return fragment;
    }

    private int getModuleId() {
        // -1 when the arguments or the key are missing; getSectionId uses the same default.
        return getArguments() == null ? -1 : getArguments().getInt(ARG_MODULE, -1);
    }

    private int getSectionId() {
        return getArguments() == null ? -1 : getArguments().getInt(ARG_SECTION_ID, -1);
    }

    @Nullable
    private FileModel getFolder() {
        String id = getArguments() == null ? null : getArguments().getString(ARG_FOLDER, null);
        // Resolved through RealmQueries on every call, not cached.
        return id == null ? null : RealmQueries.getFileById(id);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_text_type;
    }

    @Override
    protected int getScreenAnalyticsId() {
        // The module id doubles as the analytics screen id.
        return getModuleId();
    }

    @Override
    protected void initComponent(AppComponent component) {
        component.injectTextSection(this);
    }

    /**
     * No presenters or other cancellables belong to this screen, so the list is left as it is.
     */
    @Override
    protected void setModules(List<Cancellable> modules) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = SwipeContentTextBinding.bind(view);
        // When the activity does not implement ListEventListener, the field stays NO_OP, so later
        // calls need no null check.
        if (getActivity() instanceof ListEventListener) {
            listListener = (ListEventListener) getActivity();
        }
        binding.swipeContentText.setOnRefreshListener(this::onRefresh);
        binding.emptySyncLayout.setOnClickListener(v -> listListener.onRefresh());
        // The menu appears only when newInstance was given withMenu true; missing arguments mean
        // no menu.
        if (getArguments() != null && getArguments().getBoolean(ARG_MENU_OPTION, false)) {
            setHasOptionsMenu(true);
        }
        showContent();
    }

    @Override
    public void onDestroyView() {
        // Drops the reference to the activity once the view is gone; until onViewCreated runs
        // again, calls go to the no-op listener.
        listListener = ListEventListener.NO_OP;
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        SectionInfoDb section = RealmQueries.getSectionInfo(getSectionId());
        String title = section == null ? null : section.getName();
        // A missing section or an empty or null name falls back to the generic content title.
        host.setPageTitle(TextUtils.isEmpty(title) ? getString(R.string.content) : title);
        // Only action_sync from this menu is handled here; other items go to the superclass.
        inflater.inflate(R.menu.menu_quiz_section, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_sync) {
            listListener.onRefresh();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onRefresh() {
        // The content is re-read from disk before the spinner stops, and only then is the activity
        // notified.
        showContent();
        binding.swipeContentText.setRefreshing(false);
        listListener.onCleared();
    }

    private void showContent() {
        if (binding == null) {
            return;
        }
        String html = readTextFile(findTextFile());
        // Hidden first, because only the pending-files branch below shows it again.
        binding.emptySyncLayout.setVisibility(View.GONE);
        if (html != null) {
            binding.viewContentText.setItem(html);
            binding.viewContentText.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            return;
        }
        SectionInfoDb section = RealmQueries.getSectionInfo(getSectionId());
        int pending = RealmQueries.countPendingFiles(1, getModuleId());
        // Unpublished takes precedence: an unpublished section with 3 pending files shows the
        // not-published text and no sync layout.
        if (section != null && !section.isPublished()) {
            binding.emptyText.setText(R.string.section_not_published_yet);
        } else if (pending > 0) {
            binding.emptyText.setText(R.string.files_available_for_sync);
            binding.emptySyncLayout.setVisibility(View.VISIBLE);
            // Example: 3 pending files show "3" in the badge.
            binding.fileBadgeCount.setText(String.valueOf(pending));
        } else {
            binding.emptyText.setText(R.string.folder_empty);
        }
        binding.viewContentText.setVisibility(View.GONE);
        binding.emptyText.setVisibility(View.VISIBLE);
    }

    /**
     * The first synced file of the section's folder whose name ends in .html, .htm or .txt and
     * whose local copy exists.
     */
    @Nullable
    private File findTextFile() {
        for (FileModel file : RealmQueries.getFilesInFolder(getSectionId(), getModuleId(), getFolder())) {
            // A null name becomes empty and so fails the extension test; lower-casing lets ".HTML"
            // or ".TXT" match.
            String name = file.getName() == null ? "" : file.getName().toLowerCase();
            // Skips folders, files whose status is not 1, entries without a local path, and other
            // extensions.
            if (!file.isFile() || file.getFileStatus() != 1 || file.getAbsoluteFilePath() == null
                    || !(name.endsWith(".html") || name.endsWith(".htm") || name.endsWith(".txt"))) {
                continue;
            }
            File local = new File(file.getAbsoluteFilePath());
            // An entry whose local copy is missing is skipped and the search goes on to the next
            // match, so a later file can still be shown.
            if (local.isFile()) {
                return local;
            }
        }
        // No match sends showContent to its empty-state branch.
        return null;
    }

    /**
     * HTML files are returned as they are; plain text is escaped and keeps its line breaks. Null
     * when there is no file or it cannot be read.
     */
    @Nullable
    private static String readTextFile(@Nullable File file) {
        if (file == null) {
            return null;
        }
        try {
            // Reads the whole file into memory and decodes it as UTF-8.
            String text = new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            if (file.getName().toLowerCase().endsWith(".txt")) {
                // Example: "a<b" followed by a newline and "c" becomes "a&lt;b<br>c", so the text
                // shows literally with its line breaks.
                return TextUtils.htmlEncode(text).replace("\n", "<br>");
            }
            return text;
        } catch (IOException e) {
            // A read failure is logged and treated like a missing file, giving the empty state.
            Timber.e(e, "Unable to read %s", file);
            return null;
        }
    }
}
