package app.resources

import resources.StringResources

/** The app's string [resId], for code with no context at hand (the KYC and bank details errors). */
fun getString(resId: Int): String = StringResources.getString(resId)

/** The app's text [resId] (the employment form's field labels). */
fun resourceText(resId: Int): CharSequence = StringResources.getText(resId)
