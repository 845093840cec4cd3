/*
 * Returns, by type code, the trigger itself for 0, its scope for 1, or its getViewModel2 result
 * otherwise.
 */
package app.flow2

class OwnerProvider(val owner: ScreenDelayTrigger, val type: Int) : () -> Any? {
    override fun invoke() =
            when (type) {
                0 -> owner
                1 -> owner.getScope()
                else -> owner.getViewModel2()
            }
}
