/*
 * Navigation callbacks for the more screen's links, implemented by the host; NO_OP is the fallback
 * whose three callbacks do nothing.
 */
package com.calrizo.calrizo.ui.module.more;

public interface MoreListener {
    MoreListener NO_OP = new MoreListener() {
        @Override
        public void onParticipantsClicked() {
        }

        @Override
        public void onFilesClicked() {
        }

        @Override
        public void onDetailsClicked() {
        }
    };

    void onDetailsClicked();

    void onFilesClicked();

    void onParticipantsClicked();
}
