/*
 * Acts as a one-argument callback in one of two modes, fixed by which constructor is used. Mode 0
 * receives the LayoutCoordinates of a positioned text field and stores them in the TextFieldState.
 * When switchId is true, it also updates toolbar and handle visibility, refreshes the input
 * session and passes the text layout to the platform service once all coordinates are attached.
 * Mode 1 receives an OblaViaViewModel.State and returns a copy filled from the stored intent,
 * source, product, response and user detail. Each constructor sets only its own mode's fields and
 * leaves the others null.
 */
package app.ui2

import au.com.valbetec.basiq.viewmodels.OblaViaSource
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.basiq.viewmodels.UserOblaViaIntent
import au.com.valbetec.data.basiq.UserActionResponse
import au.com.valbetec.data.model.user.UserDetail
import au.com.valbetec.home.lending.eligibility.overview.Product
import editor.OffsetMapping
import editor.TextFieldValue
import geometryutil.GeometryUtils
import lambdas.CallbackLambda
import layout.LayoutCoordinates
import platform.WindowInfo
import platform.WindowInfoImpl
import selection.SelectionManager
import text.TextRange
import textinput.TextFieldDelegate
import textutil.SelectionUtils

class OblaViaStateUpdate : (Any?) -> Any? {
    /**
     * 0 selects the layout branch; invoke treats any other value as the state-copy branch.
     */
    private val mode: Int
    private var intent: UserOblaViaIntent? = null
    private var source: OblaViaSource? = null
    private var product: Product? = null
    private var response: UserActionResponse? = null
    private var detail: UserDetail? = null
    private var isFirstLink: Boolean = false
    private var textFieldState: TextFieldState? = null
    private var switchId: Boolean = false
    /**
     * invoke casts this to WindowInfoImpl, so any other WindowInfo implementation throws there.
     */
    private var notificationsRequest: WindowInfo? = null
    private var selectionManager: SelectionManager? = null
    private var textFieldValue: TextFieldValue? = null
    private var offsetMapping: OffsetMapping? = null

    constructor(intent: UserOblaViaIntent, source: OblaViaSource, product: Product, response: UserActionResponse, detail: UserDetail, isFirstLink: Boolean) {
        // Mode 1 expects a OblaViaViewModel.State argument and returns a modified copy of it.
        mode = 1
        this.intent = intent
        this.source = source
        this.product = product
        this.response = response
        this.detail = detail
        this.isFirstLink = isFirstLink
    }

    constructor(state: TextFieldState, switchId: Boolean, windowInfo: WindowInfo, selectionManager: SelectionManager, value: TextFieldValue, offsetMapping: OffsetMapping) {
        mode = 0
        this.textFieldState = state
        this.switchId = switchId
        this.notificationsRequest = windowInfo
        this.selectionManager = selectionManager
        this.textFieldValue = value
        this.offsetMapping = offsetMapping
    }

    /**
     * The argument must be a LayoutCoordinates in mode 0 and an OblaViaViewModel.State otherwise;
     * a wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        if (mode == 0) {
            // Called when the text field has been positioned
            val coordinates = p1 as LayoutCoordinates
            val state = textFieldState!!
            // The coordinates are stored before anything else, so later reads of layoutCoordinates
            // and activeLayout see this position.
            state.layoutCoordinates = coordinates
            val layoutResult = state.layoutResult
            if (layoutResult != null) {
                // Keeps the layout proxy's inner coordinates in step with the new position; this
                // is skipped when no layout has been produced yet.
                layoutResult.innerCoordinates = coordinates
            }
            val hasFocus = switchId
            if (hasFocus) {
                val handleState = state.currentMode
                val cursorHandle = state.showCursorHandle
                // In selection mode the toolbar is shown only when showFloatingToolbar is true and
                // the window is focused; if either is false it is hidden.
                if (handleState == HandleState.Selection) {
                    val showToolbar = state.showFloatingToolbar.value as Boolean
                    if (showToolbar && (notificationsRequest as WindowInfoImpl).isWindowFocused()) {
                        selectionManager!!.showSelectionToolbar()
                    } else {
                        selectionManager!!.hideSelectionToolbar()
                    }
                    val startVisible = SelectionUtils.isHandleVisible(selectionManager!!, true)
                    state.showSelectionHandleStart.value = startVisible
                    val endVisible = SelectionUtils.isHandleVisible(selectionManager!!, false)
                    state.showSelectionHandleEnd.value = endVisible
                    // The cursor handle flag becomes true only for a collapsed selection, for
                    // example 3..3, and false for 3..7.
                    cursorHandle.value = TextRange.isCollapsed(textFieldValue!!.selection)
                } else {
                    // In Cursor mode only the cursor handle is updated, using the start-handle
                    // visibility; in any other mode no handle flag changes.
                    if (state.currentMode == HandleState.Cursor) {
                        val cursorVisible = SelectionUtils.isHandleVisible(selectionManager!!, true)
                        cursorHandle.value = cursorVisible
                    }
                }
                val currentValue = textFieldValue!!
                val mapping = offsetMapping!!
                // Runs whenever switchId is true, whatever the handle mode, and before the layout
                // is passed on below.
                TextFieldDelegate.refreshInputSession(state, currentValue, mapping)
                val currentLayout = state.layoutResult
                if (currentLayout != null) {
                    val session = state.inputSession
                    if (session != null) {
                        val innerCoordinates = currentLayout.innerCoordinates
                        // The layout is passed on only when the field is focused, its inner
                        // coordinates exist and are attached, and decoration coordinates exist; if
                        // any of these is missing, the step is skipped without error.
                        if (state.isFocused && innerCoordinates != null) {
                            if (innerCoordinates.isAttached()) {
                                val decorationCoordinates = currentLayout.decorationCoordinates
                                if (decorationCoordinates != null) {
                                    val textLayout = currentLayout.value
                                    val transform = CallbackLambda(innerCoordinates, 20)
                                    val bounds = GeometryUtils.boundsOf(innerCoordinates)
                                    val decorationBox = innerCoordinates.localBoundingBoxOf(decorationCoordinates, false)
                                    // Only the session that is still active may receive layout updates
                                    if (session.inputService.currentSession.get() == session) {
                                        session.platformService.updateTextLayoutResult(currentValue, mapping, textLayout, transform, bounds, decorationBox)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Mode 0 always returns Unit; its effects are only on the shared state and services.
            return Unit
        }
        val currentState = p1 as OblaViaViewModel.State
        val actionResponse = response!!
        val requiredAction = actionResponse.requiredActionType()
        val userDetail = detail!!
        val canSkip = userDetail.canSkipOblaVia()
        val firstLink = isFirstLink
        // Skipping is offered only when the user detail allows it and this is the first link;
        // canSkip true with isFirstLink false gives false.
        val skippable = canSkip && firstLink
        val connectionId = actionResponse.connectionId()
        // A null connection id is treated as length 0, so only an id with at least one character
        // marks a previous bank connection.
        val length = (connectionId ?: "").length
        val hasConnection = length > 0
        // Fields not named here keep their values from the incoming state; the whole response is
        // stored alongside the values derived from it.
        return currentState.copy(intent = intent!!, source = source!!, product = product!!, requiredUserAction = requiredAction, canSkipOblaVia = skippable, hasPreviousBankConnection = hasConnection, userActionResponse = actionResponse)
    }
}
