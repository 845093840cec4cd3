package buildinfo

import app.bank.linking.BuildVariantResolver
import au.com.valbetec.arch.BuildVariant

/** The variant this build runs as (BuildVariantResolver's, under the name the link handlers call). */
fun BuildVariant.Companion.getCurrentVariant(): BuildVariant = BuildVariantResolver.currentVariant()
