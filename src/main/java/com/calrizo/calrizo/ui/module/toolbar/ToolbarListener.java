/*
 * Callbacks for the five edit-mode toolbar actions, with NO_OP as a shared listener whose methods
 * all do nothing.
 */
package com.calrizo.calrizo.ui.module.toolbar;

public interface ToolbarListener {

    /**
     * Serves as the toolbar's default and reset value, so it can call its listener without a null
     * check.
     */
    ToolbarListener NO_OP = new ToolbarListener() {
        @Override
        public void onAddClicked() {

        }

        @Override
        public void onEditClicked() {

        }

        @Override
        public void onShareClicked() {

        }

        @Override
        public void onRemoveClicked() {

        }

        @Override
        public void onMoveClicked() {

        }
    };

    void onAddClicked();

    void onRemoveClicked();

    void onEditClicked();

    void onMoveClicked();

    void onShareClicked();
}
