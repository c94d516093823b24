package com.calrizo.calrizo.chat.conversations;

import e.a.d_2;

import f.a.a;

public final class ConversationsRepositoryProvider implements a {

  /**
   * Returns the repository passed in; the binding's own return value is not used.
   */
  public static ConversationsRepository proxyBindRepository(
      ConversationsRepositoryBinding module, ConversationsRepositoryImpl repository) {
    module.bindRepository(repository);
    d_2.d(repository);
    return repository;
  }
}
