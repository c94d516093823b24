/*
 * Presenter operations the details fragment calls: choose the layout, refresh, open e-learning
 * through a link consumer, and read the module with its responsibles; it can also be cancelled.
 */
package com.calrizo.calrizo.ui.module.details;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.Responsible;

import java.util.List;

public interface ModuleDetailsContract extends Cancellable {
  boolean hasOverviewLayout();

  void refresh();

  void openElearning(io.reactivex.functions.Consumer<String> onLink);

  ModuleDb getModule();
  List<Responsible> getResponsibles();
}
