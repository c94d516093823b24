// Stand-in for the PSPDFKit SDK (commercial, not served): password entry of the signing dialog.
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SignerPasswordView extends LinearLayout {
    public interface OnPasswordListener {
        void onPasswordEntered(String password);

        void onPasswordCanceled();
    }

    private OnPasswordListener listener;

    public SignerPasswordView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        EditText password = new EditText(context);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addView(password);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPasswordEntered(password.getText().toString());
            }
        });
        addView(ok);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPasswordCanceled();
            }
        });
        addView(cancel);
    }

    public void setListener(OnPasswordListener listener) {
        this.listener = listener;
    }
}
