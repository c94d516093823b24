// Stand-in for io.realm.exceptions.RealmPrimaryKeyConstraintException (Realm Java 10.x), thrown by
// the in-memory Realm stand-in when a primary key value is stored twice (the served library's
// native core runs on Android only).
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
