/*
 * Drives two widgets from Animator callbacks, picked by type. With type 0 the view is a
 * TimerViewPager that steps to its next page on each repeat; otherwise it is a SwipeToAccept whose
 * slide animation start and end are forwarded to its listeners. At the end the swipe is marked
 * complete, an Agree tap is tracked and the owning cash-out fragment launches its follow-up
 * coroutine. Listener types decide which binding or fragment class is cast to, so a mismatch
 * throws ClassCastException.
 */
package app.ui.animation

import android.animation.Animator
import android.view.View

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryFragment
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryShortFragment
import au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.view.custom.TimerViewPager
import au.com.valbetec.views.custom.SwipeToAccept

import cashout.ListItemState
import cashout.ShortSummaryInitLambda
import cashout.SlideAnimationListener
import cashout.SummaryInitLambda

import cashout2.CashOutAgreeCollector

import app.databinding2.CashOutSummaryBinding
import app.databinding2.PendingBaseBinding
import app.databinding2.SwipeAcceptBinding

class ViewAnimatorListener(val view: View, val type: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        if (type != 0) {
            val swipe = view as SwipeToAccept
            val animationEventListener = swipe.onSlideToActAnimationEventListener
            if (animationEventListener != null) {
                val listener = animationEventListener as SlideAnimationListener
                // The slider is taken from the listener's own binding, not from view, so the start
                // hook goes to whichever SwipeToAccept that binding holds.
                val slider = when (listener.type) {
                    0 -> (listener.binding as CashOutSummaryBinding).swipeToAccept
                    1 -> (listener.binding as PendingBaseBinding).swipeToAccept
                    else -> (listener.binding as SwipeAcceptBinding).swipeToAccept
                }
                if (!slider.isCompleted) {
                    slider.onSlideAnimationStart()
                }
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        if (type != 0) {
            val swipe = view as SwipeToAccept
            // This is set before the listener runs, so the completion is recorded even if the
            // fragment work throws, and a slider already marked completed skips
            // onSlideAnimationStart.
            swipe.isCompleted = true

            val slideCompleteListener = swipe.onSlideCompleteListener
            if (slideCompleteListener != null) {
                val completeListener = slideCompleteListener as ListItemState
                when (completeListener.type) {
                    0 -> {
                        val fragment = completeListener.fragment as CashOutSummaryFragment
                        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.AGREE)))
                        fragment.launchCoroutine(SummaryInitLambda(fragment, null))
                    }
                    1 -> {
                        val fragment = completeListener.fragment as CashOutSummaryShortFragment
                        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.AGREE)))
                        fragment.launchCoroutine(ShortSummaryInitLambda(fragment, null))
                    }
                    else -> {
                        val fragment = completeListener.fragment as CashOutSummaryTRAFragment
                        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.AGREE)))
                        fragment.launchCoroutine(CashOutAgreeCollector(fragment, null))
                    }
                }
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
        if (type == 0) {
            val timerViewPager = view as TimerViewPager
            val currentItem = TimerViewPager.bindingOf(timerViewPager).viewPager.currentItem
            // A missing adapter is treated as one item, so the modulo below stays defined and
            // always lands on page 0.
            val itemCount = timerViewPager.adapter?.itemCount ?: 1

            // Wraps around the pages: with 3 items and current page 2, (2 + 1) % 3 moves to page
            // 0.
            TimerViewPager.bindingOf(timerViewPager).viewPager.currentItem = (currentItem + 1) % itemCount
        }
    }
}
