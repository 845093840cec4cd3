/*
 * Builds an alert dialog from the fragment's arguments. It reads the argument bundle into a
 * Dialog.Alert, shows or hides the image, texts, highlight box and banner according to which
 * fields are present, and adds one button per CTA to buttonContainer. Each button's clicks go to
 * ViewActionDispatcher, and clicks on any part of the banner go to OpenReferralLinkAction. The
 * screen name is reported last, and only when one is given. Consumers read results through
 * dialogScope, a read-only view of eventFlow, which gets DISMISSED when the fragment is destroyed.
 */
package app.dialog2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.com.valbetec.R
import au.com.valbetec.arch.GenericScreenName
import au.com.valbetec.arch.view.Cta
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.arch.view.FragmentContainerType
import app.databinding3.BannerBinding
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.merge
import reactivecircus.flowbinding.android.view.clicks

internal class AlertDialogFragment :
    BaseDialogFragment<BannerBinding, Dialog.Alert.InputType>() {
    /**
     * tryEmit never suspends: one extra buffer slot holds a value for a slow collector, and with
     * no subscribers and no replay the emitted value is dropped.
     */
    val eventFlow = MutableSharedFlow<Dialog.Alert.InputType>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.layout_alert_dialog

    override val dialogScope: SharedFlow<Dialog.Alert.InputType>
        get() = eventFlow.asSharedFlow()

    override fun onBindingCreated(binding: BannerBinding) {
        super.onBindingCreated(binding)
        // Without arguments nothing is bound and no screen update happens, although loading has
        // already been set by super.
        val arguments = arguments ?: return

        val screenName = arguments.getString("screen_name")
        val containerType = FragmentContainerType.fromValue(
            arguments.getString("container_type", "")
        )
        val imageResId = arguments.getInt("image_resource_id")
        val title = arguments.getCharSequence("title")
        val message = arguments.getCharSequence("message")
        val highlightedMessage = arguments.getCharSequence("highlighted_message")
        val wuBannerValue = arguments.getCharSequence("wu_title")
        val wuBannerDescription = arguments.getCharSequence("wu_subtitle")
        val cancellable = arguments.getBoolean("cancellable", false)
        val showWuBanner = arguments.getBoolean("wu_visible", false)
        val url = arguments.getString("action_url", "")
        // A missing cta_list aborts binding with an exception instead of showing an alert with no
        // buttons.
        val ctaList = arguments.getParcelableArrayList<Cta>("cta_list")?.toList()
            ?: throw IllegalArgumentException("CTA in bundle cannot be recovered")

        // The arguments are positional, so their order must follow Dialog.Alert's constructor.
        val alert = Dialog.Alert(
            screenName,
            containerType,
            imageResId,
            title,
            message,
            highlightedMessage,
            cancellable,
            ctaList,
            showWuBanner,
            wuBannerValue,
            wuBannerDescription,
            url
        )

        binding.image.apply {
            // The image is hidden when there is no resource id and set only when there is one.
            isVisible = alert.imageResId != null
            alert.imageResId?.let {
                setImageResource(it)
            }
        }
        binding.title.apply {
            // Null and empty titles both hide the view, but the text is assigned in either case.
            isVisible = !alert.title.isNullOrEmpty()
            text = alert.title
        }
        binding.message.apply {
            isVisible = !alert.message.isNullOrEmpty()
            text = alert.message
        }
        binding.wuBanner.apply {
            // The banner's visibility follows only the wu_visible flag, whatever its texts are.
            root.isVisible = alert.showWuBanner
            this.title.text = alert.wuBannerTitle
            subtitle.text = alert.wuBannerSubtitle
        }
        // The highlight box is hidden when its text is null or empty, for example when
        // highlighted_message is absent.
        binding.highlightContainer.isVisible = !alert.highlightedMessage.isNullOrEmpty()
        binding.highlightedMessage.text = alert.highlightedMessage
        val layoutInflater = LayoutInflater.from(binding.root.context)
        alert.ctaList.forEach { cta ->
            val layoutId = when (cta.style) {
                Dialog.Alert.Cta.Style.PRIMARY -> R.layout.layout_component_button
                Dialog.Alert.Cta.Style.SECONDARY -> R.layout.layout_component_button_secondary
                Dialog.Alert.Cta.Style.TERTIARY -> R.layout.layout_component_button_tertiary
            }

            // Passing true attaches the inflated layout to buttonContainer in list order; if the
            // layout has no R.id.button, the layout stays but gets no label or click handling.
            val button: AppCompatButton? =
                DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, binding.buttonContainer, true)
                    .root.findViewById<AppCompatButton>(R.id.button)

            if (button != null) {
                // Adds the standard view spacing above each CTA button.
                button.updateLayoutParams<ViewGroup.LayoutParams> {
                    (this as? ViewGroup.MarginLayoutParams)?.let {
                        // Only MarginLayoutParams are changed: view_spacing is added to the
                        // existing top margin, or 0 when the fragment has no context.
                        it.setMargins(
                            it.leftMargin,
                            it.topMargin + (context?.resources?.getDimensionPixelSize(R.dimen.view_spacing) ?: 0),
                            it.rightMargin,
                            it.bottomMargin
                        )
                    }
                }
                button.text = cta.label
                // Each button is bound to its own CTA, so a click dispatches that CTA.
                launchCollect(ViewActionDispatcher(this, cta, null), button.clicks())
            }
        }

        // All four banner views share one action, and the clicks are collected even while the
        // banner is hidden.
        launchCollect(
            OpenReferralLinkAction(this, alert, null),
            merge(
                binding.wuBanner.title.clicks(),
                binding.wuBanner.subtitle.clicks(),
                binding.wuBanner.imageView.clicks(),
                binding.wuBanner.root.clicks()
            )
        )

        val screenName2 = alert.screenName
        if (screenName2 != null) {
            updateScreen(GenericScreenName(overrideIdentifier = screenName2))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // DISMISSED is emitted after super.onDestroy; if the single buffer slot is still full,
        // tryEmit returns false and the value is lost.
        eventFlow.tryEmit(Dialog.Alert.InputType.DISMISSED)
    }
}
