/*
 * Gives the drawable resource for a transaction category identifier, falling back to a generic
 * icon when no category matches.
 */
package app.enums.lookup

import au.com.valbetec.R
import au.com.valbetec.utils.enums.TransactionCategory

object TransactionCategoryIcons {

    @JvmStatic
    fun iconResFor(identifier: String): Int =
        TransactionCategory.values().firstOrNull { it.identifier == identifier }
            ?.iconRes ?: R.drawable.ic_ic_home_more_outlined
}
