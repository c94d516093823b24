/*
 * Inflates its meeting layout in the constructor and, on setModel, fills the text fields and wires
 * the buttons from one ModuleInfoModel. The text fields use the model's dash variants for display,
 * while the copy buttons copy the raw password and id. The join button opens the join URL with any
 * app that handles it.
 */
package com.calrizo.calrizo.ui.module.overview.views;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrizo.calrizo.binding.ZoomInfoBinding;
import com.calrizo.raumgestalter.R;

/**
 * The module's Zoom meeting or webinar in the module overview: password, meeting id and manager,
 * copy buttons for the password and the id, and a button that opens the join link.
 */
public class ZoomView extends ConstraintLayout {

    ZoomInfoBinding binding;

    public ZoomView(Context context) {
        super(context);
        init();
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_zoom_info, this, true);
        // Inflated with attachToRoot true, so binding to this view finds the layout's children.
        binding = ZoomInfoBinding.bind(this);
    }

    public void setModel(ModuleInfoModel model) {
        binding.tvZoomPassword.setText(model.getPasswordOrDash());
        binding.tvZoomWebinarId.setText(model.getZoomIdOrDash());
        binding.tvZoomManager.setText(model.getManagerName());
        binding.copyPassword.setOnClickListener(v -> copyToClipboard(model.getPassword()));
        binding.copyWebinar.setOnClickListener(v -> copyToClipboard(model.getZoomId()));
        // With no join URL the button is disabled, so it does not pass an empty URL to openLink.
        binding.btnJoinZoom.setEnabled(!TextUtils.isEmpty(model.getJoinUrl()));
        binding.btnJoinZoom.setOnClickListener(v -> openLink(model.getJoinUrl()));
    }

    private void copyToClipboard(String text) {
        // An empty value copies nothing and shows no message, for example when the model has no
        // password.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null; in that case an error toast replaces the saved
        // message.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("zoom", text));
            Toast.makeText(getContext(), getContext().getString(R.string.saved), Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.error_clipboard),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void openLink(String url) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the start work when this view's context is not an
            // activity.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // When no app can open the link, the URL itself is shown in a toast instead.
            Toast.makeText(getContext(), url, Toast.LENGTH_SHORT).show();
        }
    }
}
