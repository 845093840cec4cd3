/*
 * Runs one of many unrelated small actions on a stored target object and returns its result, or
 * Unit for actions with none. The action is picked by the integer tag fixed at construction. Each
 * call to invoke casts target to the type its tag expects, so a target of the wrong type makes the
 * cast throw ClassCastException. The cases are independent of one another: layout placement,
 * input-method lookup, navigation controller setup, database helper construction and string
 * formatting. They share no state except the static layer scope read by tag 3 and the global app
 * context read by tags 22 and 23.
 */
package app.dispatch2

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.codec.Codec
import app.collections.ListUtils
import app.coroutines.ScopeCancellation
import app.drag.PositionTracker
import app.forms.FormFragments
import app.fragmentnav.DialogNavigatorFactory
import app.fragmentnav.FragmentNavigatorFactory
import app.geometry.PackedPoint
import app.ids.WideId
import app.jobs.Cancellable
import app.jobs.CancellableJob
import app.paging.EventSource
import app.paging.LoadType
import app.paging.LoadTypeEvent
import app.paging.PagingAccessor
import app.paging.PagingEvent
import app.popup.PopupHostLayout
import app.provider.ValueFactory
import app.refresh.RefreshTrigger
import app.refs.RefHolder
import app.schema.SchemaType
import app.setup.NavController
import app.setup.NavHostController
import app.setup.NavInflater
import app.sqlite.OpenHelper
import app.sqlite.OpenHelperConfig
import app.text.AppContext
import app.text.QuantityText
import app.text.ResourceText
import app.textfield.InputSession
import app.textfield.SessionHolder
import app.textinput.InputConnectionHost
import app.textinput.InputMethodHolder
import app.ui.Dimens
import au.com.valbetec.R
import au.com.valbetec.commonviews.forms.view.DynamicFormFragment
import au.com.valbetec.home.insights.InsightSpendingFragment
import au.com.valbetec.home.lending.LendingDashboardFragment
import com.google.android.material.textfield.TextInputEditText
import java.io.File
import java.math.BigInteger
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function that runs one of several small actions on [target],
 * chosen by [tag].
 */
class DispatchLambda(@JvmField val target: Any, @JvmField val tag: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Every tag not listed below, including negative ones and anything above 28, falls through to
     * the final else branch.
     */
    override fun invoke(): Any? = when (tag) {
        0 -> {
            // Resets the children's place order, places them, then refreshes nodes whose order changed
            val delegate = target as MeasureDelegate
            val layoutDelegate = delegate.layoutDelegate
            var i = 0
            layoutDelegate.nextPlaceOrder = 0
            val children = layoutDelegate.layoutNode.childVector()
            val childCount = children.size
            // The guard keeps the do-while from reading index 0 of an empty child list.
            if (childCount > 0) {
                val content = children.content
                var i2 = 0
                do {
                    val childDelegate = (content[i2] as LayoutNode).layoutDelegate.measureDelegate
                    // Saving the old order lets the second loop spot children whose order moved or
                    // who were not placed in this pass.
                    childDelegate.previousPlaceOrder = childDelegate.placeOrder
                    // Int.MAX_VALUE means "not placed yet". A child still holding it after
                    // placeChildren was skipped by the parent in this pass.
                    childDelegate.placeOrder = Int.MAX_VALUE
                    childDelegate.placedByParent = false
                    // Only a parentUsage of 2 is turned into 3. Every other value is left as it
                    // is.
                    if (childDelegate.parentUsage == 2) {
                        childDelegate.parentUsage = 3
                    }
                    i2++
                } while (i2 < childCount)
            }
            delegate.visitChildren(ChildPassActions.BEFORE_PLACE)
            // Placement must run after the reset loop and the BEFORE_PLACE visit, so that any
            // order it assigns is written over the Int.MAX_VALUE markers.
            delegate.coordinator().layoutResult().placeChildren()
            val node = delegate.layoutDelegate.layoutNode
            val children2 = node.childVector()
            val childCount2 = children2.size
            if (childCount2 > 0) {
                val content2 = children2.content
                do {
                    val child = content2[i] as LayoutNode
                    // Example: a child last placed at order 1 and placed at order 0 now differs,
                    // so the parent is told and redrawn. A child last at order 2 that was not
                    // placed still reads Int.MAX_VALUE and is also marked not placed. These calls
                    // repeat once for each changed child.
                    if (child.layoutDelegate.measureDelegate.previousPlaceOrder != child.placeOrder()) {
                        node.onChildOrderChanged()
                        node.invalidateDrawing()
                        if (child.placeOrder() == Int.MAX_VALUE) {
                            child.layoutDelegate.measureDelegate.markNotPlaced()
                        }
                    }
                    i++
                } while (i < childCount2)
            }
            delegate.visitChildren(ChildPassActions.AFTER_PLACE)
            Unit
        }
        1 -> {
            val layoutDelegate = target as LayoutNodeDelegate
            // Measures with the constraints kept in pendingConstraints rather than taking new
            // ones.
            layoutDelegate.outerCoordinator().measure(layoutDelegate.pendingConstraints)
            Unit
        }
        2 -> {
            (target as NodeCoordinator).parentCoordinator?.invalidateLayer()
            Unit
        }
        3 -> {
            // Applies the layer block to the shared scope, then rebuilds its outline
            val block = target as Function1<Any?, *>
            val scope = NodeCoordinator.layerScope
            block.invoke(scope)
            // The outline is built after the block runs, so it uses the shape, size, layout
            // direction and density the block has just set on the shared scope.
            scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
            Unit
        }
        4 -> {
            // Cancels the whole session scope with no cause. Every coroutine started in that scope
            // is cancelled with it.
            ScopeCancellation.cancel((target as InputSession).scope, null)
            Unit
        }
        5 -> {
            (target as SessionHolder).pending = null
            Unit
        }
        6 -> {
            // If the service lookup returns null, the cast to the non-null InputMethodManager type
            // throws.
            val inputMethodManager = (target as InputMethodHolder).view.context.getSystemService("input_method")
            inputMethodManager as InputMethodManager
        }
        7 -> {
            val mView = (target as InputConnectionHost).view
            // A new connection is made on each call. Passing false marks it as not being a full
            // editor.
            val baseInputConnection = BaseInputConnection(mView, false)
            baseInputConnection
        }
        8 -> {
            val tracker = target as PositionTracker
            // 9205357640488583168L is the packed sentinel for an unset position
            if ((tracker.positionState.value as PackedPoint).packedValue != 9205357640488583168L) {
                val positionState = tracker.positionState
                // The mapper runs only when the position passes both the sentinel check and the
                // isInvalid check. In every other case the result is null.
                if (!PackedPoint.isInvalid((positionState.value as PackedPoint).packedValue)) {
                    val packed = (positionState.value as PackedPoint).packedValue
                    tracker.mapper.map(packed)
                } else null
            } else null
        }
        9 -> {
            val popupLayout: PopupHostLayout = target as PopupHostLayout
            val coordinates = PopupHostLayout.parentCoordinates(popupLayout)
            // Returns true only when the parent coordinates exist, are attached and the popup
            // content size is known. A missing or detached parent, or an unmeasured popup, gives
            // false.
            if ((if (coordinates != null && coordinates.isAttached) coordinates else null) == null ||
                popupLayout.popupContentSize == null
            ) {
                false
            } else {
                true
            }
        }
        10 -> {
            val viewModelStoreOwner = target as ViewModelStoreOwner
            val factory = androidx.lifecycle.j1_2(0)
            // The provider wraps the owner with the factory. The view model is then fetched under
            // a fixed class-name key.
            val provider = ViewModelProvider(viewModelStoreOwner, factory)
            val savedStateHandlesVM = (provider.a.H("androidx.lifecycle.internal.SavedStateHandlesVM",
                SavedStateHandlesVM::class) as SavedStateHandlesVM)
            savedStateHandlesVM
        }
        11 -> {
            val navigatorProvider = (target as NavController).navigatorProvider
            val context = (target as NavController).context
            // A new inflater is built on each call from the controller's context and navigator
            // provider.
            NavInflater(context, navigatorProvider)
        }
        12 -> com.bumptech.glide.b_2.M(target as Context)
        13 -> {
            (target as NavHostController).refreshBackHandling()
            Unit
        }
        14 -> {
            val navHostFragment = target as NavHostFragment
            // Building the controller needs a context, so this throws if the fragment is not
            // attached yet.
            val element = navHostFragment.context ?: throw IllegalStateException(
                "NavController cannot be created before the fragment is " +
                    "attached"
            )
            val navController2 = NavHostController(element)
            navController2.setLifecycleOwner(navHostFragment)
            navController2.setViewModelStore(navHostFragment.viewModelStore)
            val addNavigator2 = navController2.navigatorProvider
            val requireContext4 = navHostFragment.requireContext()
            val childFragmentManager3 = navHostFragment.childFragmentManager
            addNavigator2.addNavigator(DialogNavigatorFactory(requireContext4,
                childFragmentManager3))
            val requireContext5 = navHostFragment.requireContext()
            val childFragmentManager4 = navHostFragment.childFragmentManager
            var mId2 = navHostFragment.id
            // A fragment id of 0 or -1 means the fragment has no usable id. Fragment destinations
            // then go into R.id.nav_host_fragment_container instead.
            mId2 = if (mId2 != 0 && mId2 != -1) mId2 else R.id.nav_host_fragment_container
            addNavigator2.addNavigator(FragmentNavigatorFactory(requireContext5,
                childFragmentManager4, mId2))
            // Restored state is consumed before the provider is registered. The saved-state lambda
            // reads the controller only when state is saved, so it always saves the current back
            // stack.
            val bundle5 = navHostFragment.savedStateRegistry.consumeRestoredStateForKey(
                "android-support-nav:fragment:navControllerState")
            if (bundle5 != null) {
                navController2.restoreState(bundle5)
            }
            navHostFragment.savedStateRegistry.registerSavedStateProvider(
                "android-support-nav:fragment:navControllerState") {
                navController2.saveState()
            }
            val bundle6 = navHostFragment.savedStateRegistry.consumeRestoredStateForKey(
                "android-support-nav:fragment:graphId")
            // A graph id restored from saved state overrides the one in the fragment arguments.
            if (bundle6 != null) {
                navHostFragment.graphId = bundle6.getInt("android-support-nav:fragment:graphId")
            }
            navHostFragment.savedStateRegistry.registerSavedStateProvider(
                "android-support-nav:fragment:graphId") {
                Bundle().apply {
                    putInt("android-support-nav:fragment:graphId", navHostFragment.graphId)
                }
            }
            var elementIndex2 = navHostFragment.graphId
            // The restored or preset graph id is inflated without start arguments. Otherwise the
            // id and start destination arguments come from the fragment arguments. When both ids
            // are 0, no graph is set and the controller is returned without one.
            if (elementIndex2 != 0) {
                navController2.setGraph(navController2.getNavInflater().inflate(elementIndex2), null)
            } else {
                var bundle8 = navHostFragment.arguments
                elementIndex2 = bundle8?.getInt("android-support-nav:fragment:graphId") ?: 0
                bundle8 = bundle8?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (elementIndex2 != 0) {
                    navController2.setGraph(navController2.getNavInflater().inflate(elementIndex2), bundle8)
                }
            }
            navController2
        }
        15 -> {
            // Looks only at the first buffered event. An empty buffer gives null.
            val event = ListUtils.firstOrNull(
                ((target as PagingAccessor).state.source as EventSource).buffer.items()
            ) as PagingEvent?
            if (event != null && event is LoadTypeEvent && event.loadType == LoadType.REFRESH) {
                event
            } else null
        }
        16 -> {
            ((target as Cancellable) as CancellableJob).cancel(null)
            Unit
        }
        17 -> {
            (target as RefreshTrigger).events.tryEmit(Unit)
            Unit
        }
        18 -> {
            (target as ValueFactory).create()
        }
        19 -> {
            // Builds the open helper, placing the database in the no-backup directory when asked to
            val config = target as OpenHelperConfig
            val helper: SQLiteOpenHelper
            val dbName = config.name
            // The path is moved into the no-backup directory only when a name exists and the flag
            // is set. Otherwise config.name is passed unchanged, null included.
            if (dbName != null && config.useNoBackupDirectory) {
                helper = OpenHelper(config.context,
                    File(config.context.getNoBackupFilesDir(), dbName).absolutePath,
                    RefHolder(null, 13), config.callback, config.allowDataLossOnRecovery)
            } else {
                helper = OpenHelper(config.context, config.name, RefHolder(null, 13), config.callback,
                    config.allowDataLossOnRecovery)
            }
            // Write-ahead logging is set on the new helper before it is returned, so callers get
            // it already configured.
            helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
            helper
        }
        20 -> {
            // Joins three 32-bit parts into one number
            val id = target as WideId
            // Example: high = 1, middle = 2 and low = 3 give 1·2^64 + 2·2^32 + 3. The high part is
            // shifted twice and the middle part once.
            BigInteger.valueOf(id.high.toLong()).shiftLeft(32)
                .or(BigInteger.valueOf(id.middle.toLong())).shiftLeft(32)
                .or(BigInteger.valueOf(id.low.toLong()))
        }
        21 -> {
            val types = target as Array<SchemaType>
            // Only an array of nulls sized to the schema types is created here. No codec is filled
            // in.
            arrayOfNulls<Codec>(types.size)
        }
        22 -> {
            val resources = AppContext.instance.context().resources
            val text = target as QuantityText
            // The quantity chooses the plural form, and args are spread as the format arguments
            // for that form.
            val quantityString = resources.getQuantityString(
                text.resId, text.quantity, *text.args)
            quantityString
        }
        23 -> {
            val context = AppContext.instance.context()
            val text = target as ResourceText
            // Formats the resource string with args, using the global app context rather than a
            // caller's context.
            val string = context.getString(text.resId, *text.args)
            string
        }
        24 -> {
            (target as RadioGroup).setOnCheckedChangeListener(null)
            Unit
        }
        25 -> {
            (target as SwipeRefreshLayout).setOnRefreshListener(null)
            Unit
        }
        26 -> {
            (target as TextInputEditText).setOnEditorActionListener(null)
            Unit
        }
        27 -> FormFragments.provide(target as DynamicFormFragment)
        28 -> {
            val context = (target as InsightSpendingFragment)
                .getContext()
            // A detached fragment has no context, so the margin comes back as 0 instead of a pixel
            // size.
            if (context != null) {
                Dimens.pixelSize(R.dimen.screen_edge_margin, context)
            } else 0
        }
        else -> {
            val context3 = (target as
                LendingDashboardFragment).getContext()
            // Mirrors tag 28 for the lending fragment. It returns 0 when the fragment has no
            // context.
            if (context3 != null) {
                Dimens.pixelSize(R.dimen.screen_edge_margin, context3)
            } else 0
        }
    }
}
