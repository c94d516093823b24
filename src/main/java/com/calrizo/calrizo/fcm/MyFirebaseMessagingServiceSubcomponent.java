/*
 * Dagger subcomponent with a factory for an AndroidInjector that fills the messaging service's
 * @Inject fields.
 */
package com.calrizo.calrizo.fcm;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MyFirebaseMessagingServiceSubcomponent extends AndroidInjector<MyFirebaseMessagingService> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<MyFirebaseMessagingService> {
    }
}
