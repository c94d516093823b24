/*
 * Empty subclass of FileGroupAdapter that adds no behaviour of its own.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter.adapter;

import com.calrizo.calrizo.ui.module.files.list.selection.FileGroupAdapter;

public class PresenterComponent extends FileGroupAdapter {
}
