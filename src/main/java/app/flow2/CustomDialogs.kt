/*
 * Makes custom dialog descriptions: buildCustom configures a new builder, and fromBundle rebuilds
 * a Dialog.Custom from a Bundle's keys.
 */
package app.flow2

import android.os.Bundle
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.arch.view.FragmentContainerType

fun buildCustom(block: CustomDialogBuilder.() -> Unit): CustomDialogBuilder =
    CustomDialogBuilder().apply(block)

/**
 * Missing keys fall back to null, 0, false, an empty id list, or an empty string for fromValue.
 */
fun Dialog.Custom.Companion.fromBundle(bundle: Bundle): Dialog.Custom = Dialog.Custom(
    bundle.getString("screen_name"),
    FragmentContainerType.fromValue(bundle.getString("container_type", "")),
    bundle.getInt("layout_id"),
    bundle.getIntArray("terminal_view_ids")?.toList() ?: emptyList(),
    bundle.getBoolean("show_default_dialog_background")
)
