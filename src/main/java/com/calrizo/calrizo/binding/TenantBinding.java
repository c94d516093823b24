/*
 * Inflates or binds the view_tenant layout: a LinearLayout with a next button, a RelativeLayout
 * with id focus_on_edit_text and three EditText fields for address, prefix and suffix. The binding
 * exposes the button, that layout, and the address and suffix inputs. The prefix field must still
 * exist for bind to succeed.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class TenantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RelativeLayout focusOnEditText;

  @NonNull
  public final EditText tenantAddress;

  @NonNull
  public final EditText tenantSuffix;

  private TenantBinding(@NonNull LinearLayout rootView, @NonNull Button nextButton,
      @NonNull RelativeLayout focusOnEditText, @NonNull EditText tenantAddress,
      @NonNull EditText tenantPrefix, @NonNull EditText tenantSuffix) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.focusOnEditText = focusOnEditText;
    this.tenantAddress = tenantAddress;
    this.tenantSuffix = tenantSuffix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This class has no single-argument inflate, and parent is annotated NonNull, so callers always
   * supply a container even when attachToParent is false.
   */
  @NonNull
  public static TenantBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // attach stays false in the inflate call so that the inflated LinearLayout, not the parent, is
    // what reaches bind.
    View root = inflater.inflate(R.layout.view_tenant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.focus_on_edit_text;
      RelativeLayout focusOnEditText = rootView.findViewById(id);
      if (focusOnEditText == null) {
        break missingId;
      }

      id = R.id.tenant_address;
      EditText tenantAddress = rootView.findViewById(id);
      if (tenantAddress == null) {
        break missingId;
      }

      // tenant_prefix is checked between address and suffix, so a missing prefix stops binding
      // before the suffix is looked up.
      id = R.id.tenant_prefix;
      EditText tenantPrefix = rootView.findViewById(id);
      if (tenantPrefix == null) {
        break missingId;
      }

      id = R.id.tenant_suffix;
      EditText tenantSuffix = rootView.findViewById(id);
      if (tenantSuffix == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all five children have been found.
      return new TenantBinding((LinearLayout) rootView, nextButton, focusOnEditText, tenantAddress,
          tenantPrefix, tenantSuffix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
