/*
 * Creates a Koin Module from FunctionDispatcher.authModule once, when this class first
 * initializes.
 */
package au.com.valbetec;

import org.koin.core.module.Module;
import app.dispatch3.KTypeFactory;
import app.setup.FunctionDispatcher;

public abstract class LazyKeyV {
    public static final Module keyV = KTypeFactory.createModule(FunctionDispatcher.authModule);
}
