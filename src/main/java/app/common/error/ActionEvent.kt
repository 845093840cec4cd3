package app.common.error

/**
 * Posted on the GlobalEventBus when the session ends (LogoutSuccessListener); every BaseFlowActivity
 * then restarts to the logged-out screen (RestartActivityCoroutine).
 */
object ActionEvent : DataEvent()
