/*
 * Shows one level of an import picker as a swipe-to-refresh list and passes the tapped entry on to
 * the hosting screen. The import mode and module id come from the arguments set in newInstance.
 * initComponent injects a presenter built from them, and refreshItems asks that presenter for the
 * list that matches the mode. Taps come from the adapter through onModuleSelected, which maps the
 * mode to one ImportFileListener callback. presenter.reload drives the showLoading, refreshItems,
 * hideLoading sequence back into this fragment.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ScreenFragment;
import com.calrizo.calrizo.binding.MyModulesBinding;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileListener;
import com.calrizo.calrizo.ui.module.fileactions.importfile.moduleselect.adapter.ModuleSelectAdapter;
import com.calrizo.calrizo.ui.module.fileactions.importfile.moduleselect.adapter.ModuleSelectItemModel;
import com.calrizo.calrizo.ui.module.fileactions.importfile.moduleselect.adapter.ModuleSelectListener;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class ChooseModuleFragment extends ScreenFragment implements ChooseModuleView, ModuleSelectListener {
    ChooseModulePresenter presenter;
    MyModulesBinding binding;


    /**
     * Created in setupList, so refreshItems and onDestroyView assume onViewCreated has already
     * run.
     */
    private ModuleSelectAdapter adapter;
    /**
     * Starts as the no-op listener, so taps before onAttach, or under a host that does not
     * implement ImportFileListener, call nothing.
     */
    private ImportFileListener listener = ImportFileListener.NO_OP_LISTENER;


    private void setupList() {
        adapter = new ModuleSelectAdapter();
        adapter.setHasStableIds(true);
        binding.swipeRefresh.setOnRefreshListener(refreshListener);
        binding.modulesList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.modulesList.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        binding.modulesList.setHasFixedSize(true);
        binding.modulesList.setAdapter(adapter);
        adapter.addListener(this);
        // The presenter built for this screen keeps its mode in a final field, so setting the mode
        // once here is enough.
        adapter.setImportMode(presenter.getCurrentMode());
    }

    /**
     * The keys "arg_module" and "import_mode_arg" must match the ones ChooseModuleModule reads. A
     * null mode makes injection fail with a NullPointerException in ProvideModeFactory.
     */
    public static Fragment newInstance(int selectedModule, ImportMode mode) {
        Fragment listFragment = new ChooseModuleFragment();
        Bundle args = new Bundle();
        args.putInt("arg_module", selectedModule);
        args.putSerializable("import_mode_arg", mode);
        listFragment.setArguments(args);
        return listFragment;
    }

    @Override
    public void onModuleSelected(ModuleSelectItemModel model) {
        // MODE_MODULE and MODE_FOLDER have no branch of their own and reach the final else, which
        // looks the tapped id up as a module. The two group modes look the id up as a group before
        // passing it on, while MODE_ROOT passes the model's position instead of its id.
        if (presenter.getCurrentMode() == ImportMode.MODE_ROOT) {
            listener.onFileActionResult(model.getPosition());
        } else if (presenter.getCurrentMode() == ImportMode.MODE_SECTION) {
            listener.onFolderSelected(model.getId());
        } else if (presenter.getCurrentMode() == ImportMode.MODE_TYPE) {
            listener.onModuleSelected(model);
        } else if (presenter.getCurrentMode() == ImportMode.MODE_MODULE_GROUP) {
            listener.onGroupSelected(RealmQueries.getGroupById(model.getId()));
        } else if (presenter.getCurrentMode() == ImportMode.MODE_GROUP) {
            listener.onGroupChosen(RealmQueries.getGroupById(model.getId()));
        } else {
            listener.onModuleSelectedForImport(RealmQueries.getModuleById(model.getId()));
        }
    }

    @Override
    public void refreshItems() {
        // The presenter's item builders read strings and drawables through provideContext, which
        // returns getContext(). Returning here avoids calling them with a null Context once the
        // fragment is detached.
        if (getContext() == null) {
            return;
        }

        // Uses the same mode mapping as onModuleSelected: MODE_MODULE and MODE_FOLDER fall through
        // to the user's module list.
        if (presenter.getCurrentMode() == ImportMode.MODE_TYPE) {
            adapter.setItems(presenter.getTypeItems());
        } else if (presenter.getCurrentMode() == ImportMode.MODE_GROUP) {
            adapter.setItems(presenter.getGroupItems());
        } else if (presenter.getCurrentMode() == ImportMode.MODE_ROOT) {
            adapter.setItems(presenter.getRootItems());
        } else if (presenter.getCurrentMode() == ImportMode.MODE_MODULE_GROUP) {
            adapter.setItems(presenter.getModuleGroupItems());
        } else if (presenter.getCurrentMode() == ImportMode.MODE_SECTION) {
            adapter.setItems(presenter.getSectionItems());
        } else {
            adapter.setItems(presenter.getModuleItems());
        }
        // Clears the refresh indicator whether a swipe or showLoading started it.
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    protected int getScreenAnalyticsId() {
        return 0;
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Builds the screen's component from a ChooseModuleModule wrapping this fragment. That
        // module supplies the mode and module id from the arguments and this fragment as the view,
        // and inject then sets presenter.
        appComponent.createImportFileDialogPresenter(new ChooseModuleModule(this)).inject(this);
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        // Registers the presenter in the base screen's list of Cancellable modules.
        modules.add(presenter);
    }

    @Override
    public Context provideContext() {
        return getContext();
    }

    @Override
    public void showLoading() {
        // Checks the current state first, so repeated calls leave the indicator as it is.
        if (!binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_choose_module;
    }


    private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.reload();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements ImportFileListener receives callbacks; otherwise the no-op
        // listener stays.
        if (context instanceof ImportFileListener) {
            listener = (ImportFileListener) context;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters first, so adapter taps stop reaching onModuleSelected once the view is gone.
        adapter.removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Restores the no-op listener so that later callbacks do not reach the detached host.
        listener = ImportFileListener.NO_OP_LISTENER;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding must be set before setupList and reload, because both reach the views through
        // it.
        binding = MyModulesBinding.bind(view);
        presenter.onFinish();
        setupPlaceholder();
        // The host learns the mode before any items are loaded.
        listener.onModeChanged(presenter.getCurrentMode());
        // setupList must come before reload, because reload calls refreshItems at once and
        // refreshItems writes to the adapter created here.
        setupList();
        presenter.reload();
    }

    private void setupPlaceholder() {

    }


    public enum ImportMode {
        MODE_TYPE,
        MODE_MODULE,
        MODE_GROUP,
        MODE_ROOT, MODE_SECTION, MODE_MODULE_GROUP, MODE_FOLDER
    }

    /**
     * The kind of each ModuleSelectItemModel built in ChooseModulePresenterImpl.
     */
    public enum ItemType {
        TYPE_MODULE, TYPE_MODULE_GROUP, TYPE_GROUP, TYPE_OTHER
    }
}
