/*
 * Maps the concrete conversations repository to its interface type by returning the same instance.
 */
package com.calrizo.calrizo.chat.conversations;

public class ConversationsRepositoryBinding {

    ConversationsRepository bindRepository(ConversationsRepositoryImpl repository) {
        return repository;
    }
}
