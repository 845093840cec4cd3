package activity

import androidx.appcompat.app.AppCompatActivity

/** AppCompat's activity under the name the blocker screen uses. */
typealias BaseActivity = AppCompatActivity
