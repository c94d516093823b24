/*
 * Two layout ids as static final int literals, which javac inlines into callers.
 */
package app.resources;

public final class LayoutIds {
    public static final int ACTION_LAYOUT = 2131427330;
    public static final int ITEM_LAYOUT = 2131427347;
}
