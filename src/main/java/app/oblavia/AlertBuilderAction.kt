/*
 * Wraps a BannerContent as a function an alert builder can take; invoking it copies that content
 * onto the given AlertBuilder, whatever value mode holds.
 */
package app.oblavia

import au.com.valbetec.arch.view.AlertBuilder
import app.flow2.BannerContent

class AlertBuilderAction(val content: BannerContent, val mode: Int) : Function1<AlertBuilder, Unit> {
    override fun invoke(builder: AlertBuilder) {
        when (mode) {
            0 -> applyBuilder(builder)
            else -> applyBuilder(builder)
        }
    }

    fun applyBuilder(builder: AlertBuilder) {
        when (mode) {
            0 -> builder.applyContent(content)
            else -> builder.applyContent(content)
        }
    }
}
