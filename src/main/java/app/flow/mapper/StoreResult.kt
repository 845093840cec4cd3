package app.flow.mapper

/**
 * DataStore's read state (internal in the served library) under the names FlowStateMapper's kind 0 and
 * DispatchLambda use: the data read, a read error, not read yet, and the store's final state.
 */
sealed class StoreResult<out T>

class ApprovedState<T>(val value: T) : StoreResult<T>()

class PayToPromoGetStartedSuspend<T>(val error: Throwable) : StoreResult<T>()

object WaitingRoomAnimationListener : StoreResult<Nothing>()

class FailureWrapper(val cause: Throwable) : StoreResult<Nothing>()
