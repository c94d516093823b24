/*
 * Lists the recently opened files of one module under a root file, and opens a tapped file in the
 * PDF viewer or the preview screen. initComponent injects the presenter through RecentFilesModule,
 * which reads the file id and module from the intent that createIntent builds. onCreate sets up
 * the toolbar and the list, then asks the presenter to load. The presenter pushes results back
 * through showFiles, which fills the adapter and toggles the empty view. Pull-to-refresh repeats
 * the same load.
 */
package com.calrizo.calrizo.ui.recentfiles;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.binding.RecentFilesBinding;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.ui.module.filepreview.FilePreviewActivity;
import com.calrizo.calrizo.ui.pspdfkit.CalriZoPdfActivity;
import com.calrizo.calrizo.ui.recentfiles.adapter.FileClickListener;
import com.calrizo.calrizo.ui.recentfiles.adapter.RecentFilesAdapter;
import com.calrizo.calrizo.util.MimeTypeUtils;
import com.calrizo.raumgestalter.R;

import java.io.File;
import java.util.List;

public class RecentFilesActivity extends BaseActivity implements RecentFilesView, FileClickListener
{
	RecentFilesPresenter presenter;

	RecentFilesBinding binding;
	private RecentFilesAdapter adapter;

	/**
	 * Stores the root file id and module number under the same keys that RecentFilesModule reads
	 * back.
	 */
	public static Intent createIntent(Context context, String rootFileId, int module)
	{
		Intent intent = new Intent(context, RecentFilesActivity.class);
		Bundle extras = new Bundle();
		extras.putString("arg_file_id", rootFileId);
		extras.putInt("arg_module", module);
		intent.putExtras(extras);
		return intent;
	}

	/**
	 * Hides the spinner right away, because loadFiles calls showFiles before it returns.
	 */
	private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener()
	{
		@Override
		public void onRefresh()
		{
			presenter.loadFiles();
			binding.swipeRecentFiles.setRefreshing(false);
		}
	};

	private void setupRecyclerView()
	{
		adapter = new RecentFilesAdapter();
		// Must be set before setAdapter, because RecyclerView rejects changing stable ids once the
		// adapter has observers.
		adapter.setHasStableIds(true);
		binding.swipeRecentFiles.setOnRefreshListener(refreshListener);
		binding.recentFiles.setHasFixedSize(true);
		binding.recentFiles.setLayoutManager(new LinearLayoutManager(this));
		binding.recentFiles.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
		binding.recentFiles.setAdapter(adapter);
		adapter.addOnFileClickListener(this);
	}

	private void setupToolbar()
	{
		setSupportActionBar(binding.toolbar.toolbar);
		if (getSupportActionBar() != null)
		{
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle(R.string.recents);
			boolean isTablet = getResources().getBoolean(R.bool.isTablet);
			if (isTablet)
			{
				Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_close_circle);
				int color = ContextCompat.getColor(this, R.color.white);
				drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
				getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_circle);
			}
		}
	}

	@Override
	public void applyTheme()
	{
		int theme = ThemeHelper.getActivityTheme(this, getResources().getBoolean(R.bool.isTablet));
		setTheme(theme);
	}

	@Override
	protected void initContentView()
	{
		binding = RecentFilesBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_recent_files;
	}

	/**
	 * Shows the empty view only when the adapter holds no items, and does nothing when the binding
	 * has no empty view.
	 */
	public void refreshEmptyState()
	{
		if (binding.empty != null)
		{
			if (adapter.getItems().size() == 0)
			{
				binding.empty.setVisibility(View.VISIBLE);
			}
			else
			{
				binding.empty.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Reports the module number from the intent, or -1 when it was not given.
	 */
	@Override
	protected int getAnalyticsId()
	{
		return presenter.getModule();
	}

	/**
	 * onCreate uses presenter right after super.onCreate, so this injection must have run by then.
	 */
	@Override
	protected void initComponent(AppComponent appComponent)
	{
		appComponent.createRecentFilesPresenter(new RecentFilesModule(this))
		            .inject(this);
	}

	/**
	 * Adds the presenter to the list of Cancellable objects supplied by the base activity.
	 */
	@Override
	protected void setModules(List<Cancellable> modules)
	{
		modules.add(presenter);
	}

	/**
	 * Needs the adapter, so it must not run before setupRecyclerView.
	 */
	@Override
	public void showFiles(List<FileModel> files)
	{
		adapter.setItems(files);
		refreshEmptyState();
	}

	/**
	 * The toolbar and adapter must exist before loadFiles, because loadFiles calls showFiles at
	 * once and that uses the adapter.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		presenter.onFinish();
		setupToolbar();
		setupRecyclerView();
		presenter.loadFiles();
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			// The toolbar's up button, shown as a close icon on tablets, acts like back.
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * An existing file is opened and this screen finishes. Files that MimeTypeUtils judges to be
	 * PDF by name go to the PDF activity with mode 0, and other files go to the preview screen. A
	 * missing file shows one of two toasts, chosen by whether the file record counts as completed,
	 * and then refreshData runs.
	 */
	@Override
	public void onFileClick(FileModel model)
	{
		showLoading();
		try
		{
			File f = new File(model.getAbsoluteFilePath());
			if (f.exists())
			{
				if (model.isFile() && MimeTypeUtils.isPdf(model.getName()))
				{
					Intent pdfIntent = CalriZoPdfActivity.createIntent(this, 0, model.getName(), Uri.fromFile(f), model.getId(), model.getParamId());
					pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(pdfIntent);
				}
				else
				{
					Intent fileIntent = FilePreviewActivity.getStartIntent(this, model).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(fileIntent);
				}
				// Runs for both kinds of file, after the target activity has been started.
				finish();
			}
			else
			{
				boolean isDone = RealmQueries.isFileCompleted(model.getId());

				if (isDone)
					Toast.makeText(this, getString(R.string.file_encrypted), Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(this, getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();

				refreshData();
			}
		}
		catch (Exception e)
		{
			// Any failure, such as a null path making new File throw, is logged and refreshData
			// runs.
			timber.log.Timber.e(e, "What happened?");
			refreshData();
		}
	}
}
