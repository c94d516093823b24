/*
 * Creates a ParticipantsPresenterImpl from its view, module record and repository for the
 * dependency graph.
 */
package com.calrizo.calrizo.ui.participants;

import com.calrizo.calrizo.moduleusers.ModuleUsersRepository;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;

public final class ParticipantsPresenterImplFactory {

  public static ParticipantsPresenterImpl newInstance(ParticipantsView view, ModuleDb module,
      ModuleUsersRepository repository) {
    return new ParticipantsPresenterImpl(view, module, repository);
  }
}
