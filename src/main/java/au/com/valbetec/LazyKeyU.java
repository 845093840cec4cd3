package au.com.valbetec;

import app.di.KoinModule;
import app.dispatch3.KTypeFactory;
import app.setup.FunctionDispatcher;

public abstract class LazyKeyU {
    public static final KoinModule keyU = KTypeFactory.createModule(FunctionDispatcher.navigationModule);
}
