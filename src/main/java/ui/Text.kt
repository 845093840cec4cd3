package ui

import au.com.valbetec.MyApplication

/** The string resource's text (styled text kept), read from the application. */
val Int.text: CharSequence
    get() = MyApplication.appContext.getText(this)
