package com.google.crypto.tink.internal;

/**
 * The app's own report of a caught exception, under the name its callers import
 * (StartupOrchestrator, SecuritySetupProcessor): the exception's stack trace goes to the error log.
 * It is not part of the Tink library; only the member the startup path calls is here.
 */
public final class t_2 {
    private t_2() {
    }

    public static void d0(Throwable error) {
        error.printStackTrace();
    }
}
