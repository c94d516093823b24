/*
 * Relays one ErrorMessage to every registered ErrorView and picks the view call from the
 * throwable's type and HTTP status. Views are kept in a HashSet, so registering the same view
 * twice keeps one entry, and the order in which views are notified is not fixed.
 */
package com.calrizo.calrizo.error;

import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.file2.FileListUtils;
import com.calrizo.calrizo.network.exceptions.HttpErrorException;
import com.calrizo.calrizo.network.exceptions.NoNetworkException;
import com.calrizo.raumgestalter.R;

import java.util.HashSet;
import java.util.Set;

public class ErrorHandler {
    private Set<ErrorView> views = new HashSet<>();

    public void addView(ErrorView view) {
        views.add(view);
    }

    public void removeView(ErrorView view) {
        views.remove(view);
    }

    /**
     * Cases are checked in order: no network, then 401, then 500 to 599, then a known server key,
     * and otherwise the message's own resource id. For example, a 503 shows service_not_available,
     * a 422 whose body is field_missing shows R.string.field_missing, and a 404 with an unknown
     * body falls back to getMessageResId.
     */
    public void handleError(ErrorMessage errorMessage) {
        Throwable throwable = errorMessage.getThrowable();
        if (throwable instanceof NoNetworkException) {
            FileListUtils.forEach(views, ErrorView::showNoNetwork);
        } else if (throwable instanceof HttpErrorException) {
            HttpErrorException exception = (HttpErrorException) throwable;
            if (401 == exception.getStatusCode()) {
                FileListUtils.forEach(views, ErrorView::showUnauthorized);
            } else if (exception.getStatusCode() >= 500
                    && exception.getStatusCode() < 600) {
                FileListUtils.forEach(views, view -> view.showMessage(R.string.service_not_available));
            } else {
                // Known server error keys map to localized messages
                if (ValidationMessages.MESSAGES.containsKey(exception.getResponseBody())) {
                    final int messageId = ValidationMessages.MESSAGES.get(exception.getResponseBody());
                    FileListUtils.forEach(views, view -> view.showMessage(messageId));
                } else {
                    FileListUtils.forEach(views, view -> view.showMessage(errorMessage.getMessageResId()));
                }
            }
        } else {
            FileListUtils.forEach(views, view -> view.showMessage(errorMessage.getMessageResId()));
        }
    }
}
