// Log texts of the engagement SDK's optional-module loader used by app/garbeto (MoEngage, not served by
// the registry).
package mr

object LogMessages {
    val HANDLER_NOT_FOUND: () -> String = { "GarbeTo handler not found: the module is not part of this build" }
}
