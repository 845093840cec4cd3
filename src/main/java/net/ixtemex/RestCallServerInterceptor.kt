/*
 * Performs one HTTP or HTTPS call as a step in a request chain and passes the result on to the
 * rest of the chain. intercept2 opens the connection and sets headers, method and timeouts, then
 * writeRequestBody sends any JSON body, gzip-compressed when the request's Content-Encoding header
 * is gzip. fetchResponse reads the body or the error stream, unzipping it when the server reports
 * gzip, and wraps it as SuccessResult or ErrorResult. Any thrown error becomes an ErrorResult with
 * code -100. The finally step disconnects and logs timings kept in two mutable fields that all
 * calls on one instance share.
 */
package net.ixtemex

import config.ConnectionState
import core.NetworkRequestResult
import app.network.ApiResult
import app.network.ErrorResult
import app.network.NetworkRequest
import app.network.SuccessResult
import org.json.JSONObject
import response.ChainResponse
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.net.ssl.HttpsURLConnection

private const val classTag = "Core_RestClient_CallServerInterceptor"

internal class RestCallServerInterceptor : RequestInterceptor {
    /**
     * Epoch milliseconds set during intercept2, where -1 means no call has set them yet;
     * overlapping calls on one instance overwrite each other's values.
     */
    var connectionOpenTime: Long = -1
    var disconnectTime: Long = -1

    private fun addRequestHeaders(chain: RequestChain, connection: HttpURLConnection, headers: Map<String, String>) {
        for ((key, value) in headers) {
            chain.log(classTag, "addHeaders() $key : $value")
            connection.addRequestProperty(key, value)
        }
    }

    /**
     * Must run before fetchResponse, because the body has to be written before the response is
     * requested; it enables output, sets UTF-8 JSON headers and writes either the raw bytes or
     * their gzip form, then closes the stream.
     */
    fun writeRequestBody(chain: RequestChain, connection: HttpURLConnection, requestBody: JSONObject, isGzipEncoding: Boolean) {
        connection.doOutput = true
        connection.setRequestProperty("Accept-Charset", "UTF-8")
        // This replaces the content type that intercept2 set from the request, so every request
        // that has a body is sent as application/json.
        connection.setRequestProperty("Content-type", "application/json")
        val outputStream = connection.outputStream
        chain.log(classTag, "$requestBody" + "addBody(): Request Body: ")
        val bytes = requestBody.toString().toByteArray(Charsets.UTF_8)
        val byteArray: ByteArray
        if (isGzipEncoding) {
            chain.log(classTag, "addBody(): Request Body: Encoding Request Body With Gzip")
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Any failure during compression, including one raised by close, is rethrown wrapped
            // in an IOException; the inner handler closes the gzip stream first and then reports
            // the original error.
            try {
                val gzipOutputStream = GZIPOutputStream(byteArrayOutputStream)
                try {
                    gzipOutputStream.write(bytes)
                    gzipOutputStream.flush()
                    gzipOutputStream.close()
                } catch (error: Throwable) {
                    try {
                        gzipOutputStream.close()
                    } catch (closeError: Throwable) {
                        // a failure while closing is ignored, the original error is reported
                    }
                    throw error
                }
            } catch (error: Throwable) {
                throw IOException(error)
            }
            // The bytes are taken only after the gzip stream has been closed, so the buffer holds
            // the complete compressed data, trailer included.
            byteArray = byteArrayOutputStream.toByteArray()
        } else {
            byteArray = bytes
        }
        outputStream.write(byteArray)
        outputStream.close()
    }

    /**
     * Lines are joined without their line breaks, so a body of "a\nb" comes back as "ab"; the
     * reader decodes with the platform default charset, and use closes the given stream whether
     * reading ends normally or with an exception.
     */
    private fun readStream(inputStream: InputStream): String {
        var readLine: String
        val sb = StringBuilder()
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        inputStream.use {
            while (true) {
                // readLine returns null at the end of the stream, and that exits the use block.
                readLine = bufferedReader.readLine() ?: return@use
                sb.append(readLine)
            }
        }
        return sb.toString()
    }

    /**
     * Reading responseCode sends the request if it has not gone out yet and waits for the status
     * line.
     */
    private fun fetchResponse(chain: RequestChain, connection: HttpURLConnection): ApiResult {
        val responseCode = connection.responseCode
        // Only status 200 counts as success; for example, 201 or 204 takes the error branch and
        // yields an ErrorResult.
        val isSuccess = responseCode == HttpURLConnection.HTTP_OK
        var stream: InputStream
        val responseBody: String
        if (isSuccess) {
            val inputStream = connection.inputStream
            stream = inputStream
            // A missing Content-Encoding header gives null, which is not equal to gzip, so the raw
            // stream is read.
            if (connection.contentEncoding.equals("gzip", ignoreCase = true)) {
                chain.log(classTag, "getInputStream(): Decoding Request Body With Gzip")
                stream = GZIPInputStream(inputStream)
            }
            responseBody = readStream(stream)
            chain.log(classTag, "getResponse() : Response: API Success: response code : $responseCode response body : $responseBody")
        } else {
            val errorStream: InputStream? = connection.errorStream
            // When there is no error stream, an empty stream is read instead and the error body
            // comes back as an empty string.
            stream = errorStream ?: ByteArrayInputStream(ByteArray(0))
            if (errorStream != null && connection.contentEncoding.equals("gzip", ignoreCase = true)) {
                chain.log(classTag, "getInputStream(): Decoding Request Body With Gzip")
                stream = GZIPInputStream(errorStream)
            }
            responseBody = readStream(stream)
            chain.logError(classTag, "getResponse() : Response: API Failed: response code: $responseCode reason: $responseBody", null)
        }
        chain.log(classTag, "getResponse(): Connection Response stream read complete: " + System.currentTimeMillis() + ")}")
        return if (isSuccess) SuccessResult(responseBody) else ErrorResult(responseCode, responseBody)
    }

    /**
     * Called from the finally block of intercept2, so a disconnect time is recorded even when the
     * call failed; the connect-to-disconnect figure is measured from just before openConnection.
     */
    private fun logDisconnect(chain: RequestChain) {
        disconnectTime = System.currentTimeMillis()
        chain.log(classTag, "intercept(): Connection disconnected: " + disconnectTime + " milliseconds")
        chain.log(classTag, "intercept(): Connect to disconnect time: " + (disconnectTime - connectionOpenTime) + " milliseconds")
        chain.log(classTag, "intercept(): Connection Stream read to disconnected time: " + (disconnectTime - disconnectTime) + " milliseconds")
    }

    override fun intercept2(chain: RequestChain): ChainResponse {
        var connection: HttpURLConnection? = null
        chain.log(classTag, "intercept(): Will try server call ")
        try {
            // A request of any other type throws here and ends in the -100 result below.
            val request = chain.interceptorRequest.request as NetworkRequest
            val uri = request.uri
            val httpHeaders = request.headers
            val url = URL(uri.toString())
            chain.log(classTag, "$uri" + "intercept(): Request url: ")
            connectionOpenTime = System.currentTimeMillis()
            chain.log(classTag, "$connectionOpenTime" + "intercept(): Connection opened: ")
            if (request.uri.scheme == "https") {
                connection = url.openConnection() as HttpsURLConnection
            } else {
                connection = url.openConnection() as HttpURLConnection
            }
            this.addRequestHeaders(chain, connection, httpHeaders)
            // Connection: close is sent only when the settings do not ask for keep-alive and the
            // request asks to close afterwards; either condition alone leaves the header unset.
            if (!(chain.environment.settings.connectionState as ConnectionState).isKeepAlive && request.shouldCloseConnectionAfterRequest) {
                chain.log(classTag, "setting connection close header")
                connection.setRequestProperty("Connection", "close")
            }
            connection.setRequestProperty("Content-type", request.contentType)
            connection.requestMethod = request.requestType.toString()
            // timeOut is treated as seconds, so a value of 30 sets 30000 ms for both the connect
            // timeout and the read timeout.
            val timeoutMillis = request.timeOut * 1000
            connection.connectTimeout = timeoutMillis
            connection.readTimeout = timeoutMillis
            // The value must match exactly, so a header value of GZIP sends the body uncompressed
            // while the header itself still goes out.
            val isGzip = httpHeaders["Content-Encoding"] == "gzip"
            val requestBody = request.requestBody
            // A null or empty JSON object sends no body, so doOutput stays unset.
            if (requestBody != null && requestBody.length() > 0) {
                this.writeRequestBody(chain, connection, requestBody, isGzip)
            }
            // The fetched result is paired with its request and handed to the next step in the
            // chain, and that step's response is returned.
            return chain.proceed(NetworkRequestResult(request, fetchResponse(chain, connection)))
        } catch (error: Throwable) {
            chain.logError(classTag, "intercept(): ", error)
            // Every exception, such as a timeout or a failed cast, maps to code -100 with an empty
            // body.
            return ChainResponse(ErrorResult(-100, ""))
        } finally {
            // connection is still null if the failure came before openConnection, so ?. skips
            // disconnect; the timings are logged in either case.
            connection?.disconnect()
            logDisconnect(chain)
        }
    }

}
