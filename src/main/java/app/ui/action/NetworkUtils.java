/*
 * Keeps an int state that other code in this package can set only through the static accessor,
 * which forwards to the private setter.
 */
package app.ui.action;

/**
 * The class ActionRunnable belongs to. ActionRunnable calls a private method of this class, which
 * javac (before Java 11) reached through a generated static accessor: access$4900 is accessor
 * number 49 with access code 00, a plain call of a private method, here with the instance and an
 * int argument. Java 11 and later generate no such accessor, so it is written out below.
 */
public class NetworkUtils {
    private int state;

    private void setState(int state) {
        this.state = state;
    }

    /**
     * A null networkUtils throws NullPointerException at the forwarded call.
     */
    static void access$4900(NetworkUtils networkUtils, int state) {
        networkUtils.setState(state);
    }
}
