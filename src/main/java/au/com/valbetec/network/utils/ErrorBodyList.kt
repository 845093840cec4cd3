package au.com.valbetec.network.utils

import com.google.gson.annotations.SerializedName

/**
 * class for parsing a list of error objects
 */
data class ErrorBodyList(@SerializedName("errors")
                         val errors: List<ErrorBody>)
