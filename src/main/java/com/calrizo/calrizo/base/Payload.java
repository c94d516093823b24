package com.calrizo.calrizo.base;

/**
 * Marker interface for data handed to a {@link ResultCallback}.
 */
public interface Payload {
}
