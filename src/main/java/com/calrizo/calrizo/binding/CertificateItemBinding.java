/*
 * Checks that a certificate item view contains the download button, the image and the name text
 * view, and exposes the name text view as a typed field. bind throws as soon as one of the three
 * IDs is missing, so a binding exists only for a complete view.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.overview.views.CertificateItemView;
import com.calrizo.raumgestalter.R;

@SuppressWarnings("ALL")
public final class CertificateItemBinding implements ViewBinding {
  @NonNull
  private final CertificateItemView rootView;

  @NonNull
  public final TextView certificateName;

  private CertificateItemBinding(@NonNull CertificateItemView rootView,
      @NonNull ImageButton btnCertificateDownload, @NonNull ImageView ivCert,
      @NonNull TextView certificateName) {
    this.rootView = rootView;
    this.certificateName = certificateName;
  }

  @Override
  @NonNull
  public CertificateItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_certificate_download;
      ImageButton btnCertificateDownload = rootView.findViewById(id);
      if (btnCertificateDownload == null) {
        break missingId;
      }

      id = R.id.iv_cert;
      ImageView ivCert = rootView.findViewById(id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.tv_certificate_name;
      TextView certificateName = rootView.findViewById(id);
      if (certificateName == null) {
        break missingId;
      }

      // The root itself must be a CertificateItemView; any other type fails here with
      // ClassCastException, after all three child lookups have passed.
      return new CertificateItemBinding((CertificateItemView) rootView, btnCertificateDownload,
          ivCert, certificateName);
    }
    // Reached only by a break. getResourceName turns the ID of the first missing view into a
    // package:id/name string for the message; for example, it ends in tv_certificate_name when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
