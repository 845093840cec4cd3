/*
 * A coroutine state machine that calls androidx.compose.foundation.relocation.a_2.b for owner with
 * a null argument and finishes with Unit. Branch 0 sets case to 1 before the call, so a resume
 * after suspension lands in branch 1. That branch only passes the resumed value to uv.q_2.b.
 */
package app.ui

class RelocationCoroutine(val owner: RelocationTarget, x: yv.a_2<Any?>?) : aw.i_2(2, x), Function2<xy.g0_2, yv.a_2<Any?>, Any?> {
    var case = 0

    override fun create(value: Any?, x: yv.a_2<*>) = RelocationCoroutine(owner, x as yv.a_2<Any?>)
    override fun invoke(p1: xy.g0_2, p2: yv.a_2<Any?>) = (create(p1, p2) as RelocationCoroutine).invokeSuspend(Unit)
    public override fun invokeSuspend(value: Any?): Any? {
        val suspended = zv.a_2.COROUTINE_SUSPENDED
        when (case) {
            0 -> {
                uv.q_2.b(value)
                case = 1
                if (androidx.compose.foundation.relocation.a_2.b(owner, null, this) === suspended) return suspended
            }
            1 -> uv.q_2.b(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
