package au.com.valbetec.network.utils

import xn.JsonFieldName

/**
 * class for parsing a list of error objects
 */
data class ErrorBodyList(@JsonFieldName("errors")
                         val errors: List<ErrorBody>)
