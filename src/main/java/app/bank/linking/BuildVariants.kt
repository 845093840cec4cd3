package app.bank.linking

import au.com.valbetec.arch.BuildVariant

/** Whether this is a debug or dev build (the profile's extra rows read it so). */
fun BuildVariant.Companion.isDebugBuild(): Boolean = BuildVariantResolver.isDebugBuild
