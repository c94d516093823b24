/*
 * Binds a certificate row layout to itself once inflation finishes, then fills in only the
 * certificate's name.
 */
package com.calrizo.calrizo.ui.module.overview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.calrizo.calrizo.binding.CertificateItemBinding;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.CertificateInfo;

/**
 * One certificate row of the module overview (item_certificate_details.xml). The binding is set in
 * onFinishInflate, so the view must come from that layout before setItem runs; the caller handles
 * clicks on the whole row.
 */
public class CertificateItemView extends LinearLayout {

    /**
     * Null until onFinishInflate; a view built in code through a constructor never gets one, so
     * setItem would throw.
     */
    CertificateItemBinding binding;

    public CertificateItemView(Context context) {
        super(context);
    }

    public CertificateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = CertificateItemBinding.bind(this);
    }

    public void setItem(CertificateInfo certificateInfo) {
        // Only the name is shown; the certificate id is not used here.
        binding.certificateName.setText(certificateInfo.getName());
    }
}
