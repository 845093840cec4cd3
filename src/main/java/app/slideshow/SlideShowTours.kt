package app.slideshow

import app.auth.session.UserPreferences

// The tours' records in the user preferences, under the names the tour calls them by.

fun UserPreferences.onLandingTourFinished() = setInsightDisplayed(true)

fun UserPreferences.onCashOutTourFinished() = setCashoutDisplayed(true)

fun UserPreferences.onBudgetingTourFinished() = setBudgetingDisplayed(true)

fun UserPreferences.hasFinishedCashOutTour() = isCashoutDisplayed()

fun UserPreferences.hasFinishedBudgetingTour() = isBudgetingDisplayed()

fun UserPreferences.stopMonitoringForNotifications(stop: Boolean) = setNotificationMonitoringStopped(stop)
