/*
 * Runs one of many small callbacks through a single invoke entry point: each instance is built
 * with a target and a caseIndex, and each call receives one argument p1 that is cast to whatever
 * type that case expects. Most cases return a copy of an immutable view-model state with one or
 * two fields replaced from target. Others configure a builder, binding, editor or view model in
 * place and return Unit, and case 25 returns ViewResult.No. Alert, Brivizo, password and String
 * cases are handled by helper methods that switch on caseIndex a second time, so each helper's
 * branches must stay in step with the invoke cases that call it. A p1 or target of the wrong type
 * throws ClassCastException at the cast.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import analytics.logInteraction
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.arch.view.AlertBuilder
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.arch.view.FragmentContainerType
import au.com.valbetec.data.evreto.SoftLinkingResult
import au.com.valbetec.data.events.MarketingEvents
import au.com.valbetec.data.finance.ManualIncomeAccount
import au.com.valbetec.data.model.PhoneNumber
import au.com.valbetec.data.model.RemoteUrls
import au.com.valbetec.data.promotion.PromotionError
import au.com.valbetec.data.promotion.PromotionsResponse
import app.kyc.licence.DriversLicenceStateViewModel
import au.com.valbetec.home.lending.eligibility.kyc.passport.PassportDetailsFragment
import au.com.valbetec.home.lending.eligibility.kyc.passport.PassportDetailsViewModel
import au.com.valbetec.home.lending.eligibility.overview.EligibilityScreenContent
import au.com.valbetec.home.lending.eligibility.overview.EligibilitySplashViewModel
import emailverification.EmailVerificationViewModel
import au.com.valbetec.home.lending.brivizo.BrivizoViewModel
import au.com.valbetec.home.lending.brivizo.frequency.BrivizoFrequency
import au.com.valbetec.home.lending.payid.PayIdViewModel
import au.com.valbetec.home.others.mibeno.MibeNoViewModel
import au.com.valbetec.home.profile.ProfileContainerViewModel
import au.com.valbetec.home.profile.UserProfileFragment
import au.com.valbetec.home.profile.promotion.adapteritems.PromotionCard
import au.com.valbetec.home.profile.promotion.enter.EnterPromoViewModel
import app.slideshow.SlideShowViewModel
import au.com.valbetec.home.tour.SlideShows
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import au.com.valbetec.loggedout.viewmodel.ResetPasswordViewModel
import au.com.valbetec.loggedout.viewmodel.emailregistration.EmailRegistrationViewModel
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.utils.enums.ProfileItemType
import core.AnalyticsProvider
import core.AppGraph
import app.settings.MailtoLinkSpan
import app.databinding2.BaseContainerBinding
import app.databinding2.MaterialTextBaseBinding
import dates.DateFormatter
import decision.ViewEvent
import app.viewmodel.ViewModelHolder
import decision.ViewResult
import app.flow2.CustomDialogBuilder
import app.flow2.MultipleChoiceBuilder
import errors.ErrorReporter
import app.flow.input.FormField
import app.flow.input.FormNumberField
import java.util.Date
import jobs.JobRegistry
import talsano.micro.form.MicroFormFragment
import app.mvrx.AnswerHolder
import app.mvrx.MicroMatrixAnswerItem
import app.bank.linking.TypedIdentifiable
import app.bank.linking.ValueBox
import navigation.ActionOnlyDirections
import app.loggedout.ResetPasswordState
import presenters.DialogPresenter
import ui.recycler.UserProfileAdapter
import profilenav.HelpTapAction
import app.profile.LogoutOnPrimaryTap
import app.profile.ProfileFragmentNavigator
import app.insights.flow.PromotionsState
import regions.LicenceState
import remoteconfig.ConfigScope
import scheduler.JobCancelAction
import scheduler.ScheduledJob
import cashout.ScreenConfigLambda
import screens.ScreenActions
import search.SearchLogMessage
import search.SearchViewModel
import resources.StringResources

// Bundles several state-update and builder callbacks; caseIndex selects which one runs on target.
class KycDispatchFunction(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * caseIndex never changes after construction, so a given instance always takes the same
     * branch; for example, an instance built with caseIndex 9 expects p1 to be a
     * PayIdViewModel.State and target to be a CharSequence or null.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val state = p1 as KycDocumentSelectionViewModel.State
                target as KycDocumentSelectionViewModel
                // The document list is fixed here rather than read from state: driving licence,
                // passport, Medicare card, in that order, replacing whatever documentTypes held
                // before.
                return state.copy(
                    documentTypes = listOf(
                        KycDocumentType.DRIVING_LICENCE,
                        KycDocumentType.PASSPORT,
                        KycDocumentType.MEDICARE_CARD
                    )
                )
            }


            // target may be null; in that case selectedState becomes a ValueBox holding null
            // rather than keeping the previous value.
            1 -> return (p1 as DriversLicenceStateViewModel.State).copy(
                selectedState = ValueBox(target as LicenceState?)
            )


            // Configures the builder in place as a bottom-sheet country picker whose choices come
            // from the PassportDetailsFragment passed as target.
            2 -> {
                (p1 as MultipleChoiceBuilder).run {
                    setContainerType(FragmentContainerType.BOTTOM_SHEET)
                    titleResId = au.com.valbetec.R.layout.layout_multiple_choice_item_no_border
                    subtitle = StringResources.text(au.com.valbetec.R.string.hint_passport_country)
                    allowCancel = false
                    addChoices((target as PassportDetailsFragment).countryChoices)
                }
                return Unit
            }
            3 -> {
                val state = p1 as PassportDetailsViewModel.State
                val viewModel = target as PassportDetailsViewModel
                // Prefills both form fields from the stored profile; a missing passport country or
                // number becomes an empty string, so the field starts blank but keeps its fixed
                // label.
                return state.copy(
                    country = FormField(
                        viewModel.profile.passportCountry.orEmpty(),
                        StringResources.text(au.com.valbetec.R.string.label_country)
                    ),
                    passportNumber = FormNumberField(
                        viewModel.profile.passportNumber.orEmpty(),
                        StringResources.text(au.com.valbetec.R.string.hint_document_number)
                    )
                )
            }



            // content is replaced even when target is null, which clears any earlier screen
            // content.
            4 -> return (p1 as EligibilitySplashViewModel.State).copy(
                content = target as EligibilityScreenContent?
            )


            5 -> {
                // Case 5 uses the configureAlert branch that reads the email from an
                // EmailVerificationViewModel.State target.
                configureAlert(p1 as AlertBuilder)
                return Unit

            }

            // Cases 6, 7 and 8 differ only inside applyBrivizoState.
            6 -> return applyBrivizoState(p1 as BrivizoViewModel.State)


            7 -> return applyBrivizoState(p1 as BrivizoViewModel.State)


            8 -> return applyBrivizoState(p1 as BrivizoViewModel.State)



            // A null target clears clipboardText.
            9 -> return (p1 as PayIdViewModel.State).copy(
                clipboardText = target as CharSequence?
            )


            // With a null MarketingEvents target, event becomes null and deers becomes an empty
            // list through orEmpty, so deers is never null.
            10 -> {
                val state = p1 as MibeNoViewModel.State
                val events = target as MarketingEvents?
                return state.copy(
                    event = events?.xmasEvent,
                    deers = events?.xmasEvent?.reindeer.orEmpty()
                )
            }



            11 -> {
                // Same email-sent alert as case 5, but the address comes from a
                // ProfileContainerViewModel.State target.
                configureAlert(p1 as AlertBuilder)
                return Unit

            }
            12 -> {
                p1 as BaseContainerBinding
                val fragment = target as UserProfileFragment
                // Only the fragment is used here: its host activity is passed to
                // ScreenActions.open.
                ScreenActions.open(fragment.hostActivity())
                return Unit
            }

            // A null target clears the promotion error.
            13 -> return (p1 as EnterPromoViewModel.State).copy(
                error = target as PromotionError?
            )


            14 -> {
                val state = p1 as PromotionsState
                val response = target as PromotionsResponse
                // Each promotion becomes a PromotionCard with a missing title or message replaced
                // by an empty string, so two promotions in the response always yield two cards in
                // the same order.
                return state.copy(
                    canAddPromotions = response.canAddPromotions,
                    promotions = response.promotions.map { p ->
                        PromotionCard(
                            p.title.orEmpty(),
                            p.message.orEmpty()
                        )
                    }
                )
            }


            // isFullScreen is true only for LANDING, CASH_OUT_UPDATED and BUDGETING_UPDATED; any
            // other slideshow, or a null target, gives false while slides is still set to target.
            15 -> {
                val state = p1 as SlideShowViewModel.State
                val shows = target as SlideShows?
                return state.copy(
                    slides = shows,
                    isFullScreen = shows == SlideShows.LANDING || shows == SlideShows.CASH_OUT_UPDATED || shows == SlideShows.BUDGETING_UPDATED
                )
            }





            16 -> {
                // Case 16 shows the mobile-verification alert, with the phone number taken from a
                // LoggedOutViewModel.State target.
                configureAlert(p1 as AlertBuilder)
                return Unit

            }

            17 -> {
                // Case 17 shows the email-sent alert, with the address taken from the inputEmail
                // of an EmailRegistrationViewModel.State target.
                configureAlert(p1 as AlertBuilder)
                return Unit

            }

            // Case 18 takes the passwordError branch of applyPasswordState.
            18 -> return applyPasswordState(p1 as ResetPasswordState)


            // Case 19 takes the result branch of applyPasswordState.
            19 -> return applyPasswordState(p1 as ResetPasswordState)



            // Builds the generic error text and turns the support email address inside it into a
            // mailto link span.
            20 -> {
                (p1 as MaterialTextBaseBinding).run {
                    val fragment = target as androidx.fragment.app.h0_2
                    val fullString = fragment.getString(au.com.valbetec.R.string.error_generic_message_2)
                    val emailString = fragment.getString(au.com.valbetec.R.string.support_email_address)

                    val spannableString = SpannableString(fullString)
                    val mailToLinkSpan = MailtoLinkSpan(fragment, emailString)
                    // The span covers the first occurrence of the support address within the
                    // message, so the message string is expected to contain that address verbatim.
                    val startIndex = fullString.indexOf(emailString)
                    spannableString.setSpan(
                        mailToLinkSpan,
                        startIndex,
                        emailString.length + startIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // The movement method makes the TextView pass taps on link spans to those
                    // spans; the text is set afterwards with the span already attached.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    textView.text = spannableString
                }
                return Unit

            }

            // Sets up a bottom-sheet dialog built from the webview container layout; identifiable
            // may be null because the cast allows it.
            21 -> {
                (p1 as CustomDialogBuilder).run {
                    identifiable = target as TypedIdentifiable?

                    layoutId = au.com.valbetec.R.layout.dialog_webview_container
                    setContainerType(FragmentContainerType.BOTTOM_SHEET)
                    setTerminalViewIds(listOf(au.com.valbetec.R.id.button))
                }

                return Unit

            }

            // Stores the Long target as the token expiry; apply() commits the change
            // asynchronously and reports no result.
            22 -> {
                (p1 as SharedPreferences.Editor).putLong("firebase_auth_token_expiry", target as Long).apply()
                return Unit

            }

            23 -> {
                // Case 23 reaches the else branch of configureAlert, which expects a
                // SoftLinkingResult.Error target.
                configureAlert(p1 as AlertBuilder)
                return Unit

            }

            24 -> {
                // The profile row is chosen by its enum ordinal, not by its name, so adding or
                // reordering ProfileItemType constants changes which action each number runs.
                // Ordinals 0 and 1, and any above 15, fall through to the empty else branch and do
                // nothing.
                val type = p1 as ProfileItemType
                val clickHandler = (target as UserProfileAdapter).clickHandler
                val fragment = clickHandler.fragment
                // For example, a row whose type has ordinal 4 pushes the evreto screen, and a row
                // with ordinal 10 opens the logout confirmation.
                when (type.ordinal) {
                    11 -> fragment.demoFlag.runFlutter()

                    12 -> fragment.bankSyncFlag.startMultipleBankSync()

                    14 -> fragment.bankSyncFlag.startOriginationFlow()

                    4 -> ProfileFragmentNavigator.navigate(
                        fragment.navigator().navigationChannel(),
                        ActionOnlyDirections(au.com.valbetec.R.id.fragment_profile_to_fragment_evreto),
                        NavInstruction.TransitionType.PUSH
                    )

                    13 -> {
                        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.ACTION_BANK_CONNECTIONS)))
                        fragment.bankSyncFlag.openManageBankConnection()
                    }

                    8 -> {
                        // Any exception from startActivity, such as no installed app handling the
                        // mailto link, is passed to ErrorReporter rather than crashing the profile
                        // screen.
                        try {
                            fragment.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(au.com.valbetec.R.string.link_mailto_support)))
                            )
                        } catch (e: Exception) {
                            ErrorReporter.report(e)
                        }
                    }

                    15 -> ProfileFragmentNavigator.navigate(
                        fragment.navigator().navigationChannel(),
                        ActionOnlyDirections(au.com.valbetec.R.id.fragment_home_to_fragment_profile_container),
                        NavInstruction.TransitionType.PUSH
                    )

                    2 -> {
                        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.ACTION_SHARE_BEFORE_PAY_APP_NAVIGATION)))
                        ProfileFragmentNavigator.navigate(
                            fragment.navigator().navigationChannel(),
                            ActionOnlyDirections(au.com.valbetec.R.id.fragment_home_to_fragment_share_app),
                            NavInstruction.TransitionType.PUSH
                        )
                    }

                    3 -> {
                        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.PROMOTIONS)))
                        ProfileFragmentNavigator.navigate(
                            fragment.navigator().navigationChannel(),
                            ActionOnlyDirections(au.com.valbetec.R.id.fragment_profile_to_fragment_promotions),
                            NavInstruction.TransitionType.PUSH
                        )
                    }

                    5 -> {
                        // Logs the help tap, then runs HelpTapAction in the fragment's view scope.
                        AnalyticsProvider.firebaseAnalytics.logInteraction("profile_home", "profile_help_click")
                        fragment.launchInViewScope(HelpTapAction(fragment, null))
                    }

                    // Opens the privacy policy in a modal webview with a title. The URL is read
                    // from remote config under the default scope, and a missing URL is passed on
                    // as an empty string.
                    6 -> {
                        AnalyticsProvider.firebaseAnalytics.logInteraction("profile_home", "profile_help_privacy")
                        val navigator = fragment.navigator()
                        val configRepository = AppGraph.instance.component.configRepository()
                        val remoteUrls: RemoteUrls = configRepository.getConfig(RemoteUrls::class, ConfigScope.DEFAULT)
                        val directions = GlobalNavDirections.actionGlobalNavWebviewWithTitle(
                            remoteUrls.privacyPolicyUrl.orEmpty(),
                            StringResources.text(au.com.valbetec.R.string.label_pp).toString(),
                            false
                        )
                        ProfileFragmentNavigator.navigate(
                            navigator.navigationChannel(),
                            directions,
                            NavInstruction.TransitionType.MODAL
                        )
                    }

                    // Works the same way as the privacy row, but uses the terms and conditions URL
                    // and label.
                    7 -> {
                        AnalyticsProvider.firebaseAnalytics.logInteraction("profile_home", "profile_help_t&c")
                        val navigator = fragment.navigator()
                        val configRepository = AppGraph.instance.component.configRepository()
                        val remoteUrls: RemoteUrls = configRepository.getConfig(RemoteUrls::class, ConfigScope.DEFAULT)
                        val directions = GlobalNavDirections.actionGlobalNavWebviewWithTitle(
                            remoteUrls.termsAndConditionsUrl.orEmpty(),
                            StringResources.text(au.com.valbetec.R.string.label_tc).toString(),
                            false
                        )
                        ProfileFragmentNavigator.navigate(
                            navigator.navigationChannel(),
                            directions,
                            NavInstruction.TransitionType.MODAL
                        )
                    }

                    9 -> {
                        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.ACTION_USER_ACCOUNT_DELETE_MENU)))
                        ProfileFragmentNavigator.navigate(
                            fragment.navigator().navigationChannel(),
                            ActionOnlyDirections(au.com.valbetec.R.id.action_fragment_home_to_fragment_delete_user_account),
                            NavInstruction.TransitionType.PUSH
                        )
                    }

                    10 -> {
                        // Shows the logout alert in the fragment's child fragment manager and
                        // collects the dialog's results with LogoutOnPrimaryTap, so any logout
                        // action happens only after the dialog returns a result.
                        val alert = Dialog.Alert.fromBuilder(ScreenConfigLambda.dialogConfigLogout).create()
                        val childFragmentManager = fragment.childFragmentManager
                        val dialogResults = DialogPresenter.showAlert(alert, childFragmentManager)
                        fragment.collectFlowWithHandler(LogoutOnPrimaryTap(fragment, null), dialogResults)
                    }

                    else -> {
                    }
                }

                return Unit


            }

            // Calls the holder's callback with the holder itself and then returns ViewResult.No;
            // the ViewEvent is cast but its contents are not read.
            25 -> {
                p1 as ViewEvent
                val holder = target as ViewModelHolder
                holder.callback(holder)
                return ViewResult.No
            }


            // Cases 26 and 28 both delegate to invoke(String), which branches on caseIndex again
            // to choose between the search and micro-form behaviour.
            26 -> {
                invoke(p1 as String)
                return Unit
            }

            27 -> {
                // Logs a JobCancelAction for the job, then removes the job's id from the
                // registry's active ids, in that order.
                val job = p1 as ScheduledJob
                val registry = target as JobRegistry
                registry.logger.log(message = JobCancelAction(registry, job, 2))
                registry.activeJobIds.remove(job.id)
                return Unit
            }

            28 -> {
                invoke(p1 as String)
                return Unit
            }

            else -> {
                // Every caseIndex not listed above, including negative values, lands here and
                // stores p1 as the holder's answer item.
                val answerItem = p1 as MicroMatrixAnswerItem
                (target as AnswerHolder).answerItem = answerItem
                return Unit

            }
        }
    }

    /**
     * Only cases 18 and 19 call this. Case 18 sets passwordError and keeps isLoading true only
     * when target is null; for example, a non-null error gives isLoading false. Case 19 sets
     * result and always clears isLoading.
     */
    fun applyPasswordState(
        p1: ResetPasswordState
    ): ResetPasswordState = when (caseIndex) {
        18 -> p1.copy(
            passwordError = target as ResetPasswordViewModel.State.PasswordError?,
            isLoading = target == null
        )

        else -> p1.copy(
            result = target as ResetPasswordViewModel.State.Result?,
            isLoading = false
        )
    }


    /**
     * Case 6 sets the selected bank account, case 7 the payment frequency, and case 8, through
     * else, the last payment date. The date is formatted with a pattern in which the quoted T and
     * Z are literal characters, so no zone offset is written.
     */
    fun applyBrivizoState(
        p1: BrivizoViewModel.State
    ): BrivizoViewModel.State = when (caseIndex) {
        6 -> p1.copy(
            selectedBankAccount = target as ManualIncomeAccount?
        )

        7 -> p1.copy(
            paymentFrequency = target as BrivizoFrequency?
        )

        else -> p1.copy(
            lastPaymentDate = DateFormatter.format(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                target as Date?
            )
        )
    }

    /**
     * Only invoke cases 5, 11, 16, 17 and 23 call this, so the else branch runs only for case 23.
     * Cases 5, 11 and 17 build the same email-sent alert and differ only in which state type
     * supplies the address.
     */
    fun configureAlert(
        p1: AlertBuilder
    ) { when (caseIndex) {
        5 -> p1.run {
            title = StringResources.text(au.com.valbetec.R.string.registration_email_verification_sent_title)
            message = StringResources.formattedText(
                au.com.valbetec.R.string.registration_email_verification_sent_message,
                (target as EmailVerificationViewModel.State).email.value
            )


            setTertiaryCta(StringResources.text(au.com.valbetec.R.string.error_cta_default))
        }

        11 -> p1.run {
            title = StringResources.text(au.com.valbetec.R.string.registration_email_verification_sent_title)
            message = StringResources.formattedText(
                au.com.valbetec.R.string.registration_email_verification_sent_message,
                (target as ProfileContainerViewModel.State).email.value
            )


            setTertiaryCta(StringResources.text(au.com.valbetec.R.string.error_cta_default))
        }

        16 -> p1.run {
            title = StringResources.text(au.com.valbetec.R.string.registration_mobile_verification_sent_title)
            // The raw input phone number is wrapped in PhoneNumber and formatted for display
            // before being inserted into the message.
            message = StringResources.formattedText(
                au.com.valbetec.R.string.registration_mobile_verification_sent_message,
                PhoneNumber((target as LoggedOutViewModel.State).inputPhoneNumber.value).formatForDisplay()
            )


            setTertiaryCta(StringResources.text(au.com.valbetec.R.string.error_cta_default))
        }

        17 -> p1.run {
            title = StringResources.text(au.com.valbetec.R.string.registration_email_verification_sent_title)
            message = StringResources.formattedText(
                au.com.valbetec.R.string.registration_email_verification_sent_message,
                (target as EmailRegistrationViewModel.State).inputEmail.value
            )


            setTertiaryCta(StringResources.text(au.com.valbetec.R.string.error_cta_default))
        }

        else -> p1.run {
            // For the soft-linking error, the title and message come straight from the error
            // object instead of string resources, with a blocker image and a continue button.
            imageResId = au.com.valbetec.R.drawable.image_blocker_chain
            val error = target as SoftLinkingResult.Error
            title = error.errorTitle
            message = error.errorMessage
            setTertiaryCta(StringResources.text(au.com.valbetec.R.string.button_continue))
        }
    } }

    /**
     * Called only from invoke cases 26 and 28, so the else branch runs only for case 28 and
     * re-checks the micro form's initial validation; the string argument is not used there.
     */
    fun invoke(
        p1: String
    ) { when (caseIndex) {
        26 -> {
            val viewModel = target as SearchViewModel
            // The search log entry is written before the query changes.
            viewModel.dependencies.logger.log(4, message = SearchLogMessage(viewModel, 2))
            viewModel.query = p1
            // When p_2.b is true, each new query also marks search as active and resets the
            // selected index to the first entry.
            if (kotlin.jvm.internal.p_2.b) {
                viewModel.searchActive.publish(true)
                viewModel.selectedIndex.publish(0)
            }
        }

        else -> (target as MicroFormFragment).checkInitialValidation()
    } }
}
