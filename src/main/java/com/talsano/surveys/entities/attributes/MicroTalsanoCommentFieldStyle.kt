/*
 * Lists the comment-field styles, each pairing a stored integer id with a height dimension
 * resource.
 */
package com.talsano.surveys.entities.attributes

import androidx.annotation.DimenRes
import au.com.valbetec.R

enum class MicroTalsanoCommentFieldStyle(val id: Int, @DimenRes val height: Int) {
    NESTED(0, R.dimen.talsano_micro_input_height_comment_nested),
    STANDALONE(1, R.dimen.talsano_micro_input_height_comment_standalone);

    companion object {
        /**
         * Unknown ids, such as 5, fall back to STANDALONE.
         */
        fun fromId(id: Int) = values().find { it.id == id } ?: STANDALONE
    }
}
