/*
 * Application base class that publishes itself through static fields when it is created and
 * installs the Mavericks view-model configuration. onCreate stores this object in both instance
 * and context before configuring Mavericks, so the static accessors only work after onCreate has
 * run. The three instance accessors all return getApplicationContext().
 */
package app.bank.linking;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.airbnb.mvrx.DefaultViewModelDelegateFactory;
import com.airbnb.mvrx.Mavericks;
import com.airbnb.mvrx.MavericksViewModelConfigFactory;

import kotlin.coroutines.EmptyCoroutineContext;

public abstract class TrackingApplication extends Application {

    /** The class's companion (PreferencesInitializer's context; R8 merged it into app.bridge2.AppBridge). */
    public static final Defaults DEFAULTS = new Defaults();

    public static final class Defaults {
        /**
         * Throws a RuntimeException until onCreate has set context, then returns that context's
         * application context.
         */
        public Context requireApplicationContext() {
            if (context == null) throw new RuntimeException("Context is not yet available!");
            return context.getApplicationContext();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public static TrackingApplication instance;

    /** The application, once onCreate has run; AppBridge.requireApplicationContext reads it. */
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    /**
     * Reads instance with no null check, so calling this before onCreate throws a
     * NullPointerException.
     */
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
        instance = this;
        context = this;
        // The configuration factory is built from this application, with EmptyCoroutineContext
        // passed for both coroutine-context arguments.
        MavericksViewModelConfigFactory stateHolderFactory = new MavericksViewModelConfigFactory(this, EmptyCoroutineContext.INSTANCE, EmptyCoroutineContext.INSTANCE);
        DefaultViewModelDelegateFactory viewModelDelegateFactory = new DefaultViewModelDelegateFactory();
        Mavericks.INSTANCE.setViewModelConfigFactory(stateHolderFactory);
        Mavericks.INSTANCE.setViewModelDelegateFactory(viewModelDelegateFactory);
    }

}
