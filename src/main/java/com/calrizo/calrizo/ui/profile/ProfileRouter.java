package com.calrizo.calrizo.ui.profile;

import android.content.Intent;

import com.calrizo.calrizo.base.ResultCallback;

/**
 * ProfilePresenterImpl passes itself to addListener when it starts and to removeListener when it cancels.
 */
public interface ProfileRouter extends ResultCallback<ProfileView> {


    void bindView();

    void routeIntent(Intent intent);
}
