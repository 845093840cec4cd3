package app.bank.linking;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import app.bridge2.AppBridge;
import app.store.StateHolderFactory;
import app.viewmodel.ViewModelDelegateFactory;

import format.CurrencyFormatter;

public abstract class TrackingApplication extends Application {

    public static final AppBridge DEFAULTS = new AppBridge(null);

    @SuppressLint("StaticFieldLeak")
    public static TrackingApplication instance;

    /** The application, once onCreate has run; AppBridge.requireApplicationContext reads it. */
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static Context appContext() {
        return instance.getApplicationContext();
    }

    public Context context() {
        return getApplicationContext();
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static instance stays null until onCreate runs.
        instance = this;
        context = this;
        StateHolderFactory stateHolderFactory = new StateHolderFactory();
        ViewModelDelegateFactory viewModelDelegateFactory = new ViewModelDelegateFactory();
        // The factories are installed into static fields only after super.onCreate, so code that
        // reads them must run after the application has started.
        CurrencyFormatter.stateHolderFactory = stateHolderFactory;
        CurrencyFormatter.viewModelDelegateFactory = viewModelDelegateFactory;
    }

}
