/*
 * Holds a text value set once at construction and returned by getText.
 */
package com.calrizo.calrizo.di.adapters;

public class Label {
    private String text;

    public Label(Integer labelId, String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
