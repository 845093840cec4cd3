/*
 * Packs many small, unrelated jobs into one zero-argument callback: the kind given at construction
 * picks the branch of invoke, and target is cast to the type that branch expects. Some kinds
 * compute a value, such as a currency, theme colours, a rendered SVG drawable, a survey point or a
 * log message. Kinds routed through runAction perform a side effect and yield Unit. Survey-point
 * kinds go through getSurveyPoint, which switches on kind again.
 */
package app.lending.dashboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.widget.Spinner
import androidx.appcompat.widget.w_2
import androidx.fragment.app.FragmentManager
import attributes.EventParams
import au.com.valbetec.R
import au.com.valbetec.data.model.Currency
import au.com.valbetec.home.lending.eligibility.overview.CashOutSplashContainerFragment
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.loggedout.view.AdCarouselFragment
import au.com.valbetec.view.custom.TimerViewPager
import auth.AuthProvider
import biometric.BiometricFragment
import campaigns.InAppCampaign
import app.lending.LoanCardItem
import com.google.android.gms.common.internal.x_2
import com.moengage.core.security.internal.SecurityHandlerImpl
import com.moengage.widgets.NudgeView
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import components.LoggableComponent
import composesurvey.ComposeCallbackHolder
import css.SvgStylesheetParser
import databinding.TimerViewpagerBinding
import drawables.SelectionDrawables
import flows.FlowMapper
import formatting.CurrencyFormatter
import formsurvey.FormSurveyFragment
import functions.ScopedFunction
import image.decode.DecodedResult
import imagedecoder.SvgRequest
import imagesize.Scale
import inapp.CampaignPayload
import inapp.InAppState
import launcher.CoroutineLauncher
import mappers.MapperAdapter
import app.survey.csat.MicroCsatFragment
import npssurvey.NpsSurveyFragment
import app.handlers2.PlatformHandler
import prompt.FragmentManagerHolder
import questionsurvey.QuestionSurveyFragment
import questionview.QuestionSurveyView
import scoped.ScopedSource
import surveyscreens.SurveyFragmentRef
import surveyscreens.SurveyPromptFragment
import svg.SvgLength
import svg.SvgParseResult
import svg.SvgParser
import svg.SvgRect
import svg.SvgRenderer
import theme.ThemeColors
import app.dispatch3.CoroutineUtils
import kotlin.math.roundToInt

// Shared callback whose work is selected by [kind].
class MultiTaskFunction(
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Each branch casts target to its own type, so pairing a kind with any other target type fails
     * with ClassCastException on invoke. Kinds outside 0 to 27 fall to else and are treated as a
     * QuestionSurveyView survey point.
     */
    override fun invoke(): Any? = when (kind) {
        // Only builds the message text for an approve button used outside the Approved state,
        // embedding the card's actual state; nothing is thrown here.
        0 -> "buttonApprove is only available on Approved state, but L4LCard.State was: " + (target as LoanCardItem).state
        1 -> {
            val viewModel = target as CashOutViewModel
            val product = Product.PayAdvance
            val currency: Currency? = (viewModel.state as CashOutState).settingFor(product).preferredCurrency
            // The PayAdvance setting's plain currency is used only when its preferred currency is
            // null; if both are null the result is null.
            currency ?: (viewModel.state as CashOutState).settingFor(product).currency
        }
        2 -> (target as CashOutSplashContainerFragment).resolveArgs()
        3 -> {
            val fragment = target as AdCarouselFragment
            // Resolves three branding colours in yellow, purple, teal order; requireContext throws
            // if the fragment is not attached.
            listOf(
                ThemeColors.resolveColor(R.attr.bpColorBrandingTertiaryYellow, fragment.requireContext()),
                ThemeColors.resolveColor(R.attr.bpColorBrandingTertiaryPurple, fragment.requireContext()),
                ThemeColors.resolveColor(R.attr.bpColorBrandingTertiaryTeal, fragment.requireContext()),
            )
        }
        // Kinds 4, 6, 21, 22 and 27 run a side effect through runAction and return Unit rather
        // than a value.
        4 -> runAction()
        5 -> {
            val view = target as TimerViewPager
            // Inflated with no parent and attachToParent false, then added to the pager
            // explicitly; the binding itself is returned.
            val binding = TimerViewpagerBinding.inflate(LayoutInflater.from(view.getContext()), null, false)
            view.addView(binding.root)
            binding
        }
        6 -> runAction()
        7 -> {
            // Decodes the SVG and renders it into a bitmap sized for the request
            val request = target as SvgRequest
            // use closes the buffered source once parsing finishes, even if parsing throws.
            val document = request.source.bufferedSource().use { SvgParseResult.fromInputStream(it.inputStream()) }
            val root = document.root ?: throw IllegalArgumentException("SVG document is empty")
            // The viewBox's origin-plus-size becomes a RectF with right and bottom edges: origin
            // (10,20) sized 100x50 gives (10,20,110,70), whose width() and height() are again 100
            // and 50.
            val parsedRoot: RectF? = root.viewBox?.let { rect ->
                RectF(rect.minX, rect.minY, rect.minX + rect.width, rect.minY + rect.height)
            }
            val documentWidth: Float
            val documentHeight: Float
            // The viewBox size is the intrinsic size only when the request asks for it and a
            // viewBox exists; otherwise the document's declared size is used, which can be
            // non-positive.
            if (request.useViewBoundsAsIntrinsicSize && parsedRoot != null) {
                documentWidth = parsedRoot.width()
                documentHeight = parsedRoot.height()
            } else {
                document.root ?: throw IllegalArgumentException("SVG document is empty")
                documentWidth = document.documentSize().width
                document.root ?: throw IllegalArgumentException("SVG document is empty")
                documentHeight = document.documentSize().height
            }
            val result = request.options
            val dst = result.size
            // For an original-size request, each non-positive document dimension falls back to
            // 512; otherwise the requested width and height are converted to pixels through
            // CurrencyFormatter.toPx with the request's scale.
            val size = if (CoroutineUtils.isOriginal(dst)) {
                Pair(
                    if (documentWidth > 0.0f) documentWidth else 512.0f,
                    if (documentHeight > 0.0f) documentHeight else 512.0f,
                )
            } else {
                Pair(
                    CurrencyFormatter.toPx(dst.width, result.scale),
                    CurrencyFormatter.toPx(dst.height, result.scale),
                )
            }
            val targetWidth: Int
            val targetHeight: Int
            // With a positive document size the aspect ratio is kept: a 100x50 document asked into
            // 200x200 has scales 2 and 4, so FIT gives 200x100 and FILL gives 400x200; toInt
            // truncates any fraction.
            if (documentWidth > 0.0f && documentHeight > 0.0f) {
                val widthScale = size.first / documentWidth
                val heightScale = size.second / documentHeight
                val scale = when (result.scale) {
                    Scale.FILL -> Math.max(widthScale, heightScale)
                    Scale.FIT -> Math.min(widthScale, heightScale)
                    else -> throw NoWhenBranchMatchedException()
                }
                targetWidth = (scale * documentWidth).toInt()
                targetHeight = (scale * documentHeight).toInt()
            } else {
                // Without a usable document size the target is taken as is, for example 512x512
                // for an original-size request.
                targetWidth = size.first.roundToInt()
                targetHeight = size.second.roundToInt()
            }
            // With no viewBox but a known size, one covering that size is added so the 100% width
            // and height set next scale the drawing to the whole bitmap rather than drawing it at
            // its declared size.
            if (parsedRoot == null && documentWidth > 0.0f && documentHeight > 0.0f) {
                val root2 = document.root ?: throw IllegalArgumentException("SVG document is empty")
                root2.viewBox = SvgRect(0.0f, 0.0f, documentWidth, documentHeight)
            }
            val root3 = document.root ?: throw IllegalArgumentException("SVG document is empty")
            root3.width = SvgLength.parse("100%")
            val root4 = document.root ?: throw IllegalArgumentException("SVG document is empty")
            root4.height = SvgLength.parse("100%")
            val bitmapConfig = result.config
            // A missing config defaults to ARGB_8888, and a hardware config on API 26 and up is
            // replaced by it too, because a hardware bitmap cannot be drawn into through a Canvas.
            val config = if (bitmapConfig == null || (Build.VERSION.SDK_INT >= 26 && bitmapConfig == Bitmap.Config.HARDWARE)) {
                Bitmap.Config.ARGB_8888
            } else {
                bitmapConfig
            }
            val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, config)
            // An optional stylesheet string can come in the coil#css request parameter; when
            // present it is parsed into the render options, otherwise default options are used.
            val cssStylesheet = result.parameters.value("coil#css") as String?
            val renderOptions = if (cssStylesheet != null) {
                w_2(3).also { options ->
                    val parser = SvgStylesheetParser(null)
                    val svgParser = SvgParser(cssStylesheet)
                    svgParser.parse()
                    options.a = parser.parseStylesheet(svgParser)
                }
            } else {
                null
            }
            val canvas = Canvas(bitmap)
            val options = renderOptions ?: w_2(3)
            if (options.f == null) {
                options.f = SvgRect(0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat())
            }
            SvgRenderer(canvas).render(document, options)
            DecodedResult(BitmapDrawable(result.context.resources, bitmap), true)
        }
        8 -> (target as LoggableComponent).javaClass.simpleName
        9 -> ScopedFunction(target as ScopedSource, 2)
        10 -> MapperAdapter(target as FlowMapper)
        // Kinds 11 to 20 only build log message text around a value read from target; nothing is
        // logged here.
        11 -> " addAttributeInternal() : " + (target as EventParams).value as String?
        12 -> " parseConfigApiResponse() : " + (target as x_2).b
        13 -> " execute(): " + (target as AuthProvider).name as String?
        14 -> " cryptoText() : " + (target as SecurityHandlerImpl).tag
        15 -> (target as CampaignPayload).tag + "InApp_6.8.1_InAppModuleManager addInAppToViewHierarchy(): another campaign visible, cannot show campaign "
        16 -> " shownInApp() : " + (target as InAppCampaign).value
        17 -> {
            val state = target as InAppState
            "InApp_6.8.0_Utils logCurrentInAppState() : \n Global Delay: " + state.globalDelay + " \n Last campaign show at: " + CoroutineLauncher.formatTimestamp(state.lastShowTime) + "\n Current Time: " + CoroutineLauncher.formatTimestamp(state.currentTime)
        }
        18 -> " getBitmapFromUrl(): Image Url is Blank" + (target as PlatformHandler).tag as String?
        19 -> " onClick() : " + (target as InAppCampaign).value
        20 -> {
            target as NudgeView
            " onWindowVisibilityChanged() : " + null
        }
        21 -> runAction()
        22 -> runAction()
        // The survey point returned for the fragment is cast to the expected point type, which
        // throws if a different type comes back.
        23 -> SelectionDrawables.surveyPointOf(target as FormSurveyFragment) as SurveyFormSurveyPoint
        24 -> SelectionDrawables.surveyPointOf(target as NpsSurveyFragment) as SurveyNpsSurveyPoint
        25 -> getSurveyPoint()
        26 -> getSurveyPoint()
        27 -> runAction()
        else -> getSurveyPoint()
    }

    /**
     * Only kinds 25 and 26 pick a specific fragment type; every other kind, including those invoke
     * sends through its else branch, casts target to QuestionSurveyView.
     */
    fun getSurveyPoint(): SurveyQuestionSurveyPoint =
        when (kind) {
            25 -> SelectionDrawables.surveyPointOf(target as MicroCsatFragment) as SurveyQuestionSurveyPoint
            26 -> SelectionDrawables.surveyPointOf(target as QuestionSurveyFragment) as SurveyQuestionSurveyPoint
            else -> SelectionDrawables.surveyPointOf(target as QuestionSurveyView) as SurveyQuestionSurveyPoint
        }

    /**
     * Side-effect kinds only. Kind 28 (an answer option's comment changed) is app.survey.csat.AdapterInteractionCallback.
     */
    fun runAction() {
        when (kind) {
            4 -> {
                // A null fragment manager is logged and ends the call before any fragment lookup.
                val fragmentManager = (target as FragmentManagerHolder).fragmentManager as FragmentManager?
                if (fragmentManager == null) {
                    Log.e(
                        "BiometricPromptCompat",
                        "Unable to start authentication. Client fragment manager was null.",
                    )
                    return
                }
                // The biometric fragment is found by its tag; when absent, the failure is only
                // logged and nothing is cancelled.
                val fragment = fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") as BiometricFragment?
                if (fragment == null) {
                    Log.e(
                        "BiometricPromptCompat",
                        "Unable to cancel authentication. BiometricFragment not found.",
                    )
                } else {
                    fragment.cancel(3)
                }
            }
            // Removes the item-selected listener so later selection changes notify nothing.
            6 -> (target as Spinner).setOnItemSelectedListener(null)
            21 -> {
                val fragment = target as SurveyFragmentRef
                // Both survey kinds close the survey through the fragment's presenter, passing the
                // fragment's current activity.
                fragment.surveyPresenter().closeSurvey(fragment.activity)
            }
            22 -> {
                val fragment = target as SurveyPromptFragment
                fragment.surveyPresenter().closeSurvey(fragment.activity)
            }
            // A null callback makes this a no-op.
            27 -> (target as ComposeCallbackHolder).callback?.invoke()
        }
    }
}
