package navigation

import app.flow2.BaseScreenFragment
import app.navigation2.finishAffinity

/** Leaves a home screen's flow: as the other home screens' back does, the app's task ends. */
fun BaseScreenFragment<*, *, *>.finishFlow() = finishAffinity()
