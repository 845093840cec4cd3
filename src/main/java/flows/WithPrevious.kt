package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each value paired with the one [count] emissions before it (null until there is one), written
 * from its caller, the consent-revoked blocker, which reports consent changes as (before, now).
 */
fun <T> Flow<T>.withPrevious(count: Int): Flow<Pair<T?, T>> = flow {
    val seen = ArrayDeque<T>()
    collect { value ->
        emit(Pair(if (seen.size >= count) seen.first() else null, value))
        seen.addLast(value)
        if (seen.size > count) seen.removeFirst()
    }
}
