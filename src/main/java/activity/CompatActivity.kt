package activity

import androidx.appcompat.app.AppCompatActivity

/** The app's base activity (BaseFlowActivity's parent): AppCompat's activity. */
abstract class CompatActivity : AppCompatActivity()
