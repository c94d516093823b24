// Stand-in for the PSPDFKit SDK (commercial, not served): builds the intent that opens a document
// in a PdfActivity (or a subclass). The Uri and the configuration travel as extras.
package com.pspdfkit.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

public final class PdfActivityIntentBuilder {
    private final Context context;
    private final Uri documentUri;
    private String password;
    private Class<? extends PdfActivity> activityClass = PdfActivity.class;
    private PdfActivityConfiguration configuration;

    private PdfActivityIntentBuilder(Context context, Uri documentUri) {
        this.context = context;
        this.documentUri = documentUri;
    }

    public static PdfActivityIntentBuilder fromUri(Context context, Uri documentUri) {
        return new PdfActivityIntentBuilder(context, documentUri);
    }

    /**
     * This stub keeps a single password for its single Uri, while the SDK's builder takes one
     * password per document as a varargs list.
     */
    public PdfActivityIntentBuilder passwords(String password) {
        this.password = password;
        return this;
    }

    public PdfActivityIntentBuilder activityClass(Class<? extends PdfActivity> activityClass) {
        this.activityClass = activityClass;
        return this;
    }

    public PdfActivityIntentBuilder configuration(PdfActivityConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(PdfActivity.EXTRA_URI, documentUri);
        if (password != null) {
            intent.putExtra(PdfActivity.EXTRA_PASSWORD, password);
        }
        if (configuration != null) {
            intent.putExtra(PdfActivity.EXTRA_CONFIGURATION, configuration);
        }
        return intent;
    }
}
