/*
 * Router type that SectionModel drives; all of its methods come from FileListRouter.
 */
package com.calrizo.calrizo.ui.module.section3;

import com.calrizo.calrizo.ui.module.filelist.FileListRouter;

public interface SectionFlow extends FileListRouter {
}
