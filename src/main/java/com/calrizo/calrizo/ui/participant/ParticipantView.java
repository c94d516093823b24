/*
 * View contract for the participant screen, adding nothing to ModuleView.
 */
package com.calrizo.calrizo.ui.participant;

import com.calrizo.calrizo.base.ModuleView;

public interface ParticipantView extends ModuleView {
}
