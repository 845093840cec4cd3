/*
 * Builds log text on demand: each instance is a no-argument function returning a string, so the
 * text is assembled only when invoked. The id picks a fixed prefix naming loadConfig or
 * syncConfig, and the handler's tag is always appended last.
 */
package remote.config

import text.RemoteConfigHandler

// Builds one of the handler's log messages, chosen by messageId and followed by the handler's tag.
internal class ConfigLogMessage(
    private val handler: RemoteConfigHandler,
    private val messageId: Int
) : () -> String {

    override fun invoke(): String {
        // Only ids 0 to 5 have their own text; any other id, such as 6 or -1, takes the else
        // branch and yields " syncConfig() : " followed by the tag.
        return when (messageId) {
            0 ->
                " loadConfig() : Loading config from Disk." + handler.tag

            1 ->
                " loadConfig() : " + handler.tag

            2 ->
                " syncConfig() :" + handler.tag

            3 ->
                " syncConfig() : App id missing cannot make config api call." + handler.tag

            4 ->
                " syncConfig() : Will try to Syncing config" + handler.tag

            5 ->
                " syncConfig() : SDK Disabled." + handler.tag

            else -> {
                " syncConfig() : " + handler.tag
            }
        }
    }
}
