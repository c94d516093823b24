/*
 * Runs a module's sections screen, which has three parts: a section list pane, a header bar with
 * navigation arrows and a completion view, and a content pane. The content pane's child fragment
 * is chosen by the selected section's type; when there is nothing to show, it is an empty state or
 * a module-wide file list instead. A SectionsPresenter injected in initComponent holds the
 * selected section id. Arrow clicks, loading changes and view creation go through that presenter
 * and then through refreshContent or showSectionContent, which swap child fragments by tag in the
 * activity's fragment manager. The binding is set only in onViewCreated, so the helpers that touch
 * views need the view to exist. While attached, the fragment registers itself with
 * ModuleOverviewActivity, and it asks for storage permission before starting a sync.
 */
package com.calrizo.calrizo.ui.module.section;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.binding.SectionsBinding;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.FileSyncFragment;
import com.calrizo.calrizo.util.DialogFactory;
import com.calrizo.calrizo.util.ScreenTracker;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.TitleCheckDialog;
import com.calrizo.calrizo.ui.common.views.progress.ProgressDialogController;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.content.contentplaceholder.views.EmptyStateFragment;
import com.calrizo.calrizo.ui.module.content.contentplaceholder.views.NavigationArrowsView;
import com.calrizo.calrizo.ui.module.filelist.FileListFragment;
import com.calrizo.calrizo.ui.module.section3.SectionFragment;
import com.calrizo.calrizo.ui.module.sectionlist.SectionListFragment;
import com.calrizo.calrizo.ui.module.section.quiz.QuizSectionFragment;
import com.calrizo.calrizo.ui.module.section.text.TextSectionFragment;
import com.calrizo.raumgestalter.R;

import timber.log.Timber;

import java.util.List;

public class ModuleSectionFragment extends FileSyncFragment implements SectionView, NavigationArrowsView.OnArrowClickListener, SectionState, ProgressDialogController.CancelCallback {

    /**
     * Holds the last value given to setHasOptionsMenu; each child fragment created later receives
     * it, so new panes take on the current menu state.
     */
    private boolean optionsMenuEnabled = false;
    /**
     * Filled in during initComponent through SectionsFragmentInjector; most methods use it without
     * a null check, so injection must come before any lifecycle callback that reads it.
     */
    SectionsPresenter presenter;
    /**
     * Stays null until onViewCreated, so refreshContent, setPanelsVisibility,
     * updateNavigationArrows and setActionButtonState must not run before the view exists.
     */
    SectionsBinding sectionsBinding;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_content_placeholder;
    }

    @Override
    protected int getScreenAnalyticsId() {
        return 0;
    }

    @Override
    protected void initComponent(AppComponent component) {
        // SectionFragmentArgs wraps this fragment, so the module id, section id, folder and view
        // given to the presenter are all read from this fragment and its arguments.
        component.createModuleItemPresenter(new SectionFragmentArgs(this)).accept(this);
    }

    @Override
    public void showSection(SectionInfoDb section) {
        updateSectionHeader(section);
        notifyOverviewActivity();
    }

    @Override
    protected void setModules(List<Cancellable> moduleList) {
        // Adds the presenter to the base class's list of Cancellable modules, so it is handled
        // together with the fragment's other modules.
        moduleList.add(presenter);
    }

    @Override
    public boolean isReadOnly() {
        // Read-only holds only while the UI is active and a file section fragment sits under
        // FileListFragment.TAG; text, quiz or empty panes make this false.
        return isUiActive() && findFileFragment() != null;
    }

    public boolean canAccessContent() {
        return presenter.canAccess();
    }

    public boolean isInSelectMode() {
        return findFileFragment() != null && findFileFragment().isSelectionActive();
    }

    @Override
    public void setLoading(boolean loading) {
        // Loading rebuilds the whole screen through refreshContent rather than toggling a spinner;
        // the flag reaches EmptyStateFragment as forceUpdate when no section can be found.
        refreshContent(loading);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Makes this fragment the activity's SectionState, so the activity can ask isBusy and
        // isFinished while it is attached.
        registerWithActivity(this);
    }

    @Override
    public void onDetach() {
        // Resets to SectionState.NONE before detaching, so the activity stops querying a fragment
        // whose presenter and views are going away.
        registerWithActivity(SectionState.NONE);
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResumed();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the selected section id into the nested base bundle under arg_section_id, the
        // same key newInstance uses; if the base class stored no such bundle, nothing is saved.
        Bundle bundle = outState.getBundle("arg_base_bundle");
        if (bundle == null) {
            return;
        }
        bundle.putInt("arg_section_id", presenter.getSelectedSectionId());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding must be set before refreshContent, which reads sectionsBinding for panels,
        // arrows and the action button.
        sectionsBinding = SectionsBinding.bind(view);
        presenter.onFinish();
        // Builds the first content with loading false, so an empty state created here gets
        // forceUpdate false.
        refreshContent(false);

        if (getActivity() instanceof ModuleOverviewActivity) {
            ((ModuleOverviewActivity) getActivity()).refreshPage();
        }
    }

    @Override
    public void showProgress() {
        // Rebuilds only while the empty state is showing; refreshContent(true) then passes
        // forceUpdate true to a new EmptyStateFragment if there is still no section.
        if (findPlaceholderFragment() != null) {
            setLoading(true);
        }
    }

    @Override
    public void onFileSelected(FileModel file) {
    }

    void triggerFileAction() {
        if (findFileFragment() != null) {
            // The create sheet opens only when a file section fragment is present; for other
            // section types, the floating button click does nothing.
            findFileFragment().showCreateSheet();
        }
    }

    @Override
    public void onNext(int id) {
        // The arrow view supplies the target section id, and previous and next share the same
        // selection path.
        selectSectionById(id);
    }

    public void selectSectionById(int sectionId) {
        presenter.selectSection(sectionId);
        updateNavigationArrows();

        // Reads the id back from the presenter instead of using sectionId, so the header, list and
        // content follow whatever selection the presenter settled on.
        SectionInfoDb sectionInfo = presenter.findSection(presenter.getSelectedSectionId());
        showSectionListFor(sectionInfo);
        // Always passes true for the options menu and no selected file, whatever
        // optionsMenuEnabled holds; forceUpdate false matters only if the section is null.
        showSectionContent(sectionInfo, true, null, false);
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        // This fragment never adds a menu of its own; the flag is forwarded to the section list
        // and to the first content fragment found, checked in the order file, text, quiz,
        // e-learning.
        super.setHasOptionsMenu(false);
        if (hasMenu) {
            // The page title reads Notes or Content depending on the presenter's notes mode, and
            // it is set only when the menu is being enabled.
            host.setPageTitle(getString(presenter.isNotesMode() ? R.string.notes : R.string.content));
        }
        optionsMenuEnabled = hasMenu;
        if (findSectionListFragment() != null) {
            findSectionListFragment().setHasOptionsMenu(hasMenu);
        }
        if (findFileFragment() != null) {
            findFileFragment().setHasOptionsMenu(hasMenu);
        } else if (findTextFragment() != null) {
            findTextFragment().setHasOptionsMenu(hasMenu);
        } else if (findQuizFragment() != null) {
            findQuizFragment().setHasOptionsMenu(hasMenu);
        } else if (findELearningFragment() != null) {
            findELearningFragment().setHasOptionsMenu(hasMenu);
        }
    }

    void showSectionPicker() {
        if (getActivity() != null) {
            // Lists the presenter's sections in a bottom sheet with the current selection checked;
            // nothing is shown when the fragment is not attached to an activity.
            TitleCheckDialog dialog = TitleCheckDialog.newInstance(
                    getString(R.string.sections), 0,
                    CheckItem.fromSections(presenter.getSections()),
                    presenter.getSelectedSectionId()
            );
            dialog.show(getActivity().getSupportFragmentManager(), "customBottomSheet");
        }
    }

    @Override
    public void onPrevious(int id) {
        selectSectionById(id);
    }


    private void showSectionList(Fragment fragment) {
        try {
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            // The tag ContentSectionListFragment is the one findSectionListFragment looks up, so
            // the two must stay equal.
            transaction.replace(R.id.sections_list_placeholder, fragment, "ContentSectionListFragment");
            try {
                transaction.commit();
            } catch (Exception e) {
                // A failed commit is logged and swallowed, leaving the previous list fragment in
                // place.
                Timber.e(e, "Unable to commit %s", "ContentSectionListFragment");
            }
        } catch (Exception e) {
            // requireActivity throws when detached; that failure is also only logged, so
            // navigation silently does nothing.
            Timber.e(e, "Navigation failed!");
        }
    }

    private void notifyOverviewActivity() {
        if (getActivity() instanceof ModuleOverviewActivity) {
            ((ModuleOverviewActivity) getActivity()).updateCompleteSectionMenu();
        }
    }

    private void requestStoragePermission() {
        // Without a context, the permission request is skipped entirely.
        if (getContext() == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When the permission is missing, a rationale dialog is shown first if the system asks
            // for one; otherwise the system request is launched directly.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Show an expanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                DialogFactory.createOkCancelDialog(
                        getContext(),
                        "",
                        getContext().getString(R.string.storage_rationale),
                        (dialog, which) ->
                                onPermissionDialogClick(Manifest.permission.WRITE_EXTERNAL_STORAGE, dialog, which)
                ).show();
            } else {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else {
            // Only with the permission already granted does the sync get prepared and the /sync
            // screen get tracked.
            presenter.prepareSync();
            ScreenTracker.trackProfile(CalriZoEduApp.getInstance(), "/sync");
        }
    }

    private SectionInfoDb currentSection() {
        SectionInfoDb section = null;
        // Ids of 0 or below, such as the -1 default from the arguments, skip the lookup and fall
        // through to the module's first section.
        if (presenter.getSelectedSectionId() > 0) {
            section = RealmQueries.getSectionInfo(presenter.getSelectedSectionId());
        }
        if (section == null) {
            // This can still be null when the module has no sections, and showSectionContent then
            // shows the empty state.
            section = RealmQueries.getFirstSection(presenter.getModuleId());
        }
        return section;
    }

    /**
     * All Fragment: get file Fragment if available.
     *
     * @return the file Fragment if available
     */
    @Nullable
    private SectionFragment findFileFragment() {
        if (getActivity() == null) {
            return null;
        }
        // Looks up FileListFragment.TAG but casts to SectionFragment, because the file content
        // pane commits SectionFragment instances under that tag; any other fragment under the tag
        // gives null.
        Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag(FileListFragment.TAG);
        return f instanceof SectionFragment ? (SectionFragment) f : null;
    }

    /**
     * All Fragment: get section list Fragment if available.
     *
     * @return the section list Fragment if available
     */
    @Nullable
    private SectionListFragment findSectionListFragment() {
        if (getActivity() == null) {
            return null;
        }
        // All lookups use the activity's support fragment manager, where showSectionList and
        // replaceFragment commit, not this fragment's child manager.
        Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag("ContentSectionListFragment");
        return f instanceof SectionListFragment ? (SectionListFragment) f : null;
    }

    /**
     * AllFragment: get text Fragment if available.
     *
     * @return the text Fragment if available
     */
    @Nullable
    private TextSectionFragment findTextFragment() {
        if (getActivity() == null) {
            return null;
        }
        Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag(TextSectionFragment.TAG);
        return f instanceof TextSectionFragment ? (TextSectionFragment) f : null;
    }

    /**
     * All Fragment: get e-Learning Fragment if available.
     *
     * @return the e-learning Fragment if available
     */
    @Nullable
    private com.calrizo.calrizo.ui.module.section2.SectionFragment findELearningFragment() {
        if (getActivity() == null) {
            return null;
        }
        Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag(com.calrizo.calrizo.ui.module.section2.SectionFragment.TAG);
        return f instanceof com.calrizo.calrizo.ui.module.section2.SectionFragment ? (com.calrizo.calrizo.ui.module.section2.SectionFragment) f : null;
    }

    /**
     * All Fragment: get placeholder Fragment if available.
     *
     * @return the placeholder Fragment if available
     */
    @Nullable
    private EmptyStateFragment findPlaceholderFragment() {
        if (getActivity() == null) {
            return null;
        }
        Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag(EmptyStateFragment.TAG);
        return f instanceof EmptyStateFragment ? (EmptyStateFragment) f : null;
    }

    /**
     * AllFragment: get quiz Fragment if available.
     *
     * @return the quiz Fragment if available
     */
    @Nullable
    private QuizSectionFragment findQuizFragment() {
        if (getActivity() == null) {
            return null;
        }
        Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag(QuizSectionFragment.TAG);
        return f instanceof QuizSectionFragment ? (QuizSectionFragment) f : null;
    }

    private void setPanelsVisibility(int visible) {
        if (sectionsBinding.sectionsCompleteBar != null) {
            sectionsBinding.sectionsCompleteBar.getRoot().setVisibility(visible);
            // The completion view is shown only when the panels are visible and isBusy holds, for
            // example hidden in preview mode even with panels showing.
            sectionsBinding.sectionsCompleteBar.completeSectionView.setVisibility(isBusy() && visible == View.VISIBLE ? View.VISIBLE : View.GONE);
        }
        if (sectionsBinding.arrowLayout != null) {
            sectionsBinding.arrowLayout.setVisibility(visible);
        }
        if (sectionsBinding.sectionsDivider != null) {
            sectionsBinding.sectionsDivider.setVisibility(visible);
        }
        if (sectionsBinding.sectionsListPlaceholder != null) {
            sectionsBinding.sectionsListPlaceholder.setVisibility(visible);
        }
        if (sectionsBinding.layoutWeight != null) {
            // With a weight sum of 3, hidden panels give the list 0 and the content 3, so the
            // content fills the row; visible panels give the list 2 and the content 1.
            sectionsBinding.layoutWeight.setWeightSum(3);
        }
        if (visible == View.GONE) {
            // Layout params are replaced only when the content pane already has LinearLayout
            // params.
            if (sectionsBinding.sectionsPlaceholder.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                if (sectionsBinding.sectionsListPlaceholder != null) {
                    sectionsBinding.sectionsListPlaceholder.setLayoutParams(weightedParams(0));
                }
                sectionsBinding.sectionsPlaceholder.setLayoutParams(weightedParams(3));
            }
        } else {
            if (sectionsBinding.sectionsPlaceholder.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                if (sectionsBinding.sectionsListPlaceholder != null) {
                    sectionsBinding.sectionsListPlaceholder.setLayoutParams(weightedParams(2));
                }
                sectionsBinding.sectionsPlaceholder.setLayoutParams(weightedParams(1));
            }
        }
    }

    private LinearLayout.LayoutParams weightedParams(float weight) {
        // Matches the parent's width and wraps the content's height, so only the weight decides
        // the split along the row.
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
    }

    private void registerWithActivity(SectionState state) {
        // Checks the context rather than getActivity, so registration happens only when the
        // attached context is the overview activity itself.
        if (getContext() instanceof ModuleOverviewActivity) {
            ((ModuleOverviewActivity) getContext()).setSectionPresenter(state);
        }
    }

    private void refreshContent(boolean isLoading) {
        FileModel selectedFile;
        // Prefers the file fragment's selection, so a file chosen before a rebuild stays selected;
        // otherwise the presenter's current file is used.
        if (findFileFragment() != null) {
            selectedFile = findFileFragment().getSelectedFile();
        } else {
            selectedFile = presenter.getCurrentFile();
        }
        if (presenter.isContentAvailable()) {
            setPanelsVisibility(View.VISIBLE);
            bindArrowsListener();
            SectionInfoDb sectionInfo = currentSection();
            showSectionListFor(sectionInfo);
            // The content pane receives the remembered menu state and the loading flag as
            // forceUpdate.
            showSectionContent(sectionInfo, optionsMenuEnabled, selectedFile, isLoading);
        } else {
            setPanelsVisibility(View.GONE);
            // Without section content, a module-wide file list is shown with section id -1, and
            // panels are hidden.
            replaceFragment(FileListFragment.TAG, SectionFragment.newInstance(
                    presenter.getModuleId(),
                    -1,
                    selectedFile,
                    optionsMenuEnabled
            ));
            setActionButtonState(true);
        }
        // Click listeners are set again on every refresh, so they stay bound after the content is
        // rebuilt.
        sectionsBinding.fabCreate.setOnClickListener(this::onContentButtonClick);
        if (sectionsBinding.sectionsCompleteBar != null) {
            sectionsBinding.sectionsCompleteBar.sectionsBar.setOnClickListener(this::onOptionsButtonClick);
        }
    }

    private void showSectionListFor(SectionInfoDb sectionInfo) {
        // A new list fragment is committed on every call, even when the same section is shown
        // again.
        if (sectionsBinding.sectionsListPlaceholder != null && sectionInfo != null) {
            showSectionList(SectionListFragment.newInstance(presenter.getModuleId(), sectionInfo.getId(), optionsMenuEnabled));
        }
    }

    private void onPermissionDialogClick(String permission, DialogInterface dialog, int which) {
        permissionLauncher.launch(permission);
    }

    private void onContentButtonClick(View v) {
        triggerFileAction();
    }

    private void onOptionsButtonClick(View v) {
        showSectionPicker();
    }

    // Register the permissions callback, which handles the user's response to the
// system permissions dialog. Save the return value, an instance of
// ActivityResultLauncher, as an instance variable.
    ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> onPermissionResult(isGranted));

    /**
     * Only a grant checks the permission again and starts the sync; a denial ends the request.
     */
    private void onPermissionResult(Boolean isGranted) {
        // Check again; the sync starts once the permission is granted.
        if (Boolean.TRUE.equals(isGranted)) {
            requestStoragePermission();
        }
    }

    private void onSectionDataChanged(boolean deleted) {
        // The deleted flag is ignored; any change reported by the completion view makes the
        // presenter reload the section data.
        presenter.onSectionDataChanged();
    }

    private void showSectionContent(@Nullable SectionInfoDb sectionInfo, boolean optionsMenuEnabled, FileModel selectedFile, boolean forceUpdate) {
        if (sectionInfo != null) {
            // Selects the section in the presenter first, so the header, arrows and isBusy read
            // the new id.
            presenter.selectSection(sectionInfo.getId());
            updateSectionHeader(sectionInfo);
            updateNavigationArrows();
            notifyOverviewActivity();
            // Types are checked in the order text, file, quiz, e-learning; only the file type
            // passes selectedFile and turns on the action button.
            if (sectionInfo.isTextType()) {
                replaceFragment(TextSectionFragment.TAG, TextSectionFragment.newInstance(
                        presenter.getModuleId(),
                        sectionInfo.getId(),
                        null,
                        optionsMenuEnabled
                ));
                setActionButtonState(false);
            } else if (sectionInfo.isFileType()) {
                replaceFragment(FileListFragment.TAG, SectionFragment.newInstance(
                        presenter.getModuleId(),
                        sectionInfo.getId(),
                        selectedFile,
                        optionsMenuEnabled
                ));
                setActionButtonState(true);
            } else if (sectionInfo.isQuizType()) {
                replaceFragment(QuizSectionFragment.TAG, QuizSectionFragment.newInstance(
                        presenter.getModuleId(),
                        sectionInfo.getId(),
                        optionsMenuEnabled
                ));
                setActionButtonState(false);
            } else if (sectionInfo.isELearningType()) {
                replaceFragment(com.calrizo.calrizo.ui.module.section2.SectionFragment.TAG, com.calrizo.calrizo.ui.module.section2.SectionFragment.newInstance(
                        presenter.getModuleId(),
                        sectionInfo.getId(),
                        optionsMenuEnabled
                ));
                setActionButtonState(false);
            } else {
                // Other types are shown in the file section without a file
                replaceFragment(FileListFragment.TAG, SectionFragment.newInstance(
                        presenter.getModuleId(),
                        sectionInfo.getId(),
                        null,
                        optionsMenuEnabled
                ));
                setActionButtonState(false);
            }
        } else {
            setPanelsVisibility(View.GONE);
            replaceFragment(EmptyStateFragment.TAG, EmptyStateFragment.newInstance(forceUpdate));
            // The empty state keeps the action button requested, but setActionButtonState shows it
            // only if isFileSectionReady holds.
            setActionButtonState(true);
        }
    }

    private void replaceFragment(String tag, Fragment fragment) {
        try {
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            // Every content type uses the same pane, sections_placeholder, so each commit replaces
            // whichever section fragment was there before; the tag is what the find methods look
            // up.
            transaction.replace(R.id.sections_placeholder, fragment, tag);
            try {
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e, "Unable to commit %s", tag);
            }
        } catch (Exception e) {
            Timber.e(e, "Navigation failed!");
        }
    }

    public static ModuleSectionFragment newInstance(
            int moduleId,
            @Nullable FileModel folder,
            int sectionId
    ) {
        ModuleSectionFragment section = new ModuleSectionFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("arg_module", moduleId);
        // Stores only the folder id, and SectionFragmentArgs reloads the folder from Realm by that
        // id; a null folder stores null.
        arguments.putString("arg_folder", folder == null ? null : folder.getId());
        arguments.putInt("arg_section_id", sectionId);
        section.setArguments(arguments);
        return section;
    }

    private void updateNavigationArrows() {
        if (sectionsBinding.arrowLayout != null) {
            // Positions come from the presenter's navigation ids together with the selected id, so
            // the arrows must be updated after every change of selection.
            sectionsBinding.arrowLayout.setPositions(presenter.getNavigationIds(), presenter.getSelectedSectionId());
        }
    }

    private void bindArrowsListener() {
        if (sectionsBinding.arrowLayout != null) {
            sectionsBinding.arrowLayout.setListener(this);
        }
    }

    private void updateSectionHeader(@NonNull SectionInfoDb sectionInfo) {
        updateNavigationArrows();
        if (sectionsBinding.sectionsCompleteBar != null) {
            // The bar shows the section's sort value as its count next to its name.
            sectionsBinding.sectionsCompleteBar.sectionsBar.setTitleAndCount(sectionInfo.getSort(), sectionInfo.getName());
            sectionsBinding.sectionsCompleteBar.sectionsBar.setSelectedState(presenter.canEdit(), presenter.isOffline());
        }
        if (sectionsBinding.sectionsCompleteBar != null) {
            // The completion view receives the busy state, the offline flag and a callback that
            // reloads data when the section changes.
            sectionsBinding.sectionsCompleteBar.completeSectionView.setSectionState(isBusy(), presenter.isOffline(), this::onSectionDataChanged);
        }
        showSectionListFor(sectionInfo);
    }

    // Ready if there is no section content, or the selected section exists and is accessible
    private boolean isFileSectionReady() {
        if (presenter.isContentAvailable()) {
            SectionInfoDb sectionInfo = presenter.findSection(presenter.getSelectedSectionId());
            // A selected section must exist and pass both hasAccess and canAccess; otherwise the
            // create button stays hidden.
            return sectionInfo != null && presenter.hasAccess() && canAccessContent();
        }
        return true;
    }

    private void setActionButtonState(boolean fileSectionOrPlaceHolder) {
        if (getActivity() instanceof ModuleOverviewActivity) {
            ((ModuleOverviewActivity) getActivity()).hideSelectMode(fileSectionOrPlaceHolder);
        }
        // For example, a text section passes false and hides the button, while a file section
        // whose selected id the presenter cannot find also hides it.
        if (fileSectionOrPlaceHolder && isFileSectionReady()) {
            sectionsBinding.fabCreate.show();
        } else {
            sectionsBinding.fabCreate.hide();
        }
    }

    @Override
    public boolean isBusy() {
        // All five conditions must hold, so a preview or restricted module, or a missing selected
        // section, makes this false.
        return presenter.isEnrolled()
                && presenter.findSection(presenter.getSelectedSectionId()) != null
                && canAccessContent()
                && !presenter.isPreview() && !presenter.isRestricted();
    }

    @Override
    public boolean isFinished() {
        // The finished state is reported simply as the presenter's offline flag.
        return presenter.isOffline();
    }

    public void retryStoragePermission() {
        // Runs the full permission check again, ending in a sync when the permission is granted.
        requestStoragePermission();
    }

}
