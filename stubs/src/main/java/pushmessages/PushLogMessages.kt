// Log texts of the engagement SDK's push-amp loader used by app/pelrotro (MoEngage, not served by the
// registry).
package pushmessages

object PushLogMessages {
    val handlerLoadFailed: () -> String = { "PelroTro handler not found: the module is not part of this build" }
}
