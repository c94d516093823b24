// Stand-in for the PSPDFKit SDK (commercial, not served): an action a link annotation carries.
package com.pspdfkit.annotations.actions;

public class Action {
}
