package viewevents

import android.widget.TextView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import reactivecircus.flowbinding.android.widget.editorActionEvents

/** A text field's keyboard actions (FlowBinding's `editorActionEvents`), each one handled. */
fun TextView.editorActions(): Flow<Int> = editorActionEvents().map { it.actionId }
