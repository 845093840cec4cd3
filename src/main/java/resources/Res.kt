package resources

/**
 * The text of a string resource id (StringResources.getString), as the models and screens write it:
 * `R.string.some_label.res()`.
 */
fun Int.res(): CharSequence = StringResources.getString(this)

/** The app's text [resId], for code with no context at hand (the KYC address form). */
fun getText(resId: Int): CharSequence = StringResources.getText(resId)
