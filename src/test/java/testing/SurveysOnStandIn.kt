package testing

import android.os.Bundle
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/** The survey tests' set-up: the backend stand-in, and the manifest's survey workspace key and addresses pointed at it. */
abstract class SurveysOnStandIn {

    protected lateinit var server: BackendServer
    protected val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = BackendServer().start()
        pointSurveysAt(server)
    }

    @After
    fun stop() = server.close()
}

/** The manifest's survey workspace key and addresses pointed at [server]. */
fun pointSurveysAt(server: BackendServer) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = Bundle().apply {
        putString("com.talsano.surveys.workspaceKey", "valbetec-test-workspace")
        putString("com.talsano.surveys.surveyBaseUrl", server.surveyBaseUrl)
        putString("com.talsano.surveys.respondentBaseUrl", server.respondentBaseUrl)
    }
}
