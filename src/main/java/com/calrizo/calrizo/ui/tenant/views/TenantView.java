/*
 * Scroll view for typing a tenant address. It inflates its layout and keeps the binding in
 * initScrollView, shows a fixed domain suffix next to the input and hides the hint while text is
 * present. Tapping focusOnEditText moves focus to the address field and forces the soft keyboard
 * open. The caller supplies the next button's listener and reads the raw text back through
 * getTenantAddress.
 */
package com.calrizo.calrizo.ui.tenant.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calrizo.calrizo.binding.TenantBinding;
import com.calrizo.calrizo.base.BaseScrollView;
import com.calrizo.raumgestalter.R;

public class TenantView extends BaseScrollView {

    TenantBinding binding;

    public TenantView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initScrollView(Context context) {
        setVerticalScrollBarEnabled(false);
        // onFinishInflate, setOnNextClickListener and getTenantAddress all dereference binding, so
        // initScrollView must have run before any of them.
        binding = TenantBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.focusOnEditText.setOnClickListener(it -> onNextClick(it));
    }

    private void onNextClick(View view) {
        focusAddressInput();
    }

    private void focusAddressInput() {
        binding.tenantAddress.requestFocus();
        showSoftKeyboard();
    }

    public void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly; if the keyboard is
            // already shown, toggleSoftInput hides it instead.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public String getTenantAddress() {
        // Returned without trimming, so any surrounding spaces reach the caller.
        return binding.tenantAddress.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_tenant;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        binding.tenantAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint shows only while the field is empty, including after all text has been
                // deleted.
                if (TextUtils.isEmpty(s)) {
                    binding.tenantAddress.setHint(getContext().getString(R.string.tenant_address_placeholder));
                } else {
                    binding.tenantAddress.setHint("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        binding.tenantSuffix.setText(".calrizo.com");
    }

    public void setOnNextClickListener(OnClickListener l) {
        binding.nextButton.setOnClickListener(l);
    }
}
