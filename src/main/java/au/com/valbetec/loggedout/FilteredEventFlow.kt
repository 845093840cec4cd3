package au.com.valbetec.loggedout

import flutterevents.FlutterEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/** The events of [flow] that are Flutter events of the given kind. */
class FilteredEventFlow(flow: Flow<*>, kind: Int) : Flow<Any?> by (flow as Flow<Any?>).filter({ it is FlutterEvent && it.kind == kind })
