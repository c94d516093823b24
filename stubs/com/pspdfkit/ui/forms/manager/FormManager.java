// Stand-in for the PSPDFKit SDK (commercial, not served): the form editing manager of a host.
package com.pspdfkit.ui.forms.manager;

public interface FormManager {
}
