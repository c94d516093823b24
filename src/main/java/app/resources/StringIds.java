/*
 * One string id as a static final int literal, which javac inlines into callers.
 */
package app.resources;

public final class StringIds {
    public static final int APP_NAME = 2131820546;
}
