// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the answer and comment a question screen saves when it stops, kept per survey point id for as long
// as the survey is shown (the screens call save/load under several names).
package app.ui

import android.os.Bundle

class AnswerStore {
    private val saved = HashMap<Long, Bundle>()

    fun save(bundle: Bundle, pointId: Long) { saved[pointId] = bundle }
    fun load(pointId: Long): Bundle? = saved[pointId]

    fun restore(pointId: Long) = load(pointId)
    fun saveItemState(bundle: Bundle, pointId: Long) = save(bundle, pointId)
    fun getSavedItemState(pointId: Long) = load(pointId)
    fun saveState(bundle: Bundle, pointId: Long) = save(bundle, pointId)
    fun restoreState(pointId: Long) = load(pointId)
}
