/*
 * Wraps one of several no-argument actions chosen by kind, all using the stored target and flag.
 * Kinds 0 to 2 run a side effect and return Unit, kinds 3 to 5 return a log message, and any other
 * kind returns a new SourceAdapter.
 */
package app.handlers

import adapters.SourceAdapter
import attributes.DeviceAttribute
import focus.FocusTarget
import modules.ModuleConfig
import sources.Source

class DeferredAction(val target: Any?, val flag: Boolean, val kind: Int) : Function0<Any> {

    /**
     * Same three values, taken in the other argument order.
     */
    constructor(flag: Boolean, target: Any?, kind: Int) : this(target, flag, kind)

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                runAction()
                Unit
            }
            1 -> {
                runAction()
                Unit
            }
            2 -> {
                runAction()
                Unit
            }
            3 -> describe()
            4 -> describe()
            5 -> describe()
            else -> SourceAdapter(target as Source, flag)
        }
    }

    /**
     * Kind 0 passes flag to setEnabled whatever its value; the other kinds act only when flag is
     * true.
     */
    fun runAction() {
        when (kind) {
            0 -> (target as StateCallback).setEnabled(flag)
            1 -> {
                if (flag) {
                    @Suppress("UNCHECKED_CAST")
                    (target as () -> Any?).invoke()
                }
            }
            else -> {
                if (flag) {
                    (target as FocusTarget).requestFocus()
                }
            }
        }
    }

    /**
     * Each message embeds flag; kind 4 adds the module tag and the last form adds the device
     * attribute's string form.
     */
    fun describe(): String {
        return when (kind) {
            3 -> "InApp_6.8.0_ConfigurationChangeHandler onConfigurationChanged() : $flag, "
            4 -> "${(target as ModuleConfig).tag} isModuleEnabled() : $flag"
            else -> "PushBase_6.9.1_PermissionHandler updatePermissionStateIfRequired(): " +
                    "currentState: $flag, " +
                    "deviceAttribute: ${target as DeviceAttribute}"
        }
    }
}
