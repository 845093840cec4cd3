/*
 * Always passes Indeterminate(false) to its block, via LoadingUpdater.updateState.
 */
package app.update

import app.state.Indeterminate
import app.state.Session

class SpinnerLoadingUpdater(updateBlock: suspend (Session) -> Unit) :
    LoadingUpdater(Indeterminate::class, updateBlock)
