/*
 * Image-style module card. bind fills the name, the status, the type-specific duration and period,
 * the responsibles and the tags, then styles the image tile with theme colors and either a loaded
 * picture or a tinted repeating icon. The details section, the enter button and the info icon are
 * switched together by updateDetailsState, which bind drives from the module's details-open flag.
 * The binding is taken in onFinishInflate, so bind and the click setters only work on a view
 * inflated from layout.
 */
package com.calrizo.calrizo.ui.modulelist.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.ModuleListItemBinding2;
import com.calrizo.calrizo.file2.ImageLoader;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.util.DateUtils;
import com.calrizo.calrizo.util.RotatedShaderDrawable;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.ui.common.views.moduletag.ModuleTagView;
import com.calrizo.raumgestalter.R;

import java.util.Locale;

public class ModuleListImageItemRefactorView extends ModuleItemBaseView {

    /**
     * Receives the tag the user tapped; each tag chip gets its own click handler that calls this.
     */
    interface TagClickListener {
        void onTagClick(ModuleTagsDb tag);
    }

    /**
     * Null until onFinishInflate; every other method reads through it.
     */
    ModuleListItemBinding2 binding;

    public ModuleListImageItemRefactorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void populateTags(ModuleDb module, TagClickListener tagClickListener) {
        // Old chips are removed first, because a recycled card still holds the chips of its
        // previous module.
        binding.content.tagsPlaceholder.removeAllViews();
        int visibility = module.getModuleTagsDbs().isEmpty() ? View.GONE : View.VISIBLE;
        binding.content.tagsPlaceholder.setVisibility(visibility);

        if (module.getModuleTagsDbs().isEmpty()) {
            ModuleTagView moduleTagView = new ModuleTagView(getContext());
            moduleTagView.setTag("ModuleTest", -1);
            binding.content.tagsPlaceholder.addView(moduleTagView);
        } else {
            for(ModuleTagsDb tag: module.getModuleTagsDbs()) {
                ModuleTagView moduleTagView = new ModuleTagView(getContext());
                moduleTagView.setTag(tag.getName(), tag.getColorObject());
                moduleTagView.setOnClickListener(view -> tagClickListener.onTagClick(tag));
                binding.content.tagsPlaceholder.addView(moduleTagView);
            }
        }
    }

    private void updateEnrollState(boolean supportedModule, boolean isELearningModule) {
        // INVISIBLE rather than GONE keeps the details area's space in the layout while the
        // not-supported notice shows.
        binding.content.moduleDetailsLayout.setVisibility(supportedModule ? View.VISIBLE : View.INVISIBLE);
        binding.content.moduleNotSupported.setVisibility(supportedModule ? View.GONE : View.VISIBLE);
        binding.content.moduleSupportExplanation.setText(isELearningModule ? R.string.module_elearning_not_supported_explanation : R.string.module_not_supported_explanation);
        binding.content.moduleEnter.setText(supportedModule ? R.string.enter : R.string.coming_soon);
    }

    private void setBasicModuleView(ModuleDb module) {

        String duration = module.getDurationWithYear(this.getContext());
        binding.content.moduleDuration.setText(formatString(R.string.module_duration_placeholder, duration));

        String modulePeriod;
        // A module with no duration shows its start and end dates through the module_period
        // template; one with a duration shows the fixed module_period_with_duration text instead.
        if (module.getDuration() == null) {
            String startDate = module.getStartDateString(this.getContext());
            String endDate = module.getEndDateString(this.getContext());
            modulePeriod = formatPeriod(startDate, endDate);
        } else {
            modulePeriod = this.getContext().getString(R.string.module_period_with_duration);
        }
        binding.content.modulePeriod.setText(modulePeriod);

        String studentsCount = String.valueOf(module.getParticipantCount());
        binding.content.moduleStudents.setText(formatString(R.string.module_students, studentsCount));
    }

    private void setModuleImageTile(ModuleDb module) {
        // INVISIBLE keeps the icon's slot when the query finds no certificates for this module id.
        binding.content.certificateIcon.setVisibility(RealmQueries.hasCertificates(module.getId()) ? View.VISIBLE : View.INVISIBLE);

        binding.content.moduleDetailsLayout.setVisibility(View.VISIBLE);

        binding.imageBackground.setVisibility(View.VISIBLE);
        binding.imageClickArea.setVisibility(View.VISIBLE);

        binding.content.moduleNotSupported.setVisibility(View.GONE);

        binding.imageBackground.setBackgroundColor(ThemeHelper.getPrimaryColor(getContext()));
        binding.infoIcon.setColorFilter(ThemeHelper.getPrimaryColor(getContext()), PorterDuff.Mode.SRC_ATOP);

        binding.content.moduleType.setText(module.getModuleTypeResource());

        updateDetailsState(module.isDetailsOpen());

        // Without an image URL, the card shows the module-type icon (e-learning or classic),
        // tinted white and tiled by RotatedShaderDrawable in REPEAT mode over the themed
        // background. Otherwise ImageLoader loads the URL into the same image view.
        if (module.getImageUrl() == null) {
            int imageId = R.drawable.ic_module_white;
            if (module.isELearning()) {
                imageId = R.drawable.ic_e_learning_module_white;
            }
            Drawable drawable = ContextCompat.getDrawable(getContext(), imageId);
            drawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
            binding.moduleImage.setImageDrawable(new RotatedShaderDrawable(getContext(), drawable, Shader.TileMode.REPEAT));
        } else {
            ImageLoader.load(this, module.getImageUrl(), binding.moduleImage, new ImageLoader.LoadListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure() {
                }
            });
        }
    }

    private void setupBasicModule(ModuleDb module) {
        binding.content.modulePeriod.setVisibility(View.VISIBLE);
        binding.content.moduleStudents.setVisibility(View.VISIBLE);

        this.setBasicModuleView(module);
    }

    private void setupELearningModule(ModuleDb module) {
        binding.content.modulePeriod.setVisibility(View.GONE);
        binding.content.moduleStudents.setVisibility(View.GONE);

        String eLearningDuration = module.getElearningDuration(this.getContext());
        binding.content.moduleDuration.setText(formatString(R.string.module_expected_duration_placeholder, eLearningDuration));
    }

    public void setCardClickListener(OnClickListener onClickListener) {
        binding.moduleClick.setOnClickListener(onClickListener);
    }

    /**
     * Order matters here. setModuleImageTile runs last, so its visibility for the details layout
     * and the not-supported notice replaces what updateEnrollState set, and its updateDetailsState
     * call decides whether the enter button shows.
     */
    public void bind(ModuleDb module, TagClickListener tagClickListener) {
        binding.content.moduleName.setText(module.getModuleName());

        // A published module with a start date shows the published template with an ordinal start
        // date; any other module shows the generic template with its status label.
        if (module.isPublished() && module.getStartDate() != null) {
            binding.content.moduleStatus.setText(String.format(Locale.getDefault(), getContext().getString(R.string.course_status_published), DateUtils.formatOrdinalDate(getContext(), module.getStartDate())));
        } else {
            binding.content.moduleStatus.setText(String.format(Locale.getDefault(), getContext().getString(R.string.course_status), getContext().getString(module.getStatusString())));
        }

        // E-learning modules hide the period and student count and show an expected duration.
        // Other modules show the duration, period and participant count. Both paths write
        // moduleDuration.
        if (module.isELearning()) {
            this.setupELearningModule(module);
        } else {
            this.setupBasicModule(module);
        }
        this.updateEnrollState(module.isSupportedModuleType(), module.isELearning());

        String professorsName = formatResponsibles(module.getResponsibles());
        binding.content.moduleProfessor.setText(formatString(R.string.module_professor, professorsName));

        this.populateTags(module, tagClickListener);

        this.setModuleImageTile(module);
    }

    public void updateDetailsState(boolean detailsOpen) {
        // Open shows the extra details and the enter button, with a close icon. Closed removes the
        // details from the layout (GONE) but keeps the enter button's space (INVISIBLE), and shows
        // the info icon.
        if (detailsOpen) {
            binding.content.moreDetails.setVisibility(View.VISIBLE);
            binding.infoIcon.setImageResource(R.drawable.ic_close_circle);
            binding.content.moduleEnter.setVisibility(View.VISIBLE);
        } else {
            binding.content.moreDetails.setVisibility(View.GONE);
            binding.infoIcon.setImageResource(R.drawable.ic_info_green);
            binding.content.moduleEnter.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = ModuleListItemBinding2.bind(this);
    }

    /**
     * The adapter attaches toggleExpanded here, so tapping the image opens or closes this card's
     * details.
     */
    public void setImageClickListener(OnClickListener onClickListener) {
        binding.imageClickArea.setOnClickListener(onClickListener);
    }
}
