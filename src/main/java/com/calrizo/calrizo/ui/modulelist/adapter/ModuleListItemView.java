/*
 * Plain module row. bind fills the name, the status label in its status color, and the
 * type-specific duration block with a classic or e-learning icon. It then fills the enroll state,
 * the responsibles and the tags. It shares text formatting with the image card through
 * ModuleItemBaseView but has no image tile or details toggle, so the visibility settings from
 * updateEnrollState are the ones that remain. The binding is set in onFinishInflate, so bind and
 * setCardClickListener need an inflated view.
 */
package com.calrizo.calrizo.ui.modulelist.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.ModuleListItemBinding;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.ui.common.views.moduletag.ModuleTagView;
import com.calrizo.raumgestalter.R;

public class ModuleListItemView extends ModuleItemBaseView {

    /**
     * Gets the tag chip the user tapped; the adapter routes it to its listeners.
     */
    interface TagClickListener {
        void onTagClick(ModuleTagsDb tag);
    }

    ModuleListItemBinding binding;

    public ModuleListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void populateTags(ModuleDb module, TagClickListener tagClickListener) {
        // Clears the chips left from the module this recycled row showed before.
        binding.tagsPlaceholder.removeAllViews();
        int visibility = module.getModuleTagsDbs().isEmpty() ? View.GONE : View.VISIBLE;
        binding.tagsPlaceholder.setVisibility(visibility);

        if (module.getModuleTagsDbs().isEmpty()) {
            ModuleTagView moduleTagView = new ModuleTagView(getContext());
            moduleTagView.setTag("ModuleTest", -1);
            binding.tagsPlaceholder.addView(moduleTagView);
        } else {
            for(ModuleTagsDb tag: module.getModuleTagsDbs()) {
                ModuleTagView moduleTagView = new ModuleTagView(getContext());
                moduleTagView.setTag(tag.getName(), tag.getColorObject());
                moduleTagView.setOnClickListener(view -> tagClickListener.onTagClick(tag));
                binding.tagsPlaceholder.addView(moduleTagView);
            }
        }
    }

    private void updateEnrollState(boolean supportedModule, boolean isELearningModule) {
        // An unsupported module hides its details with INVISIBLE, which keeps their space, and
        // shows the not-supported notice. The notice's explanation matches e-learning or classic,
        // and the enter text becomes coming_soon.
        binding.moduleDetailsLayout.setVisibility(supportedModule ? View.VISIBLE : View.INVISIBLE);
        binding.moduleNotSupported.setVisibility(supportedModule ? View.GONE : View.VISIBLE);
        binding.moduleSupportExplanation.setText(isELearningModule ? R.string.module_elearning_not_supported_explanation : R.string.module_not_supported_explanation);
        binding.moduleEnter.setText(supportedModule ? R.string.enter : R.string.coming_soon);
    }

    private void setBasicModuleView(ModuleDb module) {

        String duration = module.getDurationWithYear(this.getContext());
        binding.moduleDuration.setText(formatString(R.string.module_duration_placeholder, duration));

        String modulePeriod;
        // With no duration, the period is built from the start and end date strings; with a
        // duration, the fixed module_period_with_duration text is shown.
        if (module.getDuration() == null) {
            String startDate = module.getStartDateString(this.getContext());
            String endDate = module.getEndDateString(this.getContext());
            modulePeriod = formatPeriod(startDate, endDate);
        } else {
            modulePeriod = this.getContext().getString(R.string.module_period_with_duration);
        }
        binding.modulePeriod.setText(modulePeriod);

        String studentsCount = String.valueOf(module.getParticipantCount());
        binding.moduleStudents.setText(formatString(R.string.module_students, studentsCount));
    }

    private void setupBasicModule(ModuleDb module) {
        binding.modulePeriod.setVisibility(View.VISIBLE);
        binding.moduleStudents.setVisibility(View.VISIBLE);
        // Classic rows get the classic icon and setupELearningModule sets the e-learning one, so
        // each bind overwrites whatever icon the recycled row had.
        binding.icModuleType.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_classic_module_light));

        this.updateEnrollState(module.isSupportedModuleType(), module.isELearning());

        this.setBasicModuleView(module);
    }

    private void setupELearningModule(ModuleDb module) {
        binding.modulePeriod.setVisibility(View.GONE);
        binding.moduleStudents.setVisibility(View.GONE);
        binding.icModuleType.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_e_learning_module_light));

        this.updateEnrollState(module.isSupportedModuleType(), module.isELearning());

        String eLearningDuration = module.getElearningDuration(this.getContext());
        binding.moduleDuration.setText(formatString(R.string.module_expected_duration_placeholder, eLearningDuration));
    }

    public void setCardClickListener(OnClickListener onClickListener) {
        binding.moduleClick.setOnClickListener(onClickListener);
    }

    public void bind(ModuleDb module, TagClickListener tagClickListener) {
        binding.moduleName.setText(module.getModuleName());
        // Status text and color both come from the model as resource ids; the color is resolved
        // through ContextCompat.
        binding.moduleStatus.setText(module.getStatusString());
        binding.moduleStatus.setTextColor(ContextCompat.getColor(getContext(), module.getStatusTextColor()));

        // Both setup paths call updateEnrollState before filling in the duration text.
        if (module.isELearning()) {
            this.setupELearningModule(module);
        } else {
            this.setupBasicModule(module);
        }

        String professorsName = formatResponsibles(module.getResponsibles());
        binding.moduleProfessor.setText(formatString(R.string.module_professor, professorsName));

        this.populateTags(module, tagClickListener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The adapter's holder casts the inflated item_module root to this class, so the binding
        // is ready before any bind.
        binding = ModuleListItemBinding.bind(this);
    }
}
