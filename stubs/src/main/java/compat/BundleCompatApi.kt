// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// the typed Bundle read (API 33+) of a form's saved inputs.
package compat

import android.os.Bundle

object BundleCompatApi {
    @JvmStatic
    fun getSavedInputs(bundle: Bundle): Any? = bundle.getSerializable("SAVED_INPUTS", HashMap::class.java)
}
