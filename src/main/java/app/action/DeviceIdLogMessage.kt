/*
 * Builds log text lazily for a DeviceIdHandler: id 0 gives the getDeviceId() text and every other
 * id gives the getCurrentUserId() text, each carrying the handler's tag.
 */
package app.action

internal class DeviceIdLogMessage(private val owner: DeviceIdHandler, private val id: Int) :
    (() -> Any) {
    override fun invoke(): Any {
        return when (id) {
            GET_DEVICE_ID -> {
                owner.run {
                    " getDeviceId(): will get the device id." + tag
                }
            }

            else -> {
                owner.run {
                    " getCurrentUserId(): $tag"
                }
            }
        }
    }

    companion object {
        private const val GET_DEVICE_ID = 0
    }
}
