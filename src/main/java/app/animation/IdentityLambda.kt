/*
 * Stateless function object that returns its argument unchanged, including null.
 */
package app.animation

object IdentityLambda : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = value
}
