/*
 * Start-up helpers for a suspend function with a receiver, skipping interception.
 * createCoroutineUnintercepted lets a CreatableSuspendFunction build its own continuation. Any
 * other lambda is wrapped in a coroutine object, chosen by whether the completion's context is
 * EmptyCoroutineContext. startCoroutineUninterceptedOrReturn instead calls the lambda at once,
 * with a completion wrapper chosen the same way.
 */
package app.coroutine.intrinsics

import kotlin.coroutines.jvm.internal.ContinuationImpl
import continuation.CreatableSuspendFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Creates unintercepted instance of the coroutine with receiver.
 */
public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
  receiver: R,
  completion: Continuation<T>
): Continuation<Unit> {
    return if (this is CreatableSuspendFunction) {
        @Suppress("UNCHECKED_CAST")
        this.create(receiver, completion) as Continuation<Unit>
    } else {
        val context = completion.context
        // This is an identity check against the EmptyCoroutineContext object: only that object
        // selects RootCoroutine, and every other context goes to ContextCoroutine together with
        // the context.
        if (context === EmptyCoroutineContext)
            RootCoroutine(receiver, completion, this)
        else
            ContextCoroutine(completion, context, this, receiver)
    }
}

/**
 * Only a ContinuationImpl is intercepted, through its own intercepted(). Any other continuation,
 * or a null result from that call, returns the receiver itself.
 */
public fun <T> Continuation<T>.intercepted(): Continuation<T> =
        (this as? ContinuationImpl)?.intercepted() ?: this

/**
 * Invokes the suspend function directly, wrapping [completion] in a continuation that matches its context.
 */
public fun <R, T> (suspend R.() -> T).startCoroutineUninterceptedOrReturn(receiver: R, completion: Continuation<T>): Any? {
  val context = completion.context
  val subCompletion =
    if (context === EmptyCoroutineContext) RootCompletion(completion)
    else ContextCompletion(completion, context)

  // The suspend lambda is called as a two-argument function of receiver and continuation, and
  // whatever it returns is passed back unchanged.
  @Suppress("UNCHECKED_CAST")
  return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, subCompletion)
}
