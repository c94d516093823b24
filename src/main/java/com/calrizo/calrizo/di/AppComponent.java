package com.calrizo.calrizo.di;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordComponent;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordModule;
import com.calrizo.calrizo.ui.splash.SplashInjector;
import com.calrizo.calrizo.ui.splash.SplashModule;

/**
 * Application-wide injection component; each factory method creates a child
 * component from the given module.
 */
public interface AppComponent {

    ResetPasswordComponent createResetPasswordPresenter(ResetPasswordModule resetPasswordModule);

    /**
     * This is one of two methods that return nothing. It takes the application object itself
     * rather than a module, so its effect lands on the passed instance and no child component
     * comes back.
     */
    void injectApp(CalriZoEduApp calriZoEduApp);

    SplashInjector createSplashPresenter(SplashModule splashModule);
}
