package com.calrizo.calrizo.ui.loginapp;

public interface LoginFragmentListener {

    void onFragmentReady(LoginWebFragment loginWebFragment);

}
