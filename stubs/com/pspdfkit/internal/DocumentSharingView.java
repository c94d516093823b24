// Stand-in for the PSPDFKit SDK (commercial, not served): the body of the share and print dialogs.
// A plain vertical layout: title, editable document name and the confirm button.
package com.pspdfkit.internal;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pspdfkit.document.processor.ProcessorTask;
import com.pspdfkit.document.sharing.ShareOptions;
import com.pspdfkit.ui.dialog.SharingDialogConfiguration;

import java.util.List;

public class DocumentSharingView extends LinearLayout {
    public interface OnConfirmDocumentSharingListener {
        void onConfirmDocumentSharing(DocumentSharingView view);
    }

    /** A processing mode the dialog offers, with its label. */
    public static class ActionEntry {
        public final ProcessorTask.ProcessingMode mode;
        public final int labelRes;
        public final int iconRes;

        public ActionEntry(ProcessorTask.ProcessingMode mode, int labelRes, int iconRes) {
            this.mode = mode;
            this.labelRes = labelRes;
            this.iconRes = iconRes;
        }
    }

    private final SharingDialogConfiguration configuration;
    private final List<ActionEntry> actions;
    private final EditText nameView;
    private OnConfirmDocumentSharingListener listener;

    public DocumentSharingView(Context context, SharingDialogConfiguration configuration, List<ActionEntry> actions) {
        super(context);
        this.configuration = configuration;
        this.actions = actions;
        setOrientation(VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(configuration.getDialogTitle());
        addView(titleView);
        nameView = new EditText(context);
        nameView.setText(configuration.getInitialDocumentName());
        addView(nameView);
        Button confirm = new Button(context);
        confirm.setText(configuration.getPositiveButtonText());
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirmDocumentSharing(this);
            }
        });
        addView(confirm);
    }

    public void setOnConfirmDocumentSharingListener(OnConfirmDocumentSharingListener listener) {
        this.listener = listener;
    }

    /** The entered name, all pages and the first offered processing mode (KEEP when none). */
    public ShareOptions getSharingOptions() {
        ProcessorTask.ProcessingMode mode = actions == null || actions.isEmpty()
                ? ProcessorTask.ProcessingMode.KEEP : actions.get(0).mode;
        return new ShareOptions(mode, nameView.getText().toString());
    }
}
