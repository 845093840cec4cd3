package compat

import androidx.appcompat.app.AppCompatActivity

/** AppCompat's activity under the name the web page screen uses. */
typealias BaseCompatActivity = AppCompatActivity
