/*
 * Collects the settings for a request in mutable properties, starting either from defaults or from
 * an existing NetworkRequest. Callers set properties or call addHeader and addInterceptor in any
 * order. build() then turns those settings into a NetworkRequest. It rejects a GET that has a
 * body, and an enabled encryption key that lacks a key or a version. Otherwise it passes the
 * current values straight to the NetworkRequest constructor.
 */
package app.network

import android.net.Uri
import com.moengage.core.internal.rest.exceptions.InvalidRequestException
import java.security.InvalidKeyException
import model.EncryptionKey
import kotlin.jvm.internal.p_2
import net.ixtemex.RequestInterceptor
import org.json.JSONObject
import util.CollectionExtensions
import util.MapUtils

/**
 * A mutable class to create a Network request.
 * @see [NetworkRequest]
 */
internal class NetworkRequestBuilder(val uri: Uri, val requestType: RequestType) {

    /**
     * Header names are map keys, so adding a name that is already present replaces its earlier
     * value.
     */
    var headers = mutableMapOf<String, String>()
    var contentType = "application/json"
    var timeOut = 10
    var shouldLogRequest = true
    /**
     * Insertion order is kept, and the same interceptor may appear more than once.
     */
    var interceptors = mutableListOf<RequestInterceptor>()
    var encryptionKey = EncryptionKey("", "", false)
    var shouldAuthenticateRequest = p_2.b
    /**
     * Stays null for requests without a body; a non-null body on a GET makes build() throw.
     */
    var requestBody: JSONObject? = null
    var shouldCloseConnectionAfterRequest = false

    /**
     * Rebuilds a builder from an existing request, copying all of its settings.
     */
    constructor(request: NetworkRequest) : this(request.uri, request.requestType) {
        // The primary constructor runs first, so uri and requestType come from the request; each
        // default above is then overwritten with the request's value.
        headers = MapUtils.toMutableMap(request.headers)
        requestBody = request.requestBody
        contentType = request.contentType
        timeOut = request.timeOut
        shouldLogRequest = request.shouldLogRequest
        // Both collections are stored as mutable types so that addHeader and addInterceptor keep
        // working on a rebuilt builder.
        interceptors = CollectionExtensions.toMutableList(request.interceptors)
        encryptionKey = request.networkDataEncryptionKey
        shouldCloseConnectionAfterRequest = request.shouldCloseConnectionAfterRequest
        shouldAuthenticateRequest = request.shouldAuthenticateRequest
    }

    /**
     * Add a header to request.
     *
     * @param headerKey : name of the header
     * @param headerValue: content of the header
     */
    fun addHeader(headerKey: String, headerValue: String) {
        this.headers[headerKey] = headerValue
    }

    /**
     * Add a interceptors for request creation.
     *
     * @param interceptor: intereceptor to be added
     */
    fun addInterceptor(interceptor: RequestInterceptor) {
        // New interceptors are appended after those already present.
        interceptors.add(interceptor)
    }

    /**
     * @throws [InvalidRequestException],[InvalidKeyException]
     */
    @Throws(InvalidRequestException::class, InvalidKeyException::class)
    fun build(): NetworkRequest {
        // Only GET is restricted; any other request type may carry a body or none.
        if (requestType == RequestType.GET && requestBody != null) {
            throw InvalidRequestException()
        }
        encryptionKey.let {
            // A disabled key passes whatever it holds; an enabled key needs both key and version
            // to be non-empty, so an enabled key with an empty version throws InvalidKeyException.
            if (it.isEnabled && (it.key.isEmpty() || it.version.isEmpty())) {
                throw InvalidKeyException("Encryption key & version cannot be null.")
            }
        }
        // The builder's own headers map and interceptors list are handed over as they are, not
        // rebuilt here.
        return NetworkRequest(
            requestType,
            headers,
            requestBody,
            contentType,
            uri,
            timeOut,
            shouldLogRequest,
            interceptors,
            encryptionKey,
            shouldCloseConnectionAfterRequest,
            shouldAuthenticateRequest
        )
    }
}
