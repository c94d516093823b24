/*
 * Fills the full module card: the same sections as the compact view plus a module type label, a
 * status color icon, a header image tile with a credit line, and a description area hidden when
 * the module has none. init inflates ModuleDescriptionImageBinding and hides metrics, zoom, final
 * grade and certificates; bind then draws the module and its responsible people and finishes with
 * tags and the image tile. Sections are rebuilt from cleared containers on every call, so a view
 * can be rebound. CertificateClickListener declared here is also used by the compact view for its
 * certificate and grade callbacks.
 */
package com.calrizo.calrizo.ui.module.overview.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.ModuleDescriptionImageBinding;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.data.realmmodels.Responsible;
import com.calrizo.calrizo.base.BaseCardView;
import com.calrizo.calrizo.util.DateUtils;
import com.calrizo.calrizo.util.FullscreenChromeClient;
import com.calrizo.calrizo.util.HtmlWrapper;
import com.calrizo.calrizo.util.RotatedShaderDrawable;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.file2.ImageLoader;
import com.calrizo.calrizo.ui.common.views.moduletag.SimpleModuleTagView;
import com.calrizo.calrizo.ui.module.elearning.views.ElearningMetrics;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.CertificateInfo;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.GradesOverviewModel;
import com.calrizo.raumgestalter.R;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ModuleDescriptionView extends BaseCardView {

    /**
     * Open two-column row shared between consecutive getWeightRow calls during one bind.
     */
    LinearLayout currentRow;
    /**
     * Assigned in init; all other methods use it and assume init has run.
     */
    public ModuleDescriptionImageBinding binding;

    public ModuleDescriptionView(Context context) {
        super(context);
    }

    /**
     * Removes previous tag views, hides header and container together when there are no tags, and
     * otherwise adds one SimpleModuleTagView per tag in order.
     */
    private void setTags(ModuleDb moduleDb) {
        binding.tagsPlaceholder.removeAllViews();
        int visibility = moduleDb.getModuleTagsDbs().isEmpty() ? GONE : VISIBLE;
        binding.tagsPlaceholder.setVisibility(visibility);
        binding.tagHeader.setVisibility(visibility);
        for (ModuleTagsDb tag : moduleDb.getModuleTagsDbs()) {
            SimpleModuleTagView moduleTagView = new SimpleModuleTagView(getContext());
            moduleTagView.setTag(tag.getName(), tag.getColorObject());
            binding.tagsPlaceholder.addView(moduleTagView);
        }
    }

    /**
     * The new row is appended to the certificate container before its data is set; a tap reports
     * the captured certificate to the listener, which is only invoked then.
     */
    private void addCertificate(CertificateInfo certificateInfo, CertificateClickListener onCertificateClick) {
        final View inflated = LayoutInflater.from(getContext()).inflate(R.layout.item_certificate_details, null, false);
        binding.certPlaceholder.addView(inflated);
        CertificateItemView certificateView = (CertificateItemView) inflated;
        certificateView.setItem(certificateInfo);
        inflated.setOnClickListener(v -> onCertificateClick.onCertificateClick(certificateInfo));
    }

    /**
     * Single-column variant used on phones; each row goes straight into the responsibles
     * container.
     */
    private void addResponsibleItem(Responsible item, ResponsibleClickListener onResponsibleClick) {
        final View inflated = LayoutInflater.from(getContext()).inflate(R.layout.item_responsible, null, false);
        binding.responsiblesPlaceholder.addView(inflated);
        ResponsibleItemView responsibleItemView = (ResponsibleItemView) inflated;
        responsibleItemView.setResponsible(item.getName(), item.getRoleLabel(), item.getProfileUrl());
        inflated.setOnClickListener(v -> onResponsibleClick.onResponsibleClick(item));
    }

    /**
     * Inflated without a parent, so layout params are set by hand: zero width and weight 1 make
     * the items in one row split its width by weight.
     */
    private void addTabletResponsible(Responsible item, int i, ResponsibleClickListener onResponsibleClick) {
        final View inflated = LayoutInflater.from(getContext()).inflate(R.layout.item_responsible, null, false);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        inflated.setLayoutParams(params);

        // getWeightRow needs this item's index so that even indices open a fresh row.
        getWeightRow(i).addView(inflated);
        ResponsibleItemView responsibleItemView = (ResponsibleItemView) inflated;
        responsibleItemView.setResponsible(item.getName(), item.getRoleLabel(), item.getProfileUrl());
        inflated.setOnClickListener(v -> onResponsibleClick.onResponsibleClick(item));
    }

    /**
     * Returns the not-available text for null; bind checks for null first and shows a dash text
     * instead, so only formatted dates come from here.
     */
    private String formatDate(Date date) {
        if (date == null) {
            return getContext().getString(R.string.not_available);
        }
        return DateUtils.formatDate(date);
    }

    // Starts a new two-column row for every even index
    @SuppressLint("InflateParams") private LinearLayout getWeightRow(int i) {
        if (i % 2 == 0) {
            currentRow = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_weight_parent, null, false);
            binding.responsiblesPlaceholder.addView(currentRow);
        }
        return currentRow;
    }

    /**
     * Builds the header: an optional credit line, then either the module image or a placeholder
     * pattern, both over the theme's primary color.
     */
    private void setModuleImageTile(ModuleDb module) {
        String imageFrom = "", imageBy = "";
        // The credit appears only when both source and author names are non-empty; each becomes an
        // anchor, and they are inserted author first into the module_image_info format string.
        if (!TextUtils.isEmpty(module.getImageFrom()) && !TextUtils.isEmpty(module.getImageBy())) {
            imageFrom = "<a href='https://unsplash.com/'> " + module.getImageFrom() + " </a>";
            imageBy = "<a href='" + module.getImageAuthorUrl() + "'> " + module.getImageBy() + " </a>";
            // LinkMovementMethod makes the anchors produced by Html.fromHtml respond to taps.
            binding.imageInfo.setMovementMethod(LinkMovementMethod.getInstance());
            binding.imageInfo.setText(Html.fromHtml(String.format(Locale.getDefault(),
                    getContext().getString(R.string.module_image_info), imageBy, imageFrom)));
            binding.imageInfo.setVisibility(View.VISIBLE);
            binding.imageInfoDivider.setVisibility(View.VISIBLE);
        } else {
            // Clearing the text and hiding both views keeps an earlier module's credit from
            // showing after a rebind.
            binding.imageInfo.setText("");
            binding.imageInfo.setVisibility(View.GONE);
            binding.imageInfoDivider.setVisibility(View.GONE);
        }

        // The primary color shows behind the loaded image or the tiled icon.
        binding.moduleImageTile.setBackgroundColor(ThemeHelper.getPrimaryColor(getContext()));

        // The placeholder icon depends on the e-learning state and is tinted white with SRC_ATOP,
        // which recolors only its opaque pixels, then repeated across the tile by
        // RotatedShaderDrawable.
        if (module.getImageUrl() == null) {
            // No image: tile the module icon as a placeholder
            Drawable drawable = ContextCompat.getDrawable(getContext(), module.isELearning() ? R.drawable.ic_e_learning_module_white : R.drawable.ic_module_white);
            drawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
            binding.moduleImage.setImageDrawable(new RotatedShaderDrawable(getContext(), drawable, Shader.TileMode.REPEAT));
        } else {
            // A non-null URL is handed to ImageLoader, which loads it into moduleImage.
            ImageLoader.Builder builder = ImageLoader.builder();
            builder.setUrl(module.getImageUrl() != null ? module.getImageUrl() : "");
            builder.setView(binding.moduleImage);
            builder.load();
        }
    }

    /**
     * The argument is the e-learning flag: true shows expected duration and metrics and hides the
     * date/duration block; false does the opposite.
     */
    private void setupDescriptionViewVisibility(final boolean visible) {
        binding.expectedDurationLayout.setVisibility(visible ? VISIBLE : GONE);
        binding.moduleDurationLayout.setVisibility(visible ? GONE : VISIBLE);
        binding.moduleMetricsView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Nulls take the hide branches in setFinalGrade and setCertificates, so those sections start
     * collapsed without any listeners.
     */
    @Override protected void init() {
        binding = ModuleDescriptionImageBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.moduleMetricsView.setVisibility(GONE);
        binding.zoomView.setVisibility(GONE);

        setFinalGrade(null, null);
        setCertificates(null, null);
    }

    /**
     * Null or empty input hides the section; otherwise one row per certificate is added after the
     * old rows are cleared.
     */
    public void setCertificates(List<CertificateInfo> certificates, CertificateClickListener onCertificateClick) {
        binding.certPlaceholder.removeAllViews();
        if (certificates == null || certificates.isEmpty()) {
            binding.certLayout.setVisibility(View.GONE);
        } else {
            binding.certLayout.setVisibility(View.VISIBLE);
            for (CertificateInfo cert : certificates) {
                addCertificate(cert, onCertificateClick);
            }
        }
    }

    /**
     * Skipped for a null layout, leaving the web view's existing clients in place.
     */
    public void attachFrame(FrameLayout layout, FullscreenChromeClient.FullscreenListener listener) {
        if (layout != null) {
            binding.moduleDescription.setupClients(layout, listener);
        }
    }

    /**
     * Shows the grade block only for a grade with a non-empty value; download taps pass the
     * grade's certificate to the listener.
     */
    public void setFinalGrade(GradesOverviewModel finalGrade, CertificateClickListener onCertificateDownloadClick) {
        if (finalGrade == null) {
            binding.finalGradeLayout.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(finalGrade.getFinalGradeValue())) {
                binding.finalGradeLayout.setVisibility(View.GONE);
            } else {
                binding.finalGradeLayout.setVisibility(View.VISIBLE);
                binding.finalGradeDetails.setFinalGradeView(finalGrade);
                binding.finalGradeDetails.setOnDownloadListener(v -> onCertificateDownloadClick.onCertificateClick(finalGrade.getCertificate()));
            }
        }
    }

    /**
     * Module and responsiblePersons must be non-null. An empty description hides the web view and
     * its divider, yet the fallback text is still loaded into the hidden view below.
     */
    public void bind(ModuleDb module, List<Responsible> responsiblePersons, ResponsibleClickListener listener) {
        if (TextUtils.isEmpty(module.getModuleDescription())) {
            binding.moduleDescription.setVisibility(GONE);
            binding.descriptionDivider.setVisibility(GONE);

        } else {
            binding.moduleDescription.setVisibility(VISIBLE);
            binding.descriptionDivider.setVisibility(VISIBLE);
        }

        binding.moduleDescription.loadData("", "text/html", "UTF-8");
        String description = TextUtils.isEmpty(module.getModuleDescription())
                ? getContext().getString(R.string.not_available) : module.getModuleDescription();

        binding.moduleTitle.setText(
                TextUtils.isEmpty(module.getModuleName()) ? getContext().getString(R.string.not_available) : module.getModuleName());

        // getStatusString returns a string resource id; empty text hides both label and icon,
        // otherwise getStatusTextColor colors the label text and the icon background.
        if (TextUtils.isEmpty(getContext().getString(module.getStatusString()))) {
            binding.moduleStatus.setVisibility(GONE);
            binding.moduleStatusIcon.setVisibility(GONE);
        } else {
            binding.moduleStatus.setVisibility(VISIBLE);
            binding.moduleStatusIcon.setVisibility(VISIBLE);
            binding.moduleStatus.setText(getContext().getString(module.getStatusString()));
            binding.moduleStatus.setTextColor(ContextCompat.getColor(getContext(), module.getStatusTextColor()));
            binding.moduleStatusIcon.setBackgroundColor(ContextCompat.getColor(getContext(), module.getStatusTextColor()));
        }

        // The description, or its fallback, is wrapped by HtmlWrapper and loaded as UTF-8 HTML
        // with no base URL.
        String html = HtmlWrapper.wrap(description);
        binding.moduleDescription.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        setupDescriptionViewVisibility(module.isELearning());

        // Sets the type label per module kind; non-e-learning modules also get start and end
        // dates, with a dash text when a date is null.
        if (module.isELearning()) {
            binding.moduleExpectedDuration.setText(module.getElearningDuration(getContext()));
            binding.moduleType.setText(getContext().getString(R.string.elearning_module_type));
        } else {
            binding.moduleType.setText(getContext().getString(R.string.standard_module_type));
            binding.moduleStartDate.setText(module.getStartDate() != null
                    ? formatDate(module.getStartDate()) : getContext().getString(R.string.not_available_minus));
            binding.moduleEndDate.setText(module.getEndDate() != null
                    ? formatDate(module.getEndDate()) : getContext().getString(R.string.not_available_minus));
            binding.moduleDuration.setText(module.getDurationWithYear(getContext()));
        }
        // Removes previous rows and tablet row containers so a rebind does not duplicate people.
        binding.responsiblesPlaceholder.removeAllViews();

        if (responsiblePersons.isEmpty()) {
            binding.emptyResponsibles.setVisibility(View.VISIBLE);
        } else {
            binding.emptyResponsibles.setVisibility(View.GONE);
            // The isTablet boolean resource picks two items per row; i counts from 0 so that pairs
            // share rows.
            if (getContext().getResources().getBoolean(R.bool.isTablet)) {
                int i = 0;
                for (Responsible responsiblePerson : responsiblePersons) {
                    addTabletResponsible(responsiblePerson, i, listener);
                    i++;
                }
            } else {
                for (Responsible responsiblePerson : responsiblePersons) {
                    addResponsibleItem(responsiblePerson, listener);
                }
            }
        }

        // Tags and the image tile are refreshed last, after every text section is set.
        setTags(module);
        setModuleImageTile(module);
    }

    @Override protected int getViewLayout() {
        return R.layout.view_module_description;
    }

    public void setElearningButtonListener(final View.OnClickListener listener) {
        binding.moduleMetricsView.setButtonClickListener(listener);
    }

    public void setMetrics(final ElearningMetrics model) {
        binding.moduleMetricsView.setMetrics(model);
    }

    /**
     * Null hides the zoom view; a model shows it and replaces its data.
     */
    public void setZoom(ModuleInfoModel model) {
        if (model == null) {
            binding.zoomView.setVisibility(GONE);
        } else {
            if (binding.zoomView.getVisibility() == GONE) {
                binding.zoomView.setVisibility(VISIBLE);
            }
            binding.zoomView.setModel(model);
        }
    }

    /**
     * Tap callback carrying the Responsible bound to the tapped row.
     */
    public interface ResponsibleClickListener {
        void onResponsibleClick(Responsible responsiblePerson);
    }

    /**
     * Tap callback carrying a CertificateInfo, used for certificate rows and for the final grade
     * download action in both views.
     */
    public interface CertificateClickListener {
        void onCertificateClick(final CertificateInfo info);
    }
}
