/*
 * Supplies 65536 plus DimensionHolder's sizeFor(2147418112) as a no-argument Int function.
 */
package app.activityresult

import numbers.DimensionHolder

object SizeProvider : () -> Int {
    override fun invoke() = 65536 + DimensionHolder.instance.sizeFor(2147418112)
}
