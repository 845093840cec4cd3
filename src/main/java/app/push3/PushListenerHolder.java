/*
 * Holds one mutable PushMessageListener reference, which is null until a caller assigns it.
 */
package app.push3;

import com.moengage.pushbase.push.PushMessageListener;

public final class PushListenerHolder {
    public PushMessageListener listener = null;
}
