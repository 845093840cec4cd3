package resources

import androidx.annotation.StringRes
import au.com.valbetec.MyApplication

/**
 * The app's strings, read from the application's resources (for code that has no context at hand,
 * such as the validation messages).
 */
object StringResources {

    fun getString(@StringRes id: Int): String = MyApplication.instance.getString(id)
}
