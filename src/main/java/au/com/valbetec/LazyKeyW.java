/*
 * Creates a Koin Module from FunctionDispatcher.destinationModule once, when this class first
 * initializes.
 */
package au.com.valbetec;

import org.koin.core.module.Module;
import app.dispatch3.KTypeFactory;
import app.setup.FunctionDispatcher;

public abstract class LazyKeyW {
    public static final Module keyW = KTypeFactory.createModule(FunctionDispatcher.destinationModule);
}
