package app.bank.linking

import au.com.valbetec.arch.BuildVariant

object BuildVariantResolver {

    /**
     * Returns the first of DEBUG, DEV, UAT, RELEASE whose identifier is "release". If none
     * matches, error() throws IllegalStateException.
     */
    fun currentVariant(): BuildVariant {
        val classPrecondition = BuildVariant.DEBUG
        if ("release" != classPrecondition.identifier) {
            val onSubscription = BuildVariant.DEV
            if ("release" != onSubscription.identifier) {
                val veryFirst = BuildVariant.UAT
                if ("release" != veryFirst.identifier) {
                    val predicate = BuildVariant.RELEASE
                    if ("release" != predicate.identifier) {
                        error("Variant is not recognized")
                    } else {
                        return predicate
                    }
                } else return veryFirst
            } else {
                return onSubscription
            }
        } else {
            return classPrecondition
        }
    }

    val isDebugBuild: Boolean
        get() {
            val predicate = currentVariant()
            // UAT and RELEASE count as non-debug. The variant is resolved again on every read.
            return predicate == BuildVariant.DEBUG || predicate == BuildVariant.DEV
        }

}
