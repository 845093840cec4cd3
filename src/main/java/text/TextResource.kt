package text

import resources.StringResources

/** The app's text [resId] (the Medicare form's hints and card colours). */
fun textResource(resId: Int): CharSequence = StringResources.getText(resId)
