// Stand-in for the PSPDFKit SDK (commercial, not served): an entry of the popup shown over a
// text selection.
package com.pspdfkit.ui.toolbar.textselection;

public class ToolbarMenuItem {
    private final int id;
    private final int titleRes;
    private boolean enabled = true;

    public ToolbarMenuItem(int id, int titleRes) {
        this.id = id;
        this.titleRes = titleRes;
    }

    public int getId() {
        return id;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
