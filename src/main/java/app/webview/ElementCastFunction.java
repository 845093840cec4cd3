/*
 * Kotlin function whose behaviour is chosen by the type code given to the constructor.
 */
package app.webview;

import coroutines.DispatcherElement;
import coroutines.JobElement;

import kotlin.jvm.functions.Function1;

public final class ElementCastFunction implements Function1 {
    public final int type;


    public ElementCastFunction(final int n) {
        this.type = n;
    }

    @Override
    public final Object invoke(final Object o2) {
        // Case 0 returns null for any input. Cases 1 and 2 return the input only when it is a
        // DispatcherElement or JobElement respectively, and null otherwise. Any other code returns
        // the input unchanged.
        switch (this.type) {
            case 0: {
                final int defaultValue = DisplayListenerCleanup.DEFAULT;

                return null;
            }
            case 1: {
                DispatcherElement dispatcherElement = null;
                if (o2 instanceof DispatcherElement) {
                    dispatcherElement = (DispatcherElement) o2;
                }
                return dispatcherElement;
            }

            case 2: {
                JobElement jobElement = null;
                if (o2 instanceof JobElement) {
                    jobElement = (JobElement) o2;
                }
                return jobElement;
            }
            default: {
                return o2;
            }
        }
    }
}
