/*
 * Contract of the use cases; execute declares Throwable, so callers must catch or rethrow any
 * failure.
 */
package com.calrizo.calrizo.domain.usecases;

/**
 * One blocking step that takes a parameter and returns a result. Runs on the caller's thread;
 * any failure is thrown to the caller.
 *
 * @param <P> the parameter type
 * @param <R> the result type, Void when there is none
 */
public interface DbCommand<P, R> {
    R execute(P param) throws Throwable;
}
