/*
 * Contract for a grades module: a cancellable unit that reports its module id.
 */
package com.calrizo.calrizo.ui.module.grades;

import com.calrizo.calrizo.base.Cancellable;

public interface GradesModule extends Cancellable {

    int getModuleId();

}
