/*
 * Subclass of FileGroupAdapter that adds no members, so it behaves exactly like its parent.
 */
package com.calrizo.calrizo.ui.module.content.filetype.adapter;

import com.calrizo.calrizo.ui.module.files.list.selection.FileGroupAdapter;

public class ContentFileAdapter extends FileGroupAdapter {

}
