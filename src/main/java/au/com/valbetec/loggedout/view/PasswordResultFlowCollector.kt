/*
 * Passes each password result to a coroutine bound to the fragment. collectLatest cancels the
 * handling of an earlier result when a newer one arrives.
 */
package au.com.valbetec.loggedout.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class PasswordResultFlowCollector(
    private val fragment: PasswordResultFragment,
    private val resultFlow: Flow<Result<Unit>>
) {

    suspend fun collect() {
        resultFlow
            .collectLatest(PasswordResultCollectionCoroutine(fragment)::invoke)
    }
}
