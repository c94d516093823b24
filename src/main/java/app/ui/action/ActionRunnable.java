/*
 * Runnable that, when run, calls NetworkUtils.access$4900 with the NetworkUtils given to its
 * constructor and the argument 0.
 */
package app.ui.action;

final class ActionRunnable implements Runnable {
    private final NetworkUtils networkUtils;

    ActionRunnable(final NetworkUtils networkUtils) {
        this.networkUtils = networkUtils;
    }

    @Override
    public final void run() {
        NetworkUtils.access$4900(this.networkUtils, 0);
    }
}
