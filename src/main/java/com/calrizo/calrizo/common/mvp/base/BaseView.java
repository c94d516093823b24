package com.calrizo.calrizo.common.mvp.base;

/**
 * Marker for the screens a presenter drives; the screen interfaces declare the members.
 */
public interface BaseView {
}
