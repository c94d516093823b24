/*
 * Single-method contract for injecting dependencies into a LoginWebFragment.
 */
package com.calrizo.calrizo.ui.loginapp;

public interface LoginFragmentListener {

    void inject(LoginWebFragment loginWebFragment);

}
