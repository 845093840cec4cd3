package app.navigation

import android.os.Bundle

/**
 * Opens the destination [deepLinkNavId] of a shown graph with [bundle] as its arguments (navigation
 * to a destination, where NavInstruction.To follows an action of the current one).
 */
data class DeepLinkInstruction(val deepLinkNavId: Int, val bundle: Bundle?)
