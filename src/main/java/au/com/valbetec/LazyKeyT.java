package au.com.valbetec;

import app.di.KoinModule;
import app.dispatch3.KTypeFactory;
import app.setup.FunctionDispatcher;

public abstract class LazyKeyT {
    public static final KoinModule keyT = KTypeFactory.createModule(FunctionDispatcher.appModule);
}
