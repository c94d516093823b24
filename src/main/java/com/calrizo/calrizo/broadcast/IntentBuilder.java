package com.calrizo.calrizo.broadcast;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import timber.log.Timber;

/**
 * Builds a service intent bound to this app's own package and starts it.
 */
public final class IntentBuilder {
    private final Context context;
    private final Intent intent;

    IntentBuilder(Context context, String action) {
        this.context = context;
        this.intent = new Intent(action);
        // Since API 21, startService rejects intents that set neither a component nor a package.
        // Setting the package also keeps the intent inside this app.
        this.intent.setPackage(context.getPackageName());
    }

    /**
     * Add extra parameter to the current Intent
     *
     * @param parameterName  name of the parameter name
     * @param parameterValue value of the parameter
     * @return this
     */
    public IntentBuilder putInt(String parameterName, int parameterValue) {
        intent.putExtra(parameterName, parameterValue);
        return this;
    }

    /**
     * Add extra parameter to the current Intent
     *
     * @param parameterName  name of the parameter name
     * @param parameterValue value of the parameter
     * @return this
     */
    public IntentBuilder putString(String parameterName, String parameterValue) {
        intent.putExtra(parameterName, parameterValue);
        return this;
    }

    /**
     * Add extra parameter to the current Intent
     *
     * @param parameterName  name of the parameter name
     * @param parameterValue value of the parameter
     * @return this
     */
    public IntentBuilder putBoolean(String parameterName, boolean parameterValue) {
        intent.putExtra(parameterName, parameterValue);
        return this;
    }

    /**
     * Add extra parameter to the current Intent
     *
     * @param parameterName  name of the parameter name
     * @param parameterValue value of the parameter
     * @return this
     */
    public IntentBuilder putIntegerArrayList(String parameterName, ArrayList<Integer> parameterValue) {
        intent.putIntegerArrayListExtra(parameterName, parameterValue);
        return this;
    }

    /**
     * Start the given intent as a service
     */
    public void start() {
        // From API 26, startService throws IllegalStateException while the app is in the
        // background. In that case the service is not started and the caller is not told.
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            Timber.e(e, "Application probably in background");
        }
    }
}
