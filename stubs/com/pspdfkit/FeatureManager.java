// Stand-in for the PSPDFKit SDK (commercial, not served): the SDK's feature switch. The stand-in
// has no licence and no feature tiers: every feature it is asked about is available.
package com.pspdfkit;

public final class FeatureManager {
    private static final FeatureManager INSTANCE = new FeatureManager();

    private FeatureManager() {
    }

    public static FeatureManager getInstance() {
        return INSTANCE;
    }

    public boolean isFeatureEnabled(com.pspdfkit.core.licensing.features.PdfFeature feature) {
        return true;
    }

    public boolean isFeatureEnabled(com.pspdfkit.core.license.features.PdfFeature feature) {
        return true;
    }
}
