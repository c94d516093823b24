/*
 * Stand-in for ihsanbal's LoggingInterceptor (com.github.ihsanbal:LoggingInterceptor, not served on
 * Maven Central): the built interceptor hands each call to OkHttp's served HttpLoggingInterceptor,
 * with the Level of the same name, and writes its lines to android.util.Log under the builder's
 * tag and priority, prefixed with the request or response label. A builder that is not loggable
 * logs nothing.
 */
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {
    private final HttpLoggingInterceptor delegate;

    private LoggingInterceptor(Builder builder) {
        final int priority = builder.priority;
        final String tag = builder.tag;
        final String requestLabel = builder.requestLabel;
        final String responseLabel = builder.responseLabel;
        delegate = new HttpLoggingInterceptor(line -> Log.println(priority, tag,
                (line.startsWith("<--") ? responseLabel : requestLabel) + " " + line));
        delegate.setLevel(builder.loggable
                ? HttpLoggingInterceptor.Level.valueOf(builder.level.name()) : HttpLoggingInterceptor.Level.NONE);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }

    /**
     * The builder lacks the served library's header, query-parameter, executor and logger options.
     */
    public static class Builder {
        private boolean loggable = true;
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String tag = "LoggingI";
        private String requestLabel = "Request";
        private String responseLabel = "Response";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder request(String label) {
            this.requestLabel = label;
            return this;
        }

        public Builder response(String label) {
            this.responseLabel = label;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
