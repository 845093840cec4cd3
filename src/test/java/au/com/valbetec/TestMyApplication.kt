package au.com.valbetec

import testing.AndroidKeyStoreStandIn

/**
 * The Application Robolectric runs in the tests and the start command in place of the manifest's
 * MyApplication (its "Test" + name rule): MyApplication, on a JVM given the device's keystore.
 */
class TestMyApplication : MyApplication() {
    override fun onCreate() {
        AndroidKeyStoreStandIn.install()
        super.onCreate()
    }
}
