/*
 * Supplies the current time as a Clock: each invoke builds a fresh Instant, while equality and
 * hashing both go through a function reference to Instant's now.
 */
package au.com.valbetec

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

import org.joda.time.Instant

import ratelimit.Clock

object InstantProvider : Clock, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return FunctionReferenceImpl(0, Instant::class.java, "now", "now()Lorg/joda/time/Instant;", 0)
    }

    override fun invoke(): Instant {
        return Instant()
    }

    override fun equals(other: Any?): Boolean {
        // Another clock matches only when it is also a FunctionAdapter whose delegate equals this
        // reference, and hashCode uses that same delegate.
        return if (other is Clock && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
