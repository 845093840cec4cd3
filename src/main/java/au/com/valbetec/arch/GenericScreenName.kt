/*
 * Wraps a TypedIdentifiable, letting non-null override values replace its identifier or type.
 */
package au.com.valbetec.arch

import app.bank.linking.TypedIdentifiable

data class GenericScreenName(
    val screenName: TypedIdentifiable? = null,
    val overrideIdentifier: String? = null,
    val overrideType: String? = null,
) : TypedIdentifiable {

    /**
     * Empty string when neither override nor screen gives one.
     */
    override val identifier: String
        get() = overrideIdentifier ?: screenName?.identifier ?: ""

    override val type: String?
        get() = overrideType ?: screenName?.type

}
