package com.calrizo.calrizo.network.models;

/**
 * Answer of GET classtime/session-answers. Callers only pass it on and read no field of it.
 */
public class QuizSessionAnswers {
}
