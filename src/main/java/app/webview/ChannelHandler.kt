package app.webview

import app.bridge2.MessageHandler

class ChannelHandler(
    val index: Int,
    val channelName: String,
    val callback: (Result<Unit>) -> Unit
) : MessageHandler {
    override fun onMessage(message: Any?) {
        // A list reply with more than one entry describes an error; a non-list reply means the channel failed.
        if (message is List<*>) {
            if (message.size > 1) {
                // Entries are cast unchecked, so a non-string channel name or port throws
                // ClassCastException.
                val arg_channelName  = message[0] as String
                val arg_messagePort  = message[1] as String
                // Only the message entry may be null.
                val arg_message  = message[2] as String?
                callback(Result.failure(ActiveEvent(arg_message, arg_channelName, arg_messagePort)))
            } else {
                callback(Result.success(Unit))
            }
        } else {
            callback(Result.failure(CoroutineLauncher.launch(channelName)))
        }
    }
}
