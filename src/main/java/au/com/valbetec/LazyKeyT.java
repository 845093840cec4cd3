/*
 * Creates a Koin Module from FunctionDispatcher.appModule once, when this class first initializes.
 */
package au.com.valbetec;

import org.koin.core.module.Module;
import app.dispatch3.KTypeFactory;
import app.setup.FunctionDispatcher;

public abstract class LazyKeyT {
    public static final Module keyT = KTypeFactory.createModule(FunctionDispatcher.appModule);
}
