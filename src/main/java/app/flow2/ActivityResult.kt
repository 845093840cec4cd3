/*
 * Holds a request code, a result code and an optional returned Intent together.
 */
package app.flow2

import android.content.Intent

data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
