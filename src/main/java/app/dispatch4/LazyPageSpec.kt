/*
 * Describes a page animation by capacity, offset and easing policy. Two specs are equal when all
 * three match, and each call builds a new TweenPageAnimation from those values.
 */
package app.dispatch4

class LazyPageSpec(
    val capacity: Int = 300,
    val offset: Int = 0,
    val policy: EasingCurve = EasingCurves.DEFAULT
) : TermsContinuation {
    override fun equals(other: Any?): Boolean {
        return other is LazyPageSpec && other.capacity == capacity && other.offset == offset && other.policy == policy
    }

    override fun hashCode(): Int {
        // With the defaults (capacity 300, offset 0), this gives (policy hash + 9300) * 31 + 0.
        return (policy.hashCode() + capacity * 31) * 31 + offset
    }

    override fun createPager(scope: ValueConverter): PageAnimation {
        return TweenPageAnimation(capacity, offset, policy)
    }
}
