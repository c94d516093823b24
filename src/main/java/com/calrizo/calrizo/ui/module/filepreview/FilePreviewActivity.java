/*
 * Shows one stored file full-screen and hosts the actions on it. The injected presenter owns the
 * file and picks the preview, calling back into the show methods here. Those methods swap a PDF,
 * image or video fragment into the document container, or fall back to a static placeholder image
 * or an outside app. onCreate has the presenter start its sync work and then display the file.
 * Sync start and end arrive through onSyncStarted and onSyncDetached, which bind and unbind the
 * sync service. Toolbar items and the options bottom sheet route to the share, edit, history,
 * details and recents handlers, and a changed PDF edit redisplays the file.
 */
package com.calrizo.calrizo.ui.module.filepreview;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.calrizo.bg.synchronize.filesync.SynchronizeFileListService;
import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.util.IntentFactory;
import com.calrizo.calrizo.util.MenuUtils;
import com.calrizo.calrizo.util.MimeTypeUtils;
import com.calrizo.calrizo.util.ScreenTracker;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.binding.ActivityFilePreviewBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.FileActionListener;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.MenuBottomSheet;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsActivity;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryActivity;
import com.calrizo.calrizo.ui.module.filepreview.imagepreview.ImagePreviewFragment;
import com.calrizo.calrizo.ui.module.filepreview.videopreview.VideoPreviewFragment;
import com.calrizo.calrizo.ui.pspdfkit.CalriZoPdfActivity;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesActivity;
import com.calrizo.raumgestalter.R;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.page.PageScrollDirection;
import com.pspdfkit.ui.PdfFragment;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * The type File preview activity.
 */
public class FilePreviewActivity extends BaseActivity implements FilePreviewView, FileActionListener {

  /**
   * The Presenter.
   */
  @Inject
  FilePreviewPresenter presenter;
  /**
   * The Binding.
   */
  ActivityFilePreviewBinding binding;

  /**
   * The Refresh listener.
   */
  private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    @Override
    public void onRefresh() {
      // Redisplays the file from scratch. setToolbarTitle attaches this listener but also turns
      // the pull gesture off, so the gesture cannot trigger it while the layout stays disabled.
      presenter.displayFile();
    }
  };

  /**
   * The Pdf fragment tag prefix.
   */
  public static final String pdfFragmentTag = PdfFragment.class.getName();

  /**
   * The Pdf edit launcher.
   */
  ActivityResultLauncher<Intent> pdfEditLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(), this::onPdfEditResult);

  /**
   * Set only while the connection to the sync service is up and cleared when it drops; onResume
   * uses it to cancel a running sync.
   */
  private SynchronizeFileListService syncService;

  /**
   * Records that bindService was called, so unbindSyncService unbinds at most once per bind even
   * when both onSyncDetached and onDestroy run.
   */
  private boolean isServiceBound = false;

  private final ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      // The binder is cast to the service's FileListBinder to reach the service instance itself.
      syncService = ((SynchronizeFileListService.FileListBinder) binder).getService();
      Timber.d("Connected to service");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      syncService = null;
      Timber.d("Disconnected from service");
    }
  };

  /**
   * Sends a screen-view event chosen by the file's table id. A table id of 1 goes to the content
   * tracker and 2 goes to the collaboration tracker, each with the module and file ids; any other
   * value sends nothing. Every exception, including one from a null file, is logged and swallowed,
   * so tracking cannot break onResume.
   */
  private void trackScreen() {
    try {
      if (presenter.getFile().getTableId() == 1) {
        ScreenTracker.trackContentView(presenter.getFile().getParamId(), presenter.getFile().getId());
      } else if (presenter.getFile().getTableId() == 2) {
        ScreenTracker.trackCollaborationView(presenter.getFile().getParamId(), presenter.getFile().getId());
      }
    } catch (Exception e) {
      Timber.e(e, "Couldn't send analytics event");
    }
  }

  /**
   * Gets start intent.
   *
   * @param context the context
   * @param file    the file
   * @return the start intent
   */
  public static Intent getStartIntent(Context context, FileModel file) {
    // The extra keys must match what FilePreviewModule reads: it loads the file from arg_file_id,
    // while arg_module carries the file's module id.
    Intent intent = new Intent(context, FilePreviewActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("arg_file_id", file.getId());
    bundle.putInt("arg_module", file.getParamId());
    intent.putExtras(bundle);
    return intent;
  }

  private void bindSyncService() {
    Intent intent = new Intent(this, SynchronizeFileListService.class);
    // BIND_AUTO_CREATE creates the service if needed. The flag is set at once, before
    // onServiceConnected arrives, so a later unbind still matches this bind.
    bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    isServiceBound = true;
  }

  private void unbindSyncService() {
    // Guarded by the flag because unbinding a connection that is not bound throws
    // IllegalArgumentException.
    if (isServiceBound) {
      unbindService(serviceConnection);
      isServiceBound = false;
    }
  }

  /**
   * Sets up the toolbar.
   */
  private void setupToolbar() {
    setSupportActionBar(binding.toolbar.toolbar);
    if (getSupportActionBar() != null) {
      // This generic title lasts only until displayFile calls setToolbarTitle with the file name.
      getSupportActionBar().setTitle(getString(R.string.preview));
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  /**
   * Receives the result of the editor that onEditMode starts through pdfEditLauncher. The file is
   * redisplayed only when the editor returned RESULT_OK with arg_pdf_edit_is_changed set to true,
   * so a cancelled or unchanged edit keeps the current view.
   */
  private void onPdfEditResult(ActivityResult result) {
    if (Activity.RESULT_OK == result.getResultCode() && result.getData() != null &&
        result.getData().hasExtra("arg_pdf_edit_is_changed") &&
        result.getData().getBooleanExtra("arg_pdf_edit_is_changed", false)) {
      presenter.displayFile();
    }
  }

  /**
   * Show options sheet.
   *
   * @param file the file
   */
  private void showOptionsSheet(FileModel file) {
    // The presenter builds the entries from the file's type and sharing permission; the tablet
    // flag is read from resources so the menu can differ by screen size.
    MenuBottomSheet bottomSheet = MenuBottomSheet.newInstance(
        file.getName(),
        file.getTypeDrawable(),
        presenter.buildBottomSheetItems(getResources().getBoolean(R.bool.isTablet)),
        0, file);
    bottomSheet.show(getSupportFragmentManager(), "customBottomSheet");
  }

  @Override
  public void onSyncDetached() {
    // The presenter calls this when a sync finishes, fails or finds no changes.
    unbindSyncService();
  }

  @Override
  public void showUnsupportedPreview() {
    // Hides the document container and shows the static placeholder image in its place.
    binding.swipeDocument.setVisibility(View.GONE);
    binding.previewImage.setVisibility(View.VISIBLE);
  }

  @Override
  public void showPdfPreview(FileModel file) {
    binding.swipeDocument.setVisibility(View.VISIBLE);
    binding.previewImage.setVisibility(View.GONE);
    try {
      // The tag is the PdfFragment class name followed by the file id, for example the class name
      // plus "42" for id 42, so onEditMode can find this exact fragment and read its current page.
      final String tag = pdfFragmentTag + file.getId();

      PdfConfiguration.Builder builder =
          new PdfConfiguration.Builder();
      // Horizontal single-page paging with annotation editing turned off; changes go through the
      // editor that onEditMode launches instead.
      builder.scrollDirection(PageScrollDirection.HORIZONTAL);
      builder.loadingProgressDrawable(0);
      builder.disableAnnotationEditing();
      builder.scrollbarsEnabled(true);
      builder.layoutMode(PageLayoutMode.SINGLE);

      PdfConfiguration configuration = builder.build();

      // Opens the local copy at the file's absolute path.
      PdfFragment fragment = PdfFragment.newInstance(Uri.fromFile(new File(file.getAbsoluteFilePath())), null, configuration);

      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.document_container, fragment, tag);
      try {
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state, at the cost of the swap being lost on restore.
        transaction.commitAllowingStateLoss();
      } catch (Exception e) {
        Timber.e(e, "Unable to commit %s", fragment.getClass().getName());
      }
    } catch (Throwable throwable) {
      Timber.e(throwable, "PSPDFKIT error");
      Toast.makeText(this, getString(R.string.error_pspdfkit), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onRecents(FileModel file) {
    startActivity(RecentFilesActivity.createIntent(this, file.getId(), file.getParamId()));
  }

  @Override
  public void onSync(FileModel file) {
    // The presenter refreshes the file list of the file's module, or reports a load error when it
    // has no file.
    presenter.syncFileList();
  }

  @Override
  protected void initContentView() {
    // Inflates through view binding, so the layout is set from the binding root.
    binding = ActivityFilePreviewBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_file_preview;
  }

  @Override
  public void onSyncStarted() {
    // The presenter's requestSync calls this; binding the service lets onResume cancel the sync
    // through it.
    bindSyncService();
  }

  @Override
  protected int getAnalyticsId() {
    // Reports the file's module id as the analytics id.
    return presenter.getFile().getParamId();
  }

  @Override
  protected void initComponent(AppComponent appComponent) {
    // Builds the subcomponent over a module holding this activity. The module reads the file id
    // from this activity's intent, so the presenter's file is fixed at injection time.
    appComponent.createFilePreviewPresenter(new FilePreviewModule(this)).inject(this);
  }

  @Override
  protected void setModules(List<Cancellable> cancellables) {
    // Adds the presenter to the base activity's cancellables; its cancel stops the sync controller
    // and removes the presenter as listener.
    cancellables.add(presenter);
  }

  @Override
  public void onFileLoadError() {
    // The screen closes right after the toast.
    Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
    finish();
  }

  @Override
  public void showExternalPreview(FileModel file) {
    // The placeholder stays behind while the outside app shows the file; when the factory returns
    // no intent, only a toast is shown.
    showUnsupportedPreview();
    Intent intent = IntentFactory.createOpenFileModelIntent(this, file);
    if (intent == null) {
      Toast.makeText(this, R.string.no_activity_to_parse_url, Toast.LENGTH_SHORT).show();
    } else {
      startActivity(intent);
    }
  }

  @Override
  public void showVideoPreview(FileModel file) {
    binding.swipeDocument.setVisibility(View.VISIBLE);
    binding.previewImage.setVisibility(View.GONE);

    // Unlike the PDF path, the video fragment replaces the container under a fixed tag and adds no
    // back-stack entry.
    final VideoPreviewFragment videoPreviewContainer = VideoPreviewFragment.newInstance(file);

    androidx.fragment.app.FragmentManager fragmentmanager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentmanager.beginTransaction();
    transaction.replace(R.id.document_container, videoPreviewContainer, "VideoPreviewFragment");
    try {
      transaction.commitAllowingStateLoss();
    } catch (Exception e) {
      Timber.e(e, "Unable to commit %s", videoPreviewContainer.getClass().getName());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter's onFinish runs before displayFile. Without a file it reports a load error and
    // the screen finishes; otherwise it starts the file-list sync and stamps the last-opened time,
    // and displayFile then picks the preview.
    presenter.onFinish();
    setupToolbar();
    presenter.displayFile();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_preview_document, menu);
    MenuUtils.tintMenu(this, menu, R.color.white);

    // Edit stays visible only for an actual file with a PDF name; for example report.docx, or any
    // folder, hides it.
    if (!presenter.getFile().isFile() || !MimeTypeUtils.isPdf(presenter.getFile().getName())) {
      MenuItem editMenu = menu.findItem(R.id.action_edit);
      if (editMenu != null) {
        editMenu.setVisible(false);
      }
    }
    // Share is hidden when the file does not allow distribution.
    if (presenter.getFile() != null && !presenter.getFile().isAllowDistribution()) {
      MenuItem shareItem = menu.findItem(R.id.action_share);
      if (shareItem != null) {
        shareItem.setVisible(false);
      }
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unbindSyncService();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // Instead of reusing this instance, a fresh one is started with the new extras and this one
    // finishes, because the presenter's file was read from the old intent when the component was
    // built.
    Bundle bundle = intent.getExtras() != null ? intent.getExtras() : new Bundle();
    final Intent previewIntent = new Intent(this, FilePreviewActivity.class);
    previewIntent.putExtras(bundle);

    startActivity(previewIntent);
    finish();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The home arrow goes through onBackPressed, which finishes the screen.
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }
    if (id == R.id.action_edit) {
      onEditMode(presenter.getFile());
      return true;
    }
    if (id == R.id.action_share) {
      onShare(presenter.getFile());
      return true;
    }

    if (id == R.id.action_recent_files) {
      onRecents(presenter.getFile());
      return true;
    }

    if (id == R.id.action_version_history) {
      onVersionHistory(presenter.getFile());
      return true;
    }

    if (id == R.id.action_details) {
      onDetails(presenter.getFile());
      return true;
    }

    if (id == R.id.action_options) {
      showOptionsSheet(presenter.getFile());
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    super.onResume();
    // A sync still running when the user returns is cancelled through the bound service, and then
    // the screen view is tracked again.
    if (syncService != null) {
      syncService.cancelSync();
    }

    trackScreen();
  }

  @Override
  public void showRefreshing() {
    // The check avoids setting the indicator to the state it already has.
    if (!binding.swipeDocument.isRefreshing()) {
      binding.swipeDocument.setRefreshing(true);
    }
  }

  @Override
  public void hideRefreshing() {
    if (binding.swipeDocument.isRefreshing()) {
      binding.swipeDocument.setRefreshing(false);
    }
  }

  @Override
  public void setToolbarTitle(String title) {
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(title);
    }
    // The pull gesture is turned off, so only showRefreshing and hideRefreshing move the
    // indicator; the refresh listener is still attached.
    binding.swipeDocument.setEnabled(false);
    binding.swipeDocument.setOnRefreshListener(refreshListener);
  }

  @Override
  public void onBackPressed() {
    // Closes the screen directly rather than popping fragment back-stack entries.
    finish();
  }

  @Override
  public void onEditMode(FileModel file) {
    try {
      // Uses the same tag as showPdfPreview to find the PDF fragment, so the editor opens at the
      // page being viewed. If no PDF fragment is found, the page index stays 0.
      final String tag = pdfFragmentTag + file.getId();
      Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

      int pageIndex = 0;
      if (fragment instanceof PdfFragment) {
        pageIndex = ((PdfFragment) fragment).getPageIndex();
      }

      File localFile = new File(file.getAbsoluteFilePath());
      // The editor's result comes back through pdfEditLauncher to onPdfEditResult; a missing local
      // copy shows only a toast.
      if (localFile.exists()) {
        pdfEditLauncher.launch(CalriZoPdfActivity.createIntent(this, pageIndex, file.getName(), Uri.fromFile(localFile), presenter.getFile().getId(), presenter.getFile().getParamId()));
      } else {
        Toast.makeText(this, getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      // Any failure is logged, and the screen data is refreshed instead of crashing.
      Timber.e(e, "What happened?");
      refreshData();
    }
  }

  @Override
  public void onShare(FileModel file) {
    try {
      File localFile = new File(file.getAbsoluteFilePath());
      // Sharing needs the local copy, so a missing file stops here with a toast.
      if (!localFile.exists()) {
        Toast.makeText(this, getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
        return;
      }

      // The MIME type is taken from the file name and falls back to a wildcard.
      Intent shareIntent = IntentFactory.createShareChooser(this, MimeTypeUtils.getMimeTypeOrWildcard(file.getName()), file.getAbsoluteFilePath(), file.getName());
      startActivity(shareIntent);
    } catch (Exception e) {
      Timber.e(e, "Exception");
    }
  }

  @Override
  public void showImagePreview(FileModel file) {
    binding.swipeDocument.setVisibility(View.VISIBLE);
    // Like the video path, this uses a fixed tag and adds no back-stack entry.
    binding.previewImage.setVisibility(View.GONE);

    final ImagePreviewFragment imagePreviewContainer = ImagePreviewFragment.newInstance(file);

    androidx.fragment.app.FragmentManager fragmentmanager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentmanager.beginTransaction();
    transaction.replace(R.id.document_container, imagePreviewContainer, "ImagePreviewFragment");
    try {
      transaction.commitAllowingStateLoss();
    } catch (Exception e) {
      Timber.e(e, "Unable to commit %s", imagePreviewContainer.getClass().getName());
    }
  }

  /**
   * Delete, copy, move, go-to-parent, rename and the four create actions are empty here, so
   * choosing them has no effect on this screen.
   */
  @Override
  public void onDelete(FileModel file) {
  }

  @Override
  public void onVersionHistory(FileModel file) {
    startActivity(VersionHistoryActivity.createIntent(this, file));
  }

  @Override
  public void onDetails(FileModel file) {
    startActivity(ItemDetailsActivity.createIntent(this, file));
  }

  @Override
  public void onCopy(FileModel file) {
  }

  @Override
  public void onMove(FileModel file) {
  }

  @Override
  public void onGoToParent(FileModel file) {
  }

  @Override
  public void onNewFromGallery() {
  }

  @Override
  public void onNewFromCamera() {
  }

  @Override
  public void onNewFolder() {
  }

  @Override
  public void onNewDocument() {
  }

  @Override
  public void onRename(FileModel file) {
  }

}
