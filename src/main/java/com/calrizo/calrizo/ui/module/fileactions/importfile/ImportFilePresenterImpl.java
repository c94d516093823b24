/*
 * Presents the screen that imports, copies or moves files into a chosen group or module. The
 * selection calls setSelectedGroup, setSelectedModule, setMode and setFileAction fill the
 * inherited moduleId along with pageMode and sectionId. The import calls then read those fields to
 * build an ImportSource and run an ImportTask, whose callback turns the success count into view
 * messages. A fragment list serves as this screen's own back stack. onFinish switches the default
 * Realm configuration when the session is authenticated, then shows the action label.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.data.interactors.files.importfile.ImportFileInteractor;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.domain.ImportSource;
import com.calrizo.calrizo.domain.ImportableFile;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.domain.repository.realm.module.ModuleDbRepository;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.ui.module.files.base.ModulePresenter;
import com.calrizo.calrizo.ui.module.fileactions.importfile.task.ImportCallback;
import com.calrizo.calrizo.ui.module.fileactions.importfile.task.ImportTask;
import com.calrizo.calrizo.file2.FileUtils;
import com.calrizo.calrizo.database.RealmConfigFactory;
import com.calrizo.raumgestalter.R;

import io.realm.Realm;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class ImportFilePresenterImpl extends ModulePresenter
        implements ImportFilePresenter {

    private final ImportFileView importFileView;
    private final ImportFileInteractor importInteractor;
    private final AuthSession authSession;
    private final ModuleDbRepository moduleRepository;
    private final AppSettings appSettings;
    /**
     * Package-private so ImportModeSetter can write it; importActionTextRes and onFinish read it
     * to pick the action label.
     */
    int importMode;
    private FileModel selectedFile;
    private GroupDb selectedGroup;
    private ModuleDb selectedModule;
    /**
     * -1 is the value before any setMode or setFileAction call; setMode sets sectionId back to
     * -1.
     */
    private int pageMode = -1;
    private int sectionId = -1;
    /**
     * Back stack of fragments for this screen: pushFragmentState appends, popFragmentState and
     * removeLastFragment drop from the end.
     */
    private List<Fragment> fragments = new ArrayList<>();

    ImportFilePresenterImpl(ImportFileView view, ImportFileInteractor importInteractor,
                            AuthSession authSession,
                            ModuleDbRepository moduleRepository,
                            AppSettings appSettings) {
        super(view, -1);
        this.importFileView = view;
        this.importInteractor = importInteractor;
        this.authSession = authSession;
        this.moduleRepository = moduleRepository;
        this.appSettings = appSettings;
    }

    /**
     * Shows loading, then runs an ImportTask whose callback reports the outcome to the view.
     * Anything thrown while building or starting the task is logged, shown as
     * error_creating_folder and followed by a refresh. Results that arrive through the callback
     * never reach that catch.
     */
    private void startImportTask(ImportSource importSource) {
        importFileView.showLoading();
        try {
            new ImportTask(importInteractor, importSource, new ImportCallback() {
                @Override
                public void onTimeout() {
                    importFileView.refreshData();
                    importFileView.showProgress(R.string.error_timeout_creating_folder);
                }

                @Override
                public void onImportFinished(int successCount, int totalCount) {
                    importFileView.refreshData();
                    // For example, 0 of 3 shows showFailedCount(3), since every file failed; 2 of
                    // 3 shows partial success; 3 of 3 shows success.
                    if (successCount == 0) {
                        importFileView.showFailedCount(totalCount);
                    } else if (successCount < totalCount) {
                        importFileView.showPartialSuccess();
                    } else if (successCount == totalCount) {
                        importFileView.showSuccess();
                    }
                    // In page mode 1 the selected module's page index is set to 1 after the result
                    // message is shown.
                    if (getMode() == 1) {
                        saveModulePageIndex(1);
                    }
                    importFileView.hideProgress();
                }

                @Override
                public void onDuplicateName(String fileName) {
                    // A duplicate name only shows an error naming that file; it neither refreshes
                    // the view nor hides progress.
                    importFileView.showImportError(fileName);
                }
            }).execute();

        } catch (Throwable t) {
            Timber.e(t, "Failed getting current folder path");
            importFileView.showProgress(R.string.error_creating_folder);
            importFileView.refreshData();
        }
    }

    /**
     * Looks up the module whose id getFileAction returns, so a module must be selected; otherwise
     * the call throws and the catch below only logs it. A managed Realm object can only be changed
     * inside a write transaction, so a managed result is first copied to an unmanaged object
     * before setPageIndex. The repository then saves it, and the Realm instance is closed when the
     * block exits.
     */
    private void saveModulePageIndex(int index) {
        try (Realm realm = Realm.getDefaultInstance()) {
            ModuleDb moduleDb = RealmQueries.getModuleById(getFileAction());

            if (moduleDb != null) {
                if (moduleDb.isManaged()) {
                    moduleDb = realm.copyFromRealm(moduleDb);
                }
                moduleDb.setPageIndex(index);

                moduleRepository.save(moduleDb);
            }

        } catch (Throwable e) {
            Timber.e(e, "Couldn't save module page");
        }
    }

    /**
     * moduleId, pageMode and sectionId are read now, so changing them after the import starts
     * does not affect these items. An empty list yields an ImportSource with no items.
     */
    private List<ImportableFile> buildImportItems(Context context, List<Uri> uris, FileModel folder) {
        List<ImportableFile> importItems = new ArrayList<>();

        for (Uri uri : uris) {
            // The folder is looked up again for every uri, so each item holds its own managed copy
            // of the folder.
            FileModel responseFolder = RealmQueries.getManagedFile(folder);
            ImportableFile importable = new ImportableFile(
                    uri,
                    FileUtils.resolveDisplayName(
                            context.getContentResolver(),
                            uri
                    ),
                    responseFolder,
                    true,
                    moduleId,
                    pageMode,
                    sectionId
            );
            importItems.add(importable);
        }

        return importItems;
    }

    @Override
    public void resetNavigation() {
        // Replaces the list rather than clearing it, so isRootLevel is false until the next push.
        fragments = new ArrayList<>();
    }

    @Override
    public void cancel() {

    }

    @Override
    public void startMultiImport(Context context, ArrayList<Uri> uris, FileModel folder) {
        // Stored so getTitle can return this folder's id.
        this.selectedFile = folder;
        ImportSource importSource = new ImportSource(buildImportItems(context, uris, folder));
        startImportTask(importSource);
    }

    @Override
    public boolean isFolderMode() {
        // True once any module is selected; it turns false again only when setSelectedGroup runs
        // in page mode 3.
        return this.selectedModule != null;
    }

    @Override
    public void setFileAction(int sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public void startImport(String fileName, ArrayList<Uri> uris, FileModel selectedFolder) {
        this.selectedFile = selectedFolder;
        // Acts only on exactly one uri; a null, empty or longer list starts nothing and shows no
        // loading. The given fileName is used as the name instead of resolving a display name.
        if (uris != null && uris.size() == 1) {
            FileModel responseFolder = RealmQueries.getManagedFile(selectedFolder);
            ImportSource importSource = new ImportSource(uris.get(0), fileName, responseFolder,
                    moduleId, pageMode, sectionId);
            startImportTask(importSource);
        }
    }

    @Override
    public void updateTitle() {
    }

    @Override
    public String getTitle() {
        // Null until startImport or startMultiImport has stored a folder.
        return selectedFile != null ? selectedFile.getId() : null;
    }


    @Override
    public boolean hasSelectedModule() {
        // True only when a module is selected and that module is a section.
        if (selectedModule == null) {
            return false;
        } else {
            return selectedModule.isSection();
        }
    }

    @Override
    public void setSelectedGroup(GroupDb group) {
        // Only page mode 3 drops the selected module, so in other modes a group and a module can
        // both be selected. setSelectedModule, by contrast, always clears the group.
        if (pageMode == 3) {
            selectedModule = null;
        }
        this.selectedGroup = group;
        // Overwrites any module id, so items built after this carry the group's id.
        moduleId = group.getId();
        // For example, with importMode 2 the title shows the move string together with the group's
        // name.
        importFileView.showTitle(
                importActionTextRes(),
                group.getName()
        );
    }

    private int importActionTextRes() {
        // Import mode 1 copies, 2 moves, anything else imports
        switch (importMode) {
            case 1:
                return R.string.copy;
            case 2:
                return R.string.move;
            default:
                return R.string.import_file;
        }
    }

    /**
     * Returns the section id stored by setFileAction, not a module id.
     */
    @Override
    public int getSelectedModuleId() {
        return sectionId;
    }

    @Override
    public boolean isGroupMode() {
        // Reflects the app setting only, not whether a group has been selected.
        return appSettings.isGroupFeatureEnabled();
    }


    @Override
    public void onFinish() {
        // Only with a non-empty client id and an authenticated session does this set the default
        // Realm configuration from the session's realm id. Later Realm.getDefaultInstance calls,
        // such as the one in saveModulePageIndex, then use that configuration.
        if (!TextUtils.isEmpty(authSession.getClientId())) {
            authSession.getAuth0Client();
            if (authSession.isAuthenticated()) {
                Realm.setDefaultConfiguration(RealmConfigFactory.createConfig(authSession.getRealmId()));
            }
        }

        // Same mode-to-label mapping as importActionTextRes, sent to showActionName instead of the
        // title.
        switch (importMode) {
            case 1:
                importFileView.showActionName(R.string.copy);
                break;
            case 2:
                importFileView.showActionName(R.string.move);
                break;
            default:
                importFileView.showActionName(R.string.import_file);
                break;
        }
        cancelNavigation();
    }

    @Override
    public void cancelNavigation() {
        // With the group feature on the view offers a continue button, otherwise it shows the
        // empty state.
        if (appSettings.isGroupFeatureEnabled()) {
            importFileView.showContinueButton();
        } else {
            importFileView.showEmptyState();
        }
    }

    @Override
    public int getFileAction() {
        // Precondition: setSelectedModule must have run, since there is no null check here.
        return selectedModule.getId();
    }

    @Override
    public void setSelectedModule(ModuleDb module) {
        // Clearing the group means getGroupId needs a fresh setSelectedGroup call after this.
        selectedGroup = null;
        selectedModule = module;
        moduleId = module.getId();
        importFileView.showTitle(
                importActionTextRes(),
                module.getModuleName()
        );
    }

    @Override
    public int getGroupId() {
        // Precondition: setSelectedGroup has run and no setSelectedModule has come after it.
        return selectedGroup.getId();
    }

    @Override
    public void pushFragmentState(Fragment active) {
        fragments.add(active);
    }

    @Override
    public boolean isRootLevel() {
        // Exactly one pushed fragment counts as root; an empty stack does not.
        return fragments.size() == 1;
    }


    @Override
    public int getMode() {
        return pageMode;
    }

    /**
     * Call before setFileAction, since this resets the chosen section id.
     */
    @Override
    public void setMode(int mode) {
        this.pageMode = mode;
        this.sectionId = -1;
    }

    @Override
    public Fragment popFragmentState() {
        // Drops the top fragment and returns the new top. For example, [A, B] returns A, while [A]
        // returns null and leaves the stack empty.
        removeLastFragment();
        if (!fragments.isEmpty()) {
            return fragments.get(fragments.size() - 1);
        }
        return null;
    }

    public void removeLastFragment() {
        // Does nothing on an empty stack, so extra pops are harmless.
        if (!fragments.isEmpty()) {
            fragments.remove(fragments.size() - 1);
        }
    }
}
