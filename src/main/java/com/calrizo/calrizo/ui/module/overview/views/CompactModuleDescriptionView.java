/*
 * Fills a compact module card from a ModuleDb and its responsible people, tags, certificates,
 * final grade, e-learning metrics and zoom data, all drawn into a ModuleDescriptionBinding2
 * created in init. bind sets the title, status, HTML description, dates or expected duration,
 * responsible rows and tags, while the other public setters each refresh one section and can be
 * called on their own. Each list section clears its container before adding children, so repeated
 * calls replace content instead of appending. Responsible items go one per line on phones and two
 * per row on tablets, with currentRow carrying the open row between calls.
 */
package com.calrizo.calrizo.ui.module.overview.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.ModuleDescriptionBinding2;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.data.realmmodels.Responsible;
import com.calrizo.calrizo.base.BaseCardView;
import com.calrizo.calrizo.util.DateUtils;
import com.calrizo.calrizo.util.FullscreenChromeClient;
import com.calrizo.calrizo.util.HtmlWrapper;
import com.calrizo.calrizo.ui.common.views.moduletag.ModuleTagView;
import com.calrizo.calrizo.ui.module.elearning.views.ElearningMetrics;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.CertificateInfo;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.GradesOverviewModel;
import com.calrizo.raumgestalter.R;

import java.util.Date;
import java.util.List;

public class CompactModuleDescriptionView extends BaseCardView {

    /**
     * Row most recently opened by getWeightRow; an odd index adds its item here, so this must have
     * been set by the preceding even index in the same bind.
     */
    LinearLayout currentRow;
    /**
     * Created in init; every setter dereferences it, so none of them may run before init.
     */
    public ModuleDescriptionBinding2 binding;

    public CompactModuleDescriptionView(Context context) {
        super(context);
    }

    /**
     * Rebuilds the tag chips: it removes old ones, hides both the header and the container when
     * the module has no tags, and otherwise adds one ModuleTagView per tag in list order.
     */
    private void setTags(ModuleDb moduleDb) {
        binding.tagsPlaceholder.removeAllViews();
        int visibility = moduleDb.getModuleTagsDbs().isEmpty() ? GONE : VISIBLE;
        binding.tagsPlaceholder.setVisibility(visibility);
        binding.tagHeader.setVisibility(visibility);
        for (ModuleTagsDb tag : moduleDb.getModuleTagsDbs()) {
            ModuleTagView moduleTagView = new ModuleTagView(getContext());
            moduleTagView.setTag(tag.getName(), tag.getColorObject());
            binding.tagsPlaceholder.addView(moduleTagView);
        }
    }

    /**
     * Inflates with no parent, appends the view to the certificate container, then binds its data.
     * The click handler captures this certificate, so each row reports its own item, and the
     * listener is only invoked on a tap.
     */
    private void addCertificate(CertificateInfo certificateInfo, ModuleDescriptionView.CertificateClickListener onCertificateClick) {
        final View inflated = LayoutInflater.from(getContext()).inflate(R.layout.item_certificate_details, null, false);
        binding.certPlaceholder.addView(inflated);
        CertificateItemView certificateView = (CertificateItemView) inflated;
        certificateView.setItem(certificateInfo);
        inflated.setOnClickListener(v -> onCertificateClick.onCertificateClick(certificateInfo));
    }

    /**
     * Phone layout: one responsible per line, appended directly to the responsibles container; a
     * tap reports the bound Responsible.
     */
    private void addResponsibleItem(Responsible item, ResponsibleClickListener onResponsibleClick) {
        final View inflated = LayoutInflater.from(getContext()).inflate(R.layout.item_responsible, null, false);
        binding.responsiblesPlaceholder.addView(inflated);
        ResponsibleItemView responsibleItemView = (ResponsibleItemView) inflated;
        responsibleItemView.setResponsible(item.getName(), item.getRoleLabel(), item.getProfileUrl());
        inflated.setOnClickListener(v -> onResponsibleClick.onResponsibleClick(item));
    }

    /**
     * Tablet layout: zero width with weight 1 lets items share a row from getWeightRow in
     * proportion to their weights. Explicit params are needed because inflating without a parent
     * drops the layout's own root params.
     */
    private void addTabletResponsible(Responsible item, int i, ResponsibleClickListener onResponsibleClick) {
        final View inflated = LayoutInflater.from(getContext()).inflate(R.layout.item_responsible, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        inflated.setLayoutParams(params);
        getWeightRow(i).addView(inflated);
        ResponsibleItemView responsibleItemView = (ResponsibleItemView) inflated;
        responsibleItemView.setResponsible(item.getName(), item.getRoleLabel(), item.getProfileUrl());
        inflated.setOnClickListener(v -> onResponsibleClick.onResponsibleClick(item));
    }

    /**
     * Null yields the not-available text; bind only calls this with non-null dates and supplies a
     * dash text itself otherwise.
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
     * The flag is the e-learning state: true shows expected duration and the metrics view and
     * hides the start/end duration block; false does the reverse.
     */
    private void setupDescriptionViewVisibility(final boolean visible) {
        binding.layoutModuleDuration.setVisibility(visible ? GONE : VISIBLE);
        binding.layoutExpectedDuration.setVisibility(visible ? VISIBLE : GONE);
        binding.moduleMetricsView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Metrics and zoom start hidden; passing nulls routes through the GONE branches of
     * setFinalGrade and setCertificates, so no listener is needed yet.
     */
    @Override protected void init() {
        binding = ModuleDescriptionBinding2.inflate(LayoutInflater.from(getContext()), this, true);
        binding.moduleMetricsView.setVisibility(GONE);
        binding.zoomView.setVisibility(GONE);

        setFinalGrade(null, null);
        setCertificates(null, null);
    }

    /**
     * Null and empty lists both hide the whole certificate section; otherwise one row per
     * certificate is appended after the old rows are cleared.
     */
    public void setCertificates(List<CertificateInfo> certificates, ModuleDescriptionView.CertificateClickListener onCertificateClick) {
        binding.certPlaceholder.removeAllViews();
        if (certificates == null || certificates.isEmpty()) {
            binding.certLayout.setVisibility(GONE);
        } else {
            binding.certLayout.setVisibility(View.VISIBLE);
            for (CertificateInfo cert : certificates) {
                addCertificate(cert, onCertificateClick);
            }
        }
    }

    /**
     * A null layout leaves the description web view's clients as they were.
     */
    public void attachFrame(FrameLayout layout, FullscreenChromeClient.FullscreenListener listener) {
        if (layout != null) {
            binding.moduleDescriptionDescription.setupClients(layout, listener);
        }
    }

    /**
     * The section shows only when a grade exists and its value is non-empty; the download action
     * forwards the grade's certificate to the listener at tap time.
     */
    public void setFinalGrade(GradesOverviewModel finalGrade, ModuleDescriptionView.CertificateClickListener onCertificateDownloadClick) {
        if (finalGrade == null) {
            binding.finalGradeLayout.setVisibility(GONE);
        } else {
            if (TextUtils.isEmpty(finalGrade.getFinalGradeValue())) {
                binding.finalGradeLayout.setVisibility(GONE);
            } else {
                binding.finalGradeLayout.setVisibility(View.VISIBLE);
                binding.finalGradeDetails.setFinalGradeView(finalGrade);
                binding.finalGradeDetails.setOnDownloadListener(v -> onCertificateDownloadClick.onCertificateClick(finalGrade.getCertificate()));
            }
        }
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
     * Null hides the zoom view; any model makes it visible and hands the model over, so repeated
     * calls simply replace the shown data.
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
     * Expects non-null module and responsiblePersons, since both are dereferenced without checks.
     * An empty description or name falls back to the not-available text.
     */
    public void bind(ModuleDb module, List<Responsible> responsiblePersons, ResponsibleClickListener listener) {
        binding.moduleDescriptionDescription.loadData("", "text/html", "UTF-8");
        String description = TextUtils.isEmpty(module.getModuleDescription())
                ? getContext().getString(R.string.not_available) : module.getModuleDescription();

        binding.moduleTitle.setText(
                TextUtils.isEmpty(module.getModuleName()) ? getContext().getString(R.string.not_available) : module.getModuleName());

        // getStatusString is a string resource id; a resource that resolves to empty text hides
        // the status label, otherwise it is shown in the module's status color.
        if (TextUtils.isEmpty(getContext().getString(module.getStatusString()))) {
            binding.moduleStatus.setVisibility(GONE);
        } else {
            binding.moduleStatus.setVisibility(VISIBLE);
            binding.moduleStatus.setText(getContext().getString(module.getStatusString()));
            binding.moduleStatus.setTextColor(ContextCompat.getColor(getContext(), module.getStatusTextColor()));
        }

        // The description, or its fallback, is wrapped by HtmlWrapper and loaded as UTF-8 HTML
        // with no base URL.
        String html = HtmlWrapper.wrap(description);
        binding.moduleDescriptionDescription.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        setupDescriptionViewVisibility(module.isELearning());

        // E-learning modules show only the expected duration; others show start and end dates, a
        // dash text when either is null, and the duration with year.
        if (module.isELearning()) {
            binding.moduleExpectedDuration.setText(module.getElearningDuration(getContext()));
        } else {
            binding.moduleStartDate.setText(module.getStartDate() != null
                    ? formatDate(module.getStartDate()) : getContext().getString(R.string.not_available_minus));
            binding.moduleEndDate.setText(module.getEndDate() != null
                    ? formatDate(module.getEndDate()) : getContext().getString(R.string.not_available_minus));
            binding.moduleDuration.setText(module.getDurationWithYear(getContext()));
        }
        // Clears previous rows, including tablet row containers, before choosing between the
        // empty-state label and the list.
        binding.responsiblesPlaceholder.removeAllViews();
        if (responsiblePersons.isEmpty()) {
            binding.emptyResponsibles.setVisibility(View.VISIBLE);
        } else {
            binding.emptyResponsibles.setVisibility(View.GONE);
            // The isTablet boolean resource selects two-column rows; the counter i feeds
            // getWeightRow so each pair shares one row.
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

        setTags(module);
    }

    /**
     * Callback for taps on a responsible row, receiving the Responsible that row was bound to.
     */
    public interface ResponsibleClickListener {
        void onResponsibleClick(Responsible responsiblePerson);
    }
}
