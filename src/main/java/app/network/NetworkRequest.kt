/*
 * Holds every setting needed to send one network request as read-only properties, and is produced
 * by NetworkRequestBuilder.build() once the builder's checks pass. It also gives requests value
 * semantics: equals, hashCode and toString each cover all eleven constructor properties. As a
 * result, two requests with equal settings compare equal and hash alike.
 */
package app.network

import android.net.Uri
import model.EncryptionKey
import net.ixtemex.RequestInterceptor
import org.json.JSONObject

/**
 * An immutable class containing variables to load a new request.
 *
 * @see [NetworkRequestBuilder]
 */
internal class NetworkRequest(
    val requestType: RequestType,
    val headers: Map<String, String>,
    val requestBody: JSONObject?,
    val contentType: String,
    val uri: Uri,
    val timeOut: Int,
    val shouldLogRequest: Boolean,
    val interceptors: List<RequestInterceptor>,
    val networkDataEncryptionKey: EncryptionKey,
    val shouldCloseConnectionAfterRequest: Boolean,
    val shouldAuthenticateRequest: Boolean
) {

    /**
     * A reference check first skips the field-by-field comparison when a request is compared with
     * itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Any other type, and null, is unequal; subclasses cannot occur because a Kotlin class is
        // final unless marked open.
        if (other !is NetworkRequest) return false

        // Each field is compared with ==, so headers and interceptors compare by the contents of
        // the map and the list, not by instance.
        return requestType == other.requestType &&
                headers == other.headers &&
                requestBody == other.requestBody &&
                contentType == other.contentType &&
                uri == other.uri &&
                timeOut == other.timeOut &&
                shouldLogRequest == other.shouldLogRequest &&
                interceptors == other.interceptors &&
                networkDataEncryptionKey == other.networkDataEncryptionKey &&
                shouldCloseConnectionAfterRequest == other.shouldCloseConnectionAfterRequest &&
                shouldAuthenticateRequest == other.shouldAuthenticateRequest
    }

    /**
     * Combines exactly the fields that equals uses, so equal requests always get equal hash codes.
     */
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, and Int
        // overflow simply wraps; for example, field hashes 2 then 3 give 31*2+3 = 65.
        var result = requestType.hashCode()
        result = 31 * result + headers.hashCode()
        // A null body contributes 0.
        result = 31 * result + (requestBody?.hashCode() ?: 0)
        result = 31 * result + contentType.hashCode()
        result = 31 * result + uri.hashCode()
        // timeOut is already an Int, so it is added directly; the booleans below add 1 for true
        // and 0 for false.
        result = 31 * result + timeOut
        result = 31 * result + (if (shouldLogRequest) 1 else 0)
        result = 31 * result + interceptors.hashCode()
        result = 31 * result + networkDataEncryptionKey.hashCode()
        result = 31 * result + (if (shouldCloseConnectionAfterRequest) 1 else 0)
        result = 31 * result + (if (shouldAuthenticateRequest) 1 else 0)
        return result
    }

    /**
     * The prefix is "Request(" rather than the class name, followed by every field in constructor
     * order.
     */
    override fun toString(): String {
        return "Request(" +
            "requestType=$requestType, " +
            "headers=$headers, " +
            "requestBody=$requestBody, " +
            "contentType=$contentType, " +
            "uri=$uri, " +
            "timeOut=$timeOut, " +
            "shouldLogRequest=$shouldLogRequest, " +
            "interceptors=$interceptors, " +
            "networkDataEncryptionKey=$networkDataEncryptionKey, " +
            "shouldCloseConnectionAfterRequest=$shouldCloseConnectionAfterRequest, " +
            "shouldAuthenticateRequest=$shouldAuthenticateRequest)"
    }
}
