package ui

import android.view.View
import kotlinx.coroutines.flow.Flow
import viewevents.clicks

/** A view's taps, under the name the home screens call. */
fun View.onClick(): Flow<Unit> = clicks()
