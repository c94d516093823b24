/*
 * Runs the flow for importing files shared into the app. It reads the shared URIs from an
 * ACTION_SEND or ACTION_SEND_MULTIPLE intent, lets the user step through module, section, group
 * and folder choosers, and hands the chosen target to the presenter for import. The chooser and
 * folder fragments report back through ImportFileListener. Each forward step records the new
 * fragment with presenter.pushFragmentState before swapping it into the container, and back
 * navigation pops that presenter-held stack. The presenter drives the screen through
 * ImportFileView callbacks, ending in hideProgress, which rebuilds a task stack for the
 * destination and closes this activity.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile;

import android.app.AlertDialog;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calrizo.calrizo.binding.ActivityImportFileBinding;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.group.actions.GroupsFragment;
import com.calrizo.calrizo.util.DialogFactory;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListActivity;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewActivity;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationActivity;
import com.calrizo.calrizo.ui.module.files.base.BaseModuleActivity;
import com.calrizo.calrizo.ui.module.files.base.ModulePresenter;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleFragment;
import com.calrizo.calrizo.ui.module.fileactions.importfile.create.CreateItemFragment;
import com.calrizo.calrizo.ui.module.fileactions.importfile.moduleselect.adapter.ModuleSelectItemModel;
import com.calrizo.raumgestalter.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * Serves as both the presenter's view and the listener for navigation callbacks, so most methods
 * here either react to presenter output or change presenter state and the container fragment.
 */
public class ImportFileActivity extends BaseModuleActivity<ActivityImportFileBinding>
        implements ImportFileView, ImportFileListener
{

    /**
     * Filled by initComponent through the ImportFile subcomponent. ImportFileActivityInjector can
     * also set it directly, which is why it is package-visible.
     */
    @Inject
    ImportFilePresenter presenter;

    public static final String ARG_MODULE = "arg_module";
    /**
     * Read back by ImportFileModule.provideFileAction to supply the injected file-action value.
     */
    public static final String ARG_FILE_ACTION = "arg_file_action";
    /**
     * Key under which createIntent stores the FileModel list.
     */
    private static final String ARG_GROUP = "arg_group";

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_import_file;
    }

    @Override
    protected ActivityImportFileBinding createBinding() {
        return ActivityImportFileBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getAnalyticsId() {
        return 0;
    }

    /**
     * Packs the module id, the file list and the file action into one extras bundle. ArrayList is
     * Serializable, so the list can go in through putSerializable. ImportFileModule needs these
     * extras, because provideFileAction throws if the launch intent has none.
     */
    public static Intent createIntent(@NonNull Context context, int moduleId, ArrayList<FileModel> files, int fileAction)
    {
        Intent intent = new Intent(context, ImportFileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_MODULE, moduleId);
        bundle.putSerializable(ARG_GROUP, files);
        bundle.putInt(ARG_FILE_ACTION, fileAction);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Greys out the confirm button and blocks clicks on it. showTitle does this whenever no folder
     * name is known, so nothing can be imported without a target.
     */
    private void disableConfirmButton()
    {
        binding.uploadButton.setEnabled(false);
        binding.uploadButton.setClickable(false);
        binding.uploadButton.setTextColor(
                ContextCompat.getColor(this, R.color.light_gray));
    }

    /**
     * Re-enables the confirm button in the theme's primary colour once showTitle has a folder name
     * to display.
     */
    private void enableConfirmButton()
    {
        binding.uploadButton.setEnabled(true);
        binding.uploadButton.setClickable(true);
        binding.uploadButton.setTextColor(
                ThemeHelper.getPrimaryColor(this));
    }

    @Override
    public void showFolder(FileModel folder)
    {
        // A module title is used only when a module is selected and its id is not -1. Otherwise
        // the string depends on the mode. For example, mode 2 or 4 gives shared_folder, mode 3
        // gives groups_title, and mode 1 gives content.
        String title = presenter.hasSelectedModule() && presenter.getSelectedModuleId() != -1 ? RealmQueries.getSectionInfo(
                presenter.getSelectedModuleId()).getName() :
                getString(presenter.getMode() == 2 || presenter.getMode() ==
                        4 ? R.string.shared_folder : presenter.getMode() ==
                        3 ? R.string.groups_title :
                        R.string.content);
        // A non-null folder's own name wins over the module- or mode-based title.
        setTitleAndActionBar(folder != null ? folder.getName() : title);
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        // Registers the presenter in the Cancellable list that the base activity asks for.
        modules.add(presenter);
    }

    @Override
    protected int getModuleId() {
        // Returns the presenter's mode number, not a module id. For example, it returns 3 after
        // onGroupChosen.
        return presenter.getMode();
    }

    @Override
    public void showTitle(@StringRes int title, String folder)
    {
        // Without the support action bar set by setupViews, no subtitle or button state is
        // changed.
        if (getSupportActionBar() == null)
        {
            return;
        }

        // An empty or null folder hides the subtitle and disables confirm. A non-empty one shows
        // the subtitle and enables confirm, so the button state follows whether a target folder is
        // named.
        if (TextUtils.isEmpty(folder))
        {
            binding.toolbar.subtitleView.setVisibility(View.GONE);
            disableConfirmButton();
        }
        else
        {
            binding.toolbar.subtitleView.setVisibility(View.VISIBLE);
            binding.toolbar.subtitleView.setText(folder);
            enableConfirmButton();
        }
    }

    @Override
    public void showEmptyState()
    {
        // Restarts navigation at a module chooser with no module id (-1). replaceFragment clears
        // the presenter's stack first, so this chooser becomes the only recorded step.
        replaceFragment("ModuleSelectFragment",
                ChooseModuleFragment.newInstance(-1,
                ChooseModuleFragment.ImportMode.MODE_MODULE));
    }

    @Override
    public void showContinueButton()
    {
        // Same as showEmptyState, but the new root chooser opens in MODE_TYPE.
        replaceFragment("ModuleSelectFragment",
                ChooseModuleFragment.newInstance(-1,
                ChooseModuleFragment.ImportMode.MODE_TYPE));
    }

    @Override
    public void showSuccess()
    {
        showToast(R.string.import_success);
    }

    @Override
    public void showFailedCount(int count)
    {
        // A count of exactly 1 shows the single-file message. Any other count, including 0, shows
        // the message for all files.
        showToast(count == 1 ? R.string.import_failed_for_single :
                R.string.import_failed_for_all);
    }

    @Override
    public void showPartialSuccess()
    {
        showToast(R.string.import_failed_for_some);
    }

    private void showToast(int message)
    {
        // Skips the toast while the activity is finishing, for example after hideProgress has
        // called finish.
        if (!isFinishing())
        {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showActionName(int message)
    {
        // Passes a null folder, so showTitle hides the subtitle and disables the confirm button.
        showTitle(message, null);
    }

    @Override
    public void showImportError(String error)
    {
        // Called from the import task's background thread.
        runOnUiThread(() -> Toast.makeText(this, error, Toast.LENGTH_SHORT).show());
    }

    @Override
    public Fragment getContentFragment()
    {
        // Chooser fragments are tagged "ModuleSelectFragment" and folder screens
        // "FolderSelectFragment". The chooser tag is checked first, and the result is null when
        // neither tag is present.
        Fragment fragment =
                getSupportFragmentManager().findFragmentByTag("ModuleSelectFragment");

        if (fragment == null)
        {
            fragment = getSupportFragmentManager()
                    .findFragmentByTag("FolderSelectFragment");
        }
        return fragment;
    }

    public ArrayList<Uri> getSharedUris()
    {
        // Returns an empty list, never null, when the intent has no action or no stream extra, or
        // uses another action. The action names are compared ignoring case.
        ArrayList<Uri> imagesUri = new ArrayList<>();
        if (getIntent() != null && getIntent().getAction() != null)
        {
            String action = getIntent().getAction();
            Bundle extras = getIntent().getExtras();
            // A single share carries one Uri in EXTRA_STREAM.
            if (action.equalsIgnoreCase(Intent.ACTION_SEND))
            {
                if (extras != null && extras.get(Intent.EXTRA_STREAM) != null)
                {
                    Uri uri = (Uri) extras.get(Intent.EXTRA_STREAM);

                    Timber.d("Uri: %s", uri.getPath());
                    imagesUri.add(uri);
                }
            }
            else if (action.equalsIgnoreCase(Intent.ACTION_SEND_MULTIPLE))
            {
                if (extras != null &&
                    extras.getParcelableArrayList(Intent.EXTRA_STREAM) != null)
                {
                    // For multiple shares, the intent's own list replaces the empty one.
                    imagesUri = extras.getParcelableArrayList(Intent.EXTRA_STREAM);

                    Timber.d("Uri: %s", imagesUri.size());
                }
            }
        }
        return imagesUri;
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Builds the subcomponent around a module bound to this activity and fills the presenter
        // field. onCreate uses the presenter right after super.onCreate, so injection must be done
        // by then.
        appComponent.createImportFilePresenter(new ImportFileModule(this))
                .inject(this);
    }

    @Override
    protected ModulePresenter createPresenter()
    {
        // Throws ClassCastException if the injected presenter does not also implement
        // ModulePresenter.
        return (ModulePresenter) presenter;
    }

    public void confirmImport()
    {
        ArrayList<Uri> imagesUri = getSharedUris();
        // One URI asks the user for a name through a dialog. Several URIs import at once with no
        // name prompt. Zero URIs do nothing.
        if (imagesUri.size() == 1)
        {
            Uri uri = imagesUri.get(0);
            // The dialog returns the typed name and extension to importFile. The name is checked
            // for emptiness there.
            DialogFactory.createImportFileDialog(
                    this,
                    uri,
                    (name, fileExtension) -> importFile(imagesUri, name,
                            fileExtension))
                    .show();
        }
        else if (imagesUri.size() > 1)
        {
            // The selected folder comes from the current CreateItemFragment, or is null when a
            // chooser is showing.
            presenter.startMultiImport(this, imagesUri, getSelectedFile());
        }
    }

    private FileModel getSelectedFile()
    {
        // Only a folder screen has a current FileModel. From any chooser or with no fragment, the
        // import target passed on is null.
        if (getContentFragment() instanceof CreateItemFragment)
        {
            return ((CreateItemFragment) getContentFragment()).getCurrentFileModel();
        }
        else
        {
            return null;
        }
    }

    private void importFile(ArrayList<Uri> imagesUri, String name,
                            String fileExtension)
    {
        // An empty name stops the import with a toast, and the dialog's choice is discarded.
        if (name.isEmpty())
        {
            Toast.makeText(this, getString(R.string.filename_missing),
                    Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        presenter.startImport(name, imagesUri, getSelectedFile());
    }

    private void setupViews()
    {
        setSupportActionBar(binding.toolbar.toolbar);
        // The toolbar must become the support action bar first, because showTitle and
        // updateActionBar return without effect when there is none.
        updateActionBar(ChooseModuleFragment.ImportMode.MODE_TYPE);
        binding.uploadButton.setOnClickListener(this::onConfirmClicked);
        binding.cancelButton.setOnClickListener(this::onCancelClicked);
    }

    private void onDialogOkClicked(DialogInterface dialog, int id)
    {
        finish();
    }

    private void showCannotShareDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so OK, which calls finish, is the only way out.
        builder.setMessage(getString(R.string.cannot_share_this_file))
                .setCancelable(false)
                .setPositiveButton(getString(android.R.string.ok),
                        this::onDialogOkClicked);
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        presenter.onFinish();
        // Views and the action bar are set up before presenter.updateTitle, so any title callback
        // it triggers finds the toolbar in place.
        setupViews();
        presenter.updateTitle();
        // A launch with nothing shared ends in the cannot-share dialog and then finish.
        if (getSharedUris().isEmpty())
        {
            showCannotShareDialog();
        }
    }

    private void onConfirmClicked(View v)
    {
        confirmImport();
    }

    private void onCancelClicked(View v)
    {
        finish();
    }

    @Override
    public void onModeChanged(ChooseModuleFragment.ImportMode mode)
    {
        // Hides the container, then refreshes the action bar for the mode the chooser reported.
        binding.container.setVisibility(View.GONE);
        updateActionBar(mode);
    }

    @Override
    public void onFolderModeEntered()
    {
        // Shows the container again and switches the action bar to its folder-mode title.
        binding.container.setVisibility(View.VISIBLE);
        updateActionBar(ChooseModuleFragment.ImportMode.MODE_FOLDER);
    }

    private void updateActionBar(ChooseModuleFragment.ImportMode mode)
    {
        if (getSupportActionBar() == null)
        {
            return;
        }
        // The built-in title is turned off because the custom titleView in the toolbar shows the
        // text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // At the root level the home button closes the flow, the title is import_file and no
        // subtitle shows.
        if (presenter.isRootLevel())
        {
            Drawable close = ContextCompat.getDrawable(this,
                    R.drawable.ic_close_circle);
            if (close == null)
            {
                return;
            }
            close.setColorFilter(
                    ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_circle);
            binding.toolbar.titleView.setText(getString(R.string.import_file));
            binding.toolbar.subtitleView.setVisibility(View.GONE);
        }
        else
        {
            // Below the root level the home button goes back. Its title follows the same rules as
            // showFolder, but only in MODE_FOLDER.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
            if (mode == ChooseModuleFragment.ImportMode.MODE_FOLDER)
            {
                String title = presenter.hasSelectedModule() && presenter.getSelectedModuleId() != -1 ? RealmQueries.getSectionInfo(
                        presenter.getSelectedModuleId())
                        .getName() :
                        getString(presenter.getMode() == 2 || presenter.getMode() == 4 ?
                                R.string.shared_folder :
                                presenter.getMode() == 3 ?
                                        R.string.groups_title :
                                        R.string.content);
                binding.toolbar.titleView.setText(title);
            }
            else
            {
                binding.toolbar.titleView
                        .setText(getString(R.string.import_file));
            }
        }
    }

    private void commitFragment(String tag, Fragment fragment)
    {
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        // Replaces whatever is in the container, without animation.
        fragmentTransaction.replace(R.id.import_file_container, fragment, tag);
        try
        {
            fragmentTransaction.commit();
        }
        catch (Exception e)
        {
            // Commit failures, such as committing after state has been saved, are logged and not
            // rethrown, so the old fragment stays visible.
            Timber.e(e, "Unable to commit %s", tag);
        }
    }

    private void replaceFragment(String tag, Fragment fragment)
    {
        // Clears the presenter's fragment stack and records this fragment as its only entry before
        // showing it.
        presenter.resetNavigation();
        presenter.pushFragmentState(fragment);
        commitFragment(tag, fragment);
    }

    private void pushFragment(String tag, Fragment fragment)
    {
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        // Forward slide animations. Unlike replaceFragment, this does not touch the presenter's
        // stack, so every caller pushes the fragment's state first.
        fragmentTransaction.setCustomAnimations(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_left,
                R.anim.anim_slide_in_left,
                R.anim.anim_slide_out_right);
        fragmentTransaction.replace(R.id.import_file_container, fragment, tag);
        try
        {
            fragmentTransaction.commit();
        }
        catch (Exception e)
        {
            Timber.e(e, "Unable to commit %s", tag);
        }
    }

    @Override
    public void hideProgress()
    {
        // The dashboard is the bottom of a new, cleared task, and the intents added after it stack
        // on top.
        Intent tasksIntent = DashboardActivity.newIntent(this);
        tasksIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Mode 3 opens the dashboard on its groups fragment, with the group overview for
        // presenter.getModuleId() above it.
        if (presenter.getMode() == 3)
        {
            Bundle bundle = new Bundle();
            bundle.putString("arg_dashboard_fragment",
                    GroupsFragment.TAG);
            tasksIntent.putExtras(bundle);
            Intent groupIntent = GroupOverviewActivity.createIntent(this,
                    RealmQueries.getGroupById(presenter.getModuleId()),
                    presenter.getModuleId(), presenter.getTitle());
            stackBuilder.addNextIntent(tasksIntent);
            stackBuilder.addNextIntent(groupIntent);
        }
        else
        {
            // Other modes put the module overview for the selected id above the dashboard.
            Intent moduleIntent =
                    ModuleOverviewActivity.createIntentWithFolder(this,
                            presenter.getFileAction(),
                            presenter.getTitle(),
                            presenter.getSelectedModuleId());
            stackBuilder.addNextIntent(tasksIntent);
            stackBuilder.addNextIntent(moduleIntent);
            // Outside group mode, the top screen is the collaboration screen for the file action.
            if (!presenter.isGroupMode())
            {
                Intent filesIntent = CollaborationActivity.createIntent(this,
                        presenter.getFileAction(),
                        presenter.getTitle());
                stackBuilder.addNextIntent(filesIntent);
            }
            else
            {
                Intent groupIntent = GroupListActivity.createIntent(this,
                        presenter.getFileAction());
                // In group mode, the group list comes next. Mode 4 puts the overview of the
                // presenter's group on top, and any other mode puts the collaboration screen
                // there. For example, mode 4 gives dashboard, module overview, group list, then
                // group overview.
                Intent groupModuleIntent = presenter.getMode() ==
                        4 ?
                        GroupOverviewActivity.createIntent(this,
                                RealmQueries.getGroupById(presenter.getGroupId()),
                                presenter.getGroupId(), presenter.getTitle()) :
                        CollaborationActivity.createIntent(this,
                                presenter.getFileAction(),
                                presenter.getTitle());
                stackBuilder.addNextIntent(groupIntent);
                stackBuilder.addNextIntent(groupModuleIntent);
            }
        }
        // Launches the whole stack, then closes this activity so it is not left behind.
        stackBuilder.startActivities();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar's close or back icon follows the same path as the system back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        boolean result = false;
        // On a folder screen, goUp first tries to leave the current folder. Only when it returns
        // false is the presenter's stack popped.
        if (getContentFragment() instanceof CreateItemFragment)
        {
            result = ((CreateItemFragment) getContentFragment()).goUp();
            if (!result)
            {
                Fragment fragment = presenter.popFragmentState();
                if (fragment != null)
                {
                    // A popped fragment is always shown under the chooser tag, even when it is a
                    // folder screen. getContentFragment checks that tag first, so it is still
                    // found.
                    popFragment("ModuleSelectFragment", fragment);
                    return;
                }
            }
        }
        else if (getContentFragment() instanceof ChooseModuleFragment)
        {
            Fragment fragment = presenter.popFragmentState();
            if (fragment != null)
            {
                popFragment("ModuleSelectFragment", fragment);
                return;
            }
        }

        // Reached when goUp handled nothing and no earlier step remains, or when another kind of
        // fragment is showing. The default back action then runs, for example closing the activity
        // when the stack is empty.
        if (!result)
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onNewFolder()
    {

    }

    @Override
    public void onNewDocument()
    {

    }

    @Override
    public void onRecents(FileModel model)
    {

    }

    @Override
    public void onGroupSelected(GroupDb group)
    {
        // No group means mode 2: a folder screen keyed on the file action.
        if (group == null)
        {
            presenter.setMode(2);
            Fragment fragment = CreateItemFragment.newInstance(presenter.getFileAction(),
                    null,
                    2);
            presenter.pushFragmentState(fragment);
            pushFragment("FolderSelectFragment", fragment);
        }
        else
        {
            // A chosen group is stored and mode 4 is set before the folder screen opens, keyed on
            // the group's id.
            presenter.setSelectedGroup(group);
            presenter.setMode(4);
            Fragment fragment = CreateItemFragment.newInstance(presenter.getGroupId(),
                    null,
                    4);
            presenter.pushFragmentState(fragment);
            pushFragment("FolderSelectFragment", fragment);
        }
    }

    @Override
    public void onModuleSelectedForImport(ModuleDb selectedModule)
    {
        // An unsupported module shows an explanation and leaves navigation unchanged. E-learning
        // modules get their own message.
        if (!selectedModule.isSupportedModuleType())
        {
            Toast.makeText(this,
                    selectedModule.isELearning() ?
                            R.string.module_elearning_not_supported_explanation :
                            R.string.module_not_supported_explanation,
                    Toast.LENGTH_SHORT)
                    .show();
        }
        else
        {

            // The module is stored before the chooser is built, so later title and back logic see
            // it as selected.
            presenter.setSelectedModule(selectedModule);
            Fragment fragment =
                    ChooseModuleFragment.newInstance(selectedModule.getId(),
                            ChooseModuleFragment.ImportMode.MODE_ROOT);
            presenter.pushFragmentState(fragment);
            pushFragment("ModuleSelectFragment", fragment);
        }
    }

    @Override
    public void onModuleSelected(ModuleSelectItemModel moduleItem)
    {
        //show group selection fragment
        Fragment fragment;
        // Group items open a group chooser, and any other item type opens a module chooser for the
        // item's id.
        if (moduleItem.getType() == ChooseModuleFragment.ItemType.TYPE_GROUP)
        {
            fragment = ChooseModuleFragment.newInstance(
                    moduleItem.getId(),
                    ChooseModuleFragment.ImportMode.MODE_GROUP);
        }
        else
        {
            fragment = ChooseModuleFragment.newInstance(
                    moduleItem.getId(),
                    ChooseModuleFragment.ImportMode.MODE_MODULE);
        }
        presenter.pushFragmentState(fragment);
        pushFragment("ModuleSelectFragment", fragment);
    }

    private void popFragment(String tag, Fragment fragment)
    {
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        // Reverse slide animations, mirroring pushFragment.
        fragmentTransaction.setCustomAnimations(R.anim.anim_slide_in_left,
                R.anim.anim_slide_out_right,
                R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_left);
        fragmentTransaction.replace(R.id.import_file_container, fragment, tag);
        try
        {
            // Runs the transaction at once, even after state is saved. This lets onBackPressed
            // return with the popped fragment already in the container.
            fragmentTransaction.commitNowAllowingStateLoss();
        }
        catch (Exception e)
        {
            Timber.e(e, "Unable to commit %s", tag);
        }
    }

    @Override
    public void onFileActionResult(int fileAction)
    {
        // The mode is set first, so isFolderMode checks the new value.
        presenter.setMode(fileAction);
        if (presenter.isFolderMode())
        {
            // Action 1 opens a section chooser when a module is selected, and otherwise a folder
            // screen. Action 4 opens a chooser in MODE_MODULE_GROUP. Any other folder-mode action
            // opens a folder screen.
            if (fileAction == 1)
            {
                //show module selection fragment
                if (presenter.hasSelectedModule())
                {
                    Fragment fragment =
                            ChooseModuleFragment.newInstance(presenter.getFileAction(),
                            ChooseModuleFragment.ImportMode.MODE_SECTION);
                    presenter.pushFragmentState(fragment);
                    pushFragment("ModuleSelectFragment", fragment);
                }
                else
                {
                    //show folder selection fragment
                    Fragment fragment = CreateItemFragment.newInstance(presenter.getFileAction(),
                            null,
                            fileAction);
                    presenter.pushFragmentState(fragment);
                    pushFragment("FolderSelectFragment", fragment);
                }
            }
            else if (fileAction == 4)
            {
                //show group selection fragment
                Fragment fragment = ChooseModuleFragment.newInstance(presenter.getFileAction(),
                        ChooseModuleFragment.ImportMode.MODE_MODULE_GROUP);
                presenter.pushFragmentState(fragment);
                pushFragment("ModuleSelectFragment", fragment);
            }
            else
            {
                //show folder selection fragment
                Fragment fragment = CreateItemFragment.newInstance(presenter.getFileAction(),
                        null,
                        fileAction);
                presenter.pushFragmentState(fragment);
                pushFragment("FolderSelectFragment", fragment);
            }
        }
        else
        {
            //cancel navigation
            presenter.cancelNavigation();
            // Reached when the new mode is not a folder mode. After the presenter cancels
            // navigation, the container keeps its current fragment and only a generic error toast
            // appears.
            Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onGroupChosen(GroupDb selectedGroup)
    {
        presenter.setSelectedGroup(selectedGroup);
        // Mode 3 is set after the group is stored, and the folder screen is keyed on the group's
        // id.
        presenter.setMode(3);
        Fragment fragment = CreateItemFragment.newInstance(selectedGroup.getId(),
                null,
                3);
        presenter.pushFragmentState(fragment);
        pushFragment("FolderSelectFragment", fragment);
    }

    @Override
    public void onFolderSelected(int sectionId)
    {
        // The section id is stored through setFileAction and also passed on to the folder screen.
        // The mode is fixed at 1.
        presenter.setFileAction(sectionId);
        // The folder screen is scoped to the presenter's module id and the chosen section.
        Fragment fragment = CreateItemFragment.newInstanceInSection(presenter.getModuleId(),
                sectionId,
                null,
                1);
        presenter.pushFragmentState(fragment);
        pushFragment("FolderSelectFragment", fragment);
    }

    @Override
    public void onNewFromGallery()
    {

    }

    @Override
    public void onNewFromCamera()
    {

    }

}
