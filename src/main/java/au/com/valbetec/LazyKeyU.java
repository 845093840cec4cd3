/*
 * Creates a Koin Module from FunctionDispatcher.navigationModule once, when this class first
 * initializes.
 */
package au.com.valbetec;

import org.koin.core.module.Module;
import app.dispatch3.KTypeFactory;
import app.setup.FunctionDispatcher;

public abstract class LazyKeyU {
    public static final Module keyU = KTypeFactory.createModule(FunctionDispatcher.navigationModule);
}
