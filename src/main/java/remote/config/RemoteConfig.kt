/*
 * Holds one snapshot of remote settings: whether the app is enabled, module status, and one
 * settings object for each area. As a data class, it compares by value and supports copy().
 */
package remote.config

import analytics.AnalyticsConfig
import config.EventFilterConfig
import image.decode.LogConfig
import logging.AppLogger
import module.ModuleStatus
import rtt.RttConfig
import ui.FailureWindow

internal data class RemoteConfig(
    val isAppEnabled: Boolean,
    val moduleStatus: ModuleStatus,
    val dataTrackingConfig: EventFilterConfig,
    val analyticsConfig: AnalyticsConfig,
    val pushConfig: FailureWindow,
    val logConfig: LogConfig,
    val rttConfig: RttConfig,
    val inAppConfig: AppLogger,
    val networkConfig: AppLogger
)
