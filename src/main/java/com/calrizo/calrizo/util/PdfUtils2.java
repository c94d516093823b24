package com.calrizo.calrizo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.ui.pspdfkit.CalriZoPdfActivity;
import com.pspdfkit.u.d.c_2;
import com.pspdfkit.u.d.e_2;
import com.pspdfkit.u.g.b_2;
import com.pspdfkit.ui.e4;

public abstract class PdfUtils2 {

    /**
     * Removes only the last extension: "report.v2.pdf" gives "report.v2". A name without a dot is
     * returned unchanged, and ".pdf" gives an empty string.
     */
    public static String stripExtension(final String str) {
        return str.contains(".") ? str.substring(0, str.lastIndexOf('.')) : str;
    }

    /**
     * Builds the viewer configuration with the app's PDF theme. documentName is passed to the
     * builder.
     */
    public static c_2 createViewerConfig(final Context context, final int page, final String documentName) {
        final c_2.a configBuilder = new c_2.a(context);

        configBuilder.z(true);
        configBuilder.A(ThemeHelper.getPdfViewerTheme(context));
        configBuilder.a(true);
        configBuilder.i();
        configBuilder.j();
        configBuilder.k();
        configBuilder.l();
        configBuilder.m();
        configBuilder.h();
        configBuilder.n();
        configBuilder.o();
        configBuilder.g();
        configBuilder.v(com.pspdfkit.u.l.a.b());
        configBuilder.D(true);
        configBuilder.r(true);
        configBuilder.x(e_2.THUMBNAIL_BAR_MODE_FLOATING);
        configBuilder.y();
        configBuilder.s(true);

        configBuilder.C(documentName);

        configBuilder.p(b_2.SINGLE);

        // A negative page means no start page was requested, so the page setter is skipped.
        if (page >= 0) configBuilder.q(page);

        return configBuilder.b();
    }

    /**
     * The intent opens the document at uri in CalriZoPdfActivity rather than a default viewer
     * activity, using the given configuration.
     */
    public static Intent createViewerIntent(final Context context, final c_2 config, final Uri uri) {
        final e4 intentBuilder = e4.i(context, uri);

        intentBuilder.e(CalriZoPdfActivity.class);
        return intentBuilder.g(config).f();
    }
}
