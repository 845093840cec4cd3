// Stand-in for the engagement SDK's entry (MoEngage, not served by the registry): the builder it is made
// with (`a`) and the initialiser whose lock its set-up runs under (`b`), as app/push2/MoEngageManager reads them.
package com.moengage.core

import setup.AuthProvider

class MoEngage(@JvmField val a: AuthProvider) {
    class Initializer {
        val lock = Any()
    }

    companion object {
        @JvmField
        val b = Initializer()
    }
}
