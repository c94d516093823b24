/*
 * Loader contract that reports to CollaborationView listeners and loads items for a module id.
 */
package com.calrizo.calrizo.ui.module.collaboration;

import com.calrizo.calrizo.base.ResultCallback;

public interface CollaborationLoader extends ResultCallback<CollaborationView> {

    void loadItems(int module);
}
