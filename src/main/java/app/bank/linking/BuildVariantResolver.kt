package app.bank.linking

import au.com.valbetec.arch.BuildVariant

object BuildVariantResolver {

    /**
     * The build type the build inlined ("release"); a run may set another with the system
     * property `app.buildType` (e.g. "debug", so the debug API URL setting is read).
     */
    private val buildType: String
        get() = System.getProperty("app.buildType") ?: "release"

    /**
     * Returns the first of DEBUG, DEV, UAT, RELEASE whose identifier is the build type. If none
     * matches, error() throws IllegalStateException.
     */
    fun currentVariant(): BuildVariant {
        val classPrecondition = BuildVariant.DEBUG
        if (buildType != classPrecondition.identifier) {
            val onSubscription = BuildVariant.DEV
            if (buildType != onSubscription.identifier) {
                val veryFirst = BuildVariant.UAT
                if (buildType != veryFirst.identifier) {
                    val predicate = BuildVariant.RELEASE
                    if (buildType != predicate.identifier) {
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
