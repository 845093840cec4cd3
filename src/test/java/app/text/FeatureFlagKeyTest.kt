/*
 * Checks that FeatureFlagKey's ALL_KEYS holds all six keys, in this order, even when one key class
 * is initialised before FeatureFlagKey itself.
 */
package app.text

import java.net.URLClassLoader
import org.junit.Assert.assertEquals
import org.junit.Test

class FeatureFlagKeyTest {

    @Test
    fun allKeysHoldEveryKeyWhenAListedKeyIsReadFirst() {
        // A loader of its own, so that ChatOnCashOutFlowKey is the first key class touched in it.
        val jars = listOf(FeatureFlagKey::class.java, Class.forName("kotlin.collections.CollectionsKt"))
            .map { it.protectionDomain.codeSource.location }.toTypedArray()
        // The platform loader as parent keeps the app's copies out, so this loader defines its own
        // key classes; the Kotlin library jar is listed because they need it.
        val loader = URLClassLoader(jars, ClassLoader.getPlatformClassLoader())
        // Passing true runs the key's static initialiser now, first in this loader.
        Class.forName("app.text.ChatOnCashOutFlowKey", true, loader)
        assertEquals(
            "[OnboardingShowBackupFlow, OnboardingShowSkipForNowButton, ChatOnCashOutFlow, UseNewLoanAmountSelector, ShowNewBankCredentials, UseShortCashoutSummary]",
            loader.loadClass("app.text.FeatureFlagKey").getField("ALL_KEYS").get(null).toString(),
        )
    }
}
