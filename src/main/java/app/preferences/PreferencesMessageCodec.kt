/*
 * Encodes and decodes custom values for a Flutter platform channel on top of the standard codec,
 * writing each one as a one-byte tag followed by its payload in standard form. The constructor
 * argument picks the tag table: 0 maps tags 129–131 to the lookup types, and any other value maps
 * tags 129–130 to the web view enums. The same byte therefore means different types in each
 * variant, so both ends of the channel must use matching variants. Unlisted tags and values fall
 * through to the standard codec.
 */
package app.preferences

import app.webview.WebViewMode
import app.webview.WebViewPolicy
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

// codecVariant selects which set of custom types this codec handles.
internal open class PreferencesMessageCodec(private val codecVariant: Int) : StandardMessageCodec() {

    /**
     * The payload is read with readValue, so any tagged values nested inside a list are already
     * decoded before the casts below.
     */
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? =
        when (codecVariant) {
            0 -> {
                when (type) {
                    // Enum payloads arrive as a Long and are narrowed with toInt before ofRaw; a
                    // null payload yields null.
                    129.toByte() -> (readValue(buffer) as Long?)?.let { StringListLookupResultType.ofRaw(it.toInt()) }
                    130.toByte() -> {
                        (readValue(buffer) as? List<Any?>)?.let {
                            Column(it[0] as String?, it[1] as Boolean)
                        }
                    }
                    131.toByte() -> {
                        (readValue(buffer) as? List<Any?>)?.let {
                            // Casting it[1] to the enum works because the writer stored that field
                            // through writeValue, which gave it tag 129, so it is decoded back to
                            // the enum here.
                            StringListLookupResult(it[0] as String?, it[1] as StringListLookupResultType)
                        }
                    }
                    else -> {
                        super.readValueOfType(
                            type,
                            buffer,
                        )
                    }
                }
            }

            else -> {
                when (type) {
                    129.toByte() -> (readValue(buffer) as Long?)?.let { WebViewPolicy.ofRaw(it.toInt()) }
                    130.toByte() -> (readValue(buffer) as Long?)?.let { WebViewMode.ofRaw(it.toInt()) }
                    else -> {
                        super.readValueOfType(
                            type,
                            buffer,
                        )
                    }
                }
            }
        }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) =
        when (codecVariant) {
            0 -> {
                when (value) {
                    is StringListLookupResultType -> {
                        stream.write(129)
                        writeValue(stream, value.raw)
                    }
                    is Column -> {
                        stream.write(130)
                        // Fields go out as a two-element list in this order, and the reader
                        // indexes them as it[0] and it[1].
                        writeValue(stream, listOf(value.query, value.onlyFirst))
                    }
                    is StringListLookupResult -> {
                        stream.write(131)
                        writeValue(stream, listOf(value.query, value.result))
                    }
                    else -> {
                        super.writeValue(
                            stream,
                            value,
                        )
                    }
                }
            }
            else -> {
                when (value) {
                    is WebViewPolicy -> {
                        stream.write(129)
                        writeValue(stream, value.raw)
                    }
                    is WebViewMode -> {
                        stream.write(130)
                        writeValue(stream, value.raw)
                    }
                    else -> {
                        super.writeValue(
                            stream,
                            value,
                        )
                    }
                }
            }
        }
}
