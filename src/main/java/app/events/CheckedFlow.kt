package app.events

import android.widget.CompoundButton
import kotlinx.coroutines.flow.Flow
import reactivecircus.flowbinding.android.widget.checkedChanges

/** The box's checked state as it changes (FlowBinding's), with its current state first when [emitCurrent]. */
fun CompoundButton.checkedFlow(emitCurrent: Boolean): Flow<Boolean> =
    checkedChanges().let { if (emitCurrent) it else it.skipInitialValue() }
