/*
 * A static wrapper around Timber: install plants a tree at start-up, and logError passes each
 * caught error and its message at error level to every planted tree.
 */
package logging.core;

import timber.log.Timber;

/**
 * Reports caught errors through Timber. Nothing is printed until a logger is installed; the app
 * installs a DebugLogger at start, which writes these reports to android.util.Log as errors under
 * the tag "ErrorLogger", with the stack trace.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    /**
     * Plants the logger in Timber, so both these reports and the app's direct Timber calls reach it.
     */
    public static void install(Timber.Tree logger) {
        // Each call adds another tree, so installing twice doubles every line.
        Timber.plant(logger);
    }

    public static void logError(Throwable error, String message) {
        Timber.e(error, message);
    }

    /**
     * Timber's debug tree: each line goes to android.util.Log, tagged with the logging class.
     */
    public static class DebugLogger extends Timber.DebugTree {
    }
}
