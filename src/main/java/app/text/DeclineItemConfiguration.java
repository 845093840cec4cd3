/*
 * Immutable value holding one flag for showing manual PCD chat support; equality and toString both
 * go by that flag alone, and hashCode maps true to 1 and false to 0.
 */
package app.text;

public final class DeclineItemConfiguration {
    public final boolean shouldShowManualPCDChatSupport;

    public DeclineItemConfiguration(boolean showSupport) {
        this.shouldShowManualPCDChatSupport = showSupport;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeclineItemConfiguration)) {
            return false;
        }
        return this.shouldShowManualPCDChatSupport == ((DeclineItemConfiguration)other).shouldShowManualPCDChatSupport;
    }

    @Override
    public final int hashCode() {
        // Equal objects always hold the same flag, so they also get the same code, 1 or 0, and the
        // equals and hashCode contract holds.
        return this.shouldShowManualPCDChatSupport ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "DeclineItemConfiguration(shouldShowManualPCDChatSupport=" + this.shouldShowManualPCDChatSupport + ")";
    }
}
