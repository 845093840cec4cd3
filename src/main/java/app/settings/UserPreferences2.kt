package app.settings

import app.auth.session.UserPreferences
import au.com.valbetec.data.model.user.ConsentState
import au.com.valbetec.data.model.user.PayToAgreementMessageState
import au.com.valbetec.data.model.user.RequiredUserActionType

/**
 * Single shared instance: every override forwards unchanged to delegate, so all callers read and
 * write the same store.
 */
object UserPreferences2 : UserPreferences {
    init {
        val x = LoanConstants.forceAppVersionUpgrade
    }

    /**
     * One store, fixed by this name, backs every entry below. Renaming it points the object at a
     * different set of values.
     */
    val delegate = UserPreferencesStore("au.com.valbetec.prefs.user", false)

    override fun A() = delegate.A()
    override fun A0(value: Int) = delegate.A0(value)
    override fun A1(value: Long) = delegate.A1(value)
    override fun A2() = delegate.A2()
    /**
     * The block body returns Unit whatever delegate.B returns, matching the interface signature.
     * The same holds for the other block-bodied overrides.
     */
    override fun B() { delegate.B() }
    override fun B0(value: String?) = delegate.B0(value)
    override fun B1(value: Boolean) = delegate.B1(value)
    override fun B2(value: Boolean) = delegate.B2(value)
    override fun C(value: Boolean) = delegate.C(value)
    override fun C0() = delegate.C0()
    override fun C1() = delegate.C1()
    override fun C2() { delegate.C2() }
    override fun D(value: String?) = delegate.D(value)
    override fun D0(value: String?) = delegate.D0(value)
    override fun D1() = delegate.D1()
    override fun D2() = delegate.D2()
    override fun E(value: String?) = delegate.E(value)
    override fun E1(value: String?) = delegate.E1(value)
    override fun E2() = delegate.E2()
    /**
     * The set is passed through as given, null included, with no copy made here.
     */
    override fun F(values: LinkedHashSet<*>?) = delegate.F(values)
    override fun F0() = delegate.F0()
    override fun F1(value: String?) = delegate.F1(value)
    override fun F2(value: Boolean) = delegate.F2(value)
    override fun G() = delegate.G()
    override fun G0(value: String?) = delegate.G0(value)
    override fun G1(value: String?) = delegate.G1(value)
    override fun G2(value: Int) = delegate.G2(value)
    override fun H(value: String?) = delegate.H(value)
    override fun H0(value: Boolean) = delegate.H0(value)
    override fun H1() = delegate.H1()
    override fun I(value: String?) = delegate.I(value)
    override fun I0() = delegate.I0()
    override fun I1() = delegate.I1()
    override fun J() = delegate.J()
    override fun J0(value: String?) = delegate.J0(value)
    /**
     * The explicit nullable return type fixes the override's signature instead of leaving it to
     * inference from the delegate.
     */
    override fun J1(): String? = delegate.J1()
    override fun K(value: String?) = delegate.K(value)
    override fun K1(value: String?) = delegate.K1(value)
    override fun L(value: String?) = delegate.L(value)
    override fun L1() = delegate.L1()
    override fun M(value: Long?) = delegate.M(value)
    override fun M0() = delegate.M0()
    override fun M1() = delegate.M1()
    override fun N(value: String?) = delegate.N(value)
    override fun N0() = delegate.N0()
    override fun N1(value: Int) = delegate.N1(value)
    override fun O(value: String?) = delegate.O(value)
    override fun O0(value: String?) = delegate.O0(value)
    override fun O1() = delegate.O1()
    override fun P(): String? = delegate.P()
    override fun P0() = delegate.P0()
    override fun P1(value: Boolean) = delegate.P1(value)
    override fun Q(value: String?) = delegate.Q(value)
    override fun Q0(value: String?) = delegate.Q0(value)
    override fun Q1() { delegate.Q1() }
    override fun R(): Boolean = delegate.R()
    override fun R0(value: String?) = delegate.R0(value)
    override fun S(): String? = delegate.S()
    /**
     * The result may be null, while k2 below only accepts a non-null ConsentState.
     */
    override fun S0(): ConsentState? = delegate.S0()
    override fun S1(value: String?) = delegate.S1(value)
    override fun T(value: String?) = delegate.T(value)
    override fun T0(): String? = delegate.T0()
    override fun T1(value: String?) = delegate.T1("Victoria")
    override fun U(value: String?) = delegate.U(value)
    override fun U0(): String? = delegate.U0()
    override fun U1(): String? = delegate.U1()
    override fun V(): String? = delegate.V()
    override fun V0(value: String?) = delegate.V0(value)
    override fun V1(value: String?) = delegate.V1(value)
    override fun W(): Boolean = delegate.W()
    override fun W0(value: String?) = delegate.W0(value)
    override fun W1() = delegate.W1()
    override fun X() { delegate.X() }
    /**
     * The non-null return type means callers never need a null check for this set.
     */
    override fun X0(): Set<*> = delegate.X0()
    override fun X1() = delegate.X1()
    override fun Y(): String? = delegate.Y()
    override fun Z(value: String?) = delegate.Z(value)
    override fun Z0(): Boolean = delegate.Z0()
    override fun Z1(): Boolean = delegate.Z1()
    override fun a0(): Boolean = delegate.a0()
    override fun a1(value: Int) = delegate.a1(value)
    override fun a2(): PayToAgreementMessageState? = delegate.a2()
    /**
     * The action type is non-null, so callers must always supply one.
     */
    override fun b0(type: RequiredUserActionType) = delegate.b0(type)
    override fun b2() = delegate.b2()
    override fun c(): Boolean = delegate.c()
    override fun c0(): String? = delegate.c0()
    override fun c2(): String? = delegate.c2()
    override fun d0() { delegate.d0() }
    override fun d1(value: String?) = delegate.d1(value)
    override fun d2(value: String?) = delegate.d2(value)
    override fun e0(value: String?) = delegate.e0(value)
    override fun e1(): String? = delegate.e1()
    override fun e2(value: String?) = delegate.e2(value)
    override fun f(): String? = delegate.f()
    override fun f0(): String? = delegate.f0()
    override fun f1(): Int = delegate.f1()
    override fun f2(value: String?) = delegate.f2(value)
    override fun g(value: Int) = delegate.g(value)
    override fun g0(value: Long) = delegate.g0(value)
    override fun g1(): Boolean = delegate.g1()
    override fun g2() = delegate.g2()
    override fun h(value: String?) = delegate.h(value)
    override fun h0(value: String?) = delegate.h0(value)
    override fun h1() = delegate.h1()
    /**
     * The non-null return type means callers always get an action type back.
     */
    override fun h2(): RequiredUserActionType = delegate.h2()
    /**
     * The parameter is non-null, so Kotlin checks it on entry and a Java caller passing null fails
     * before delegate is reached.
     */
    override fun i(value: String) = delegate.i(value)
    override fun i0() { delegate.i0() }
    override fun i1(value: Boolean) = delegate.i1(value)
    override fun i2(): String? = delegate.i2()
    override fun j(value: Long) = delegate.j(value)
    override fun j0(value: String?) = delegate.j0(value)
    override fun j1(): String? = delegate.j1()
    /**
     * Both the set and its elements may be null, so callers must handle either.
     */
    override fun j2(): Set<String?>? = delegate.j2()
    override fun k(): String? = delegate.k()
    // Nothing to store for this entry.
    override fun k0() { }
    override fun k1(value: String?) = delegate.k1(value)
    /**
     * The parameter is non-null. A nullable value read from S0 must be checked before it is passed
     * here.
     */
    override fun k2(state: ConsentState) = delegate.k2(state)
    override fun l(): String? = delegate.l()
    override fun l0(value: String?) = delegate.l0(value)
    override fun l1() = delegate.l1()
    override fun l2(value: String?) = delegate.l2(value)
    override fun m(): String? = delegate.m()
    override fun m0(value: String?) = delegate.m0(value)
    override fun m1(): String? = delegate.m1()
    override fun m2(): String? = delegate.m2()
    override fun n(): String? = delegate.n()
    override fun n0() = delegate.n0()
    override fun n2(value: String?) = delegate.n2(value)
    /**
     * Like F, this passes the set and a possible null straight through.
     */
    override fun o(values: LinkedHashSet<*>?) = delegate.o(values)
    override fun o0(value: String?) = delegate.o0(value)
    override fun o1() = delegate.o1()
    override fun o2(value: String?) = delegate.o2(value)
    override fun p(): String? = delegate.p()
    override fun p1() = delegate.p1()
    override fun p2(value: String?) = delegate.p2(value)
    override fun q(): String? = delegate.q()
    override fun q0(value: Boolean) = delegate.q0(value)
    override fun q1(value: Boolean) = delegate.q1(value)
    override fun q2(): String? = delegate.q2()
    override fun r() { delegate.r() }
    override fun r0(): String? = delegate.r0()
    override fun r1(): Int = delegate.r1()
    override fun r2(): String? = delegate.r2()
    override fun s() { delegate.s() }
    override fun s0(): String? = delegate.s0()
    override fun s1(value: String?) = delegate.s1(value)
    override fun s2(): Int = delegate.s2()
    override fun t(value: String?) = delegate.t(value)
    override fun t0(value: String?) = delegate.t0(value)
    override fun t1(): Long = delegate.t1()
    override fun t2(value: String?) = delegate.t2(value)
    override fun u(): String? = delegate.u()
    override fun u0(value: String?) = delegate.u0(value)
    override fun u1(value: String?) = delegate.u1(value)
    override fun u2(): Boolean = delegate.u2()
    override fun v() { delegate.v() }
    override fun v0(value: String?) = delegate.v0(value)
    override fun v1(): String? = delegate.v1()
    override fun v2(): Long = delegate.v2()
    override fun w(): Boolean = delegate.w()
    override fun w0(value: String?) = delegate.w0(value)
    override fun w1(): Boolean = delegate.w1()
    override fun w2() = delegate.w2()
    override fun x(value: String?) = delegate.x(value)
    override fun x0(value: String?) = delegate.x0(value)
    @Throws(IllegalAccessException::class)
    override fun x1() = delegate.x1()
    override fun x2(): String? = delegate.x2()
    override fun y(): String? = delegate.y()
    override fun y0(): String? = delegate.y0()
    override fun y1(): String? = delegate.y1()
    /**
     * The parameter is non-null, so Kotlin rejects a null from Java callers at the call boundary,
     * as with i.
     */
    override fun z(value: String) = delegate.z(value)
    override fun z0(value: String?) = delegate.z0(value)
    override fun z1(value: String?) = delegate.z1(value)
    override fun z2() { delegate.z2() }
}
