/*
 * A coroutine exception handler with two behaviours, fixed by the constructor that built it: one
 * wraps a DocumentsContinuation and one wraps an ErrorHandlerOwner.
 */
package app.loggedout;

import app.logging.d_2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import owners.ErrorHandlerOwner;

import app.profile.delete.ViewStateReducer;

import rg.f0_2;

public final class ResetPasswordErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds the DocumentsContinuation for kind 0 or the ErrorHandlerOwner for kind 1; each
     * constructor sets both fields together, so the casts in handleException match.
     */
    public final Object target;
    public final int kind;


    public ResetPasswordErrorHandler(DocumentsContinuation documentsContinuation) {
        // Both constructors register under the same key, f0_2.f, so adding one to a context
        // replaces any other element with that key.
        super(f0_2.f);
        kind = 0;
        this.target = documentsContinuation;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        int kind = this.kind;
        Object obj = this.target;
        // Kind 0 logs the failure and reports it; any other kind ignores the exception.
        switch (kind) {
            case 0:
                d_2.c(th, "Failed to reset the password");
                ((DocumentsContinuation) obj).emit(ViewStateReducer.setStateCopy);
                return;
            default:
                ((ErrorHandlerOwner) obj).getClass();
                return;
        }
    }

    public ResetPasswordErrorHandler(ErrorHandlerOwner errorHandlerOwner) {
        super(f0_2.f);
        kind = 1;
        this.target = errorHandlerOwner;
    }
}
