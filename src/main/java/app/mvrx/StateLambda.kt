/*
 * Acts as a single function object whose behaviour is picked by kind, and it reinterprets owner,
 * secondary and args to suit that kind. For kind 0 they are the adapter, view holder and answer
 * item: the pick is recorded, the row may collapse and the next unanswered row may expand. For any
 * other kind they are the view-model class, the state class and the arguments, and a Bundle is
 * built.
 */
package app.mvrx

import android.os.Bundle
import android.os.Parcelable
import com.airbnb.mvrx.persistMavericksState
import java.io.Serializable

/**
 * Shared one-argument callback: kind 0 handles a column pick in the answer list,
 * any other kind saves a view-model state into a [Bundle].
 */
class StateLambda(val owner: Any?, val secondary: Any?, val args: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Callers must pair data and the constructor values with the kind, or the casts throw
     * ClassCastException.
     */
    override fun invoke(data: Any?): Any? {
        when(kind){
            0 -> run {
                val column = data as MicroMatrixColumnItem
                val adapter = owner as MicroMatrixAnswerAdapter
                val holder = secondary as AnswerViewHolder

                adapter.prefetchRecyclerView(holder)

                val item = args as MicroMatrixAnswerItem
                item.selectedColumnId = column.id

                // When a comment is available, the row stays as it is and no later answer is
                // opened.
                if (!item.commentAvailable) {
                    val itemPosition = adapter.items.indexOf(item)
                    item.expanded = false
                    adapter.notifyItemChanged(itemPosition)

                    // Open the next answer that has no column picked yet
                    var nextIndex = adapter.items.indexOf(item) + 1
                    // The scan starts just after the picked item and stops at the first unpicked
                    // one. For A, B, C with only B picked, picking A expands C; if all are picked,
                    // nothing expands.
                    while (nextIndex < adapter.items.size) {
                        val nextItem = adapter.items[nextIndex]
                        if (nextItem.getSelectedColumn() == null) {
                            adapter.expandAnswer(nextItem)
                            break
                        }
                        nextIndex++
                    }
                }

                adapter.notifyItemChanged(adapter.items.indexOf(item))
                adapter.onClearCallback?.invoke()
                return Unit
            }
            else -> run {
                val state = data as com.airbnb.mvrx.MavericksState
                val bundle = Bundle()
                val superBundle = persistMavericksState(state, false)
                bundle.putBundle("mvrx:saved_instance_state", superBundle)
                bundle.putSerializable("mvrx:saved_viewmodel_class", owner as Class<*>)
                bundle.putSerializable("mvrx:saved_state_class", secondary as Class<*>)
                if (args != null) {
                    // Parcelable is tested first, so args implementing both is stored as
                    // parcelable; null args simply omits the key.
                    if (args is Parcelable) {
                        bundle.putParcelable("mvrx:saved_args", args)
                    } else if (args is Serializable) {
                        bundle.putSerializable("mvrx:saved_args", args)
                    } else {
                        throw IllegalStateException("Args must be parcelable or serializable")
                    }
                }

                return bundle
            }
        }
    }
}
