/*
 * Empty subclass of FileGroupAdapter that adds no behaviour of its own.
 */
package com.calrizo.calrizo.ui.module.collaboration.files.adapter;

import com.calrizo.calrizo.ui.module.files.list.selection.FileGroupAdapter;

public class CollaborationBase extends FileGroupAdapter {

}
