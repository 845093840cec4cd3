package au.com.valbetec;

import app.di.KoinModule;
import app.dispatch3.KTypeFactory;
import app.setup.FunctionDispatcher;

public abstract class LazyKeyV {
    public static final KoinModule keyV = KTypeFactory.createModule(FunctionDispatcher.authModule);
}
