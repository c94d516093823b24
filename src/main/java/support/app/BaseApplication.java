package support.app;

import android.app.Application;

/**
 * Common base of the app's Application class. It adds nothing to Application yet: the app sets
 * itself up in its own onCreate.
 */
public abstract class BaseApplication extends Application {
}
