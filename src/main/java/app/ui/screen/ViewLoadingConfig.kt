/*
 * An open configuration passed straight to ViewTargetBinder. Its defaults are
 * ViewLoadingVisibilityTransform for the loading view, no affected view ids, and
 * WindowFlagToggleTransform for affected views.
 */
package app.ui.screen

import android.view.View
import app.flow3.ViewTargetBinder
import au.com.valbetec.ViewLoadingVisibilityTransform
import au.com.valbetec.WindowFlagToggleTransform

open class ViewLoadingConfig(
    targetViewIdMapper: (Any) -> Int,
    viewLoadingTransformer: (View, Boolean) -> Unit = ViewLoadingVisibilityTransform,
    affectedViewId: Collection<Int> = emptyList(),
    affectedViewTransformer: (View, Boolean) -> Unit = WindowFlagToggleTransform
) : ViewTargetBinder(targetViewIdMapper, viewLoadingTransformer, affectedViewId, affectedViewTransformer)
