/*
 * Dagger provision for the conversations repository: it passes the instance through the module's
 * bind method, then returns it after a non-null check.
 */
package com.calrizo.calrizo.chat.conversations;

import dagger.internal.Preconditions;

public final class ConversationsRepositoryProvider {

  public static ConversationsRepository proxyBindRepository(
      ConversationsRepositoryBinding module, ConversationsRepositoryImpl repository) {
    module.bindRepository(repository);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
