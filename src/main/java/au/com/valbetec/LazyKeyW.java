package au.com.valbetec;

import app.di.KoinModule;
import app.dispatch3.KTypeFactory;
import app.setup.FunctionDispatcher;

public abstract class LazyKeyW {
    public static final KoinModule keyW = KTypeFactory.createModule(FunctionDispatcher.destinationModule);
}
