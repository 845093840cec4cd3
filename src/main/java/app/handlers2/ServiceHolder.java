/*
 * Exposes a static instance slot whose object owns one SessionHolder, created with it.
 */
package app.handlers2;

import t5.SessionHolder;

public final class ServiceHolder {
    public static ServiceHolder instance;
    public final SessionHolder store = new SessionHolder();
}
