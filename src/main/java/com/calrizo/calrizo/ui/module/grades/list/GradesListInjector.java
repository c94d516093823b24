/*
 * Declares how the grades fragment receives its dependencies from the component.
 */
package com.calrizo.calrizo.ui.module.grades.list;

import com.calrizo.calrizo.ui.module.grades.fragment.GradesFragment;

public interface GradesListInjector {

    void inject(GradesFragment fragment);
}
