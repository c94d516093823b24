package com.calrizo.calrizo.network.models;

/**
 * Answer of GET classtime/session. Callers only pass it on and read no field of it.
 */
public class QuizSessionUrl {
}
