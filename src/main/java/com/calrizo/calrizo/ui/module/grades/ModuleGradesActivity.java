/*
 * Hosts the grades screen. It builds an intent that carries the module id, inflates its layout
 * through view binding, and creates a presenter from the app component that attaches to this
 * activity. It then places a GradesFragment for the module into the fragment container. The
 * injected module supplies both the analytics id and the fragment's module id, and it is added to
 * the base class's list of cancellables.
 */
package com.calrizo.calrizo.ui.module.grades;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ModuleView;
import com.calrizo.calrizo.binding.ModuleGradesBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.module.grades.fragment.GradesFragment;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class ModuleGradesActivity extends BaseActivity implements ModuleView {

    ModuleGradesBinding binding;


    /**
     * Set from outside by ModuleGradesActivityInjector. `getAnalyticsId`, `setModules` and
     * `onCreate` all dereference it, so it must be set before any of them run.
     */
    GradesModule module;

    public static Intent createIntent(Context context, int moduleId) {
        Intent intent = new Intent(context, ModuleGradesActivity.class);
        intent.putExtras(BaseActivity.createModuleArgs(moduleId));
        return intent;
    }

    private void setUpToolbar(){
        setSupportActionBar(binding.toolbar.toolbar);
    }

    @Override
    protected void initContentView() {
        binding = ModuleGradesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_module_grades;
    }


    @Override
    protected int getAnalyticsId() {
        return module.getModuleId();
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent.createGradesPresenter(new ModuleGradesComponent(this))
                .attachView(this);
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        modules.add(module);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `setUpToolbar` reads `binding`, so `initContentView` must already have filled `binding`
        // at this point.
        setUpToolbar();

        replaceFragment(GradesFragment.fragmentTag, GradesFragment.createFragment(module.getModuleId()), R.id.fragment_container);
    }
}
