/*
 * Shows the module's more screen, which has links to the shared folder, participants and grades
 * plus a sync button, and hands its logic to an injected MorePresenter. initComponent injects the
 * presenter, and onViewCreated depends on it being set. onViewCreated binds the layout, calls
 * presenter.onFinish to register with the loader, then wires the clicks. onResume starts the
 * grading check. Navigation clicks go to a MoreListener taken from the host context, while the
 * sync button goes to the presenter, which answers through setDetailsVisibility and
 * showSyncInProgress.
 */
package com.calrizo.calrizo.ui.module.more;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Toast;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.FileSyncFragment;
import com.calrizo.calrizo.binding.OverviewLinksBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class MoreFragment extends FileSyncFragment implements MoreFragmentView {
    OverviewLinksBinding binding;
    /**
     * Starts as the no-op listener, so clicks before onAttach or after onDetach do nothing and
     * never reach a null listener.
     */
    private MoreListener listener = MoreListener.NO_OP;
    MorePresenter presenter;

    private void bindViews() {
        // These are View visibility constants that the presenter computes from settings and the
        // module's stored features, read once each time the view is created.
        int participantTabVisibility = this.presenter.getParticipantTabVisibility();
        int collaborationTabVisibility = this.presenter.getCollaborationTabVisibility();
        this.binding.goToParticipants.setVisibility(participantTabVisibility);
        this.binding.goToSharedFolder.setVisibility(collaborationTabVisibility);
        this.binding.goToSharedFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreFragment.this.onFilesClickedView(view);
            }
        });
        this.binding.goToParticipants.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreFragment.this.onParticipantsClickedView(view);
            }
        });
        this.binding.goToGrades.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreFragment.this.onDetailsClickedView(view);
            }
        });
        this.binding.startSynchronize.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreFragment.this.onSyncClickedView(view);
            }
        });
    }

    private void onFilesClickedView(View view) {
        this.listener.onFilesClicked();
    }

    private void onParticipantsClickedView(View view) {
        this.listener.onParticipantsClicked();
    }

    private void onDetailsClickedView(View view) {
        this.listener.onDetailsClicked();
    }

    private void onSyncClickedView(View view) {
        this.presenter.requestSync();
    }

    /**
     * The module id is stored under arg_module, and both getScreenAnalyticsId and MoreModule read
     * it back from there.
     */
    public static MoreFragment newInstance(int moduleId) {
        MoreFragment moreFragment = new MoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_module", moduleId);
        moreFragment.setArguments(bundle);
        return moreFragment;
    }

    @Override
    public void showSyncInProgress() {
        Toast.makeText(getContext(), getString(R.string.sync_in_progress_message), Toast.LENGTH_LONG).show();
    }

    @Override
    protected int getScreenAnalyticsId() {
        // Falls back to 0 when there are no arguments or no id, whereas MoreModule falls back to
        // -1 in the same case.
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getInt("arg_module", 0);
        }
        return 0;
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Passes this fragment as both the view and the source of the module id; injection fills
        // the presenter field that every later callback uses.
        appComponent.createModuleSettingsPresenter(new MoreModule(this)).inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    protected void setModules(List<Cancellable> list) {
        // Hands the presenter to the base class as a Cancellable; its cancel unregisters the
        // loader and disposes the grading check.
        list.add(this.presenter);
    }

    @Override
    public void setDetailsVisibility(int visibility) {
        this.binding.goToGrades.setVisibility(visibility);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements MoreListener receives navigation clicks; any other host
        // keeps the no-op listener.
        if (context instanceof MoreListener) {
            this.listener = (MoreListener) context;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        host.setPageTitle(getString(R.string.more));
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onDetach() {
        // Reset so the detached host is no longer referenced and later clicks are ignored.
        this.listener = MoreListener.NO_OP;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-runs the grading check on each resume; startSync clears any earlier subscription
        // first.
        this.presenter.startSync();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The binding must exist before bindViews uses it, and presenter.onFinish registers the
        // listener and module id before any sync can be requested.
        this.binding = OverviewLinksBinding.bind(requireView());
        this.presenter.onFinish();
        bindViews();
    }
}
