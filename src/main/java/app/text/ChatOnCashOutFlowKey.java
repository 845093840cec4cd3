/*
 * Feature flag key with flag name Test_ChatOnCashOutFlow, shown by toString without the prefix;
 * all instances are equal with one hash code, including the separate copy held in
 * FeatureFlagKey.ALL_KEYS.
 */
package app.text;

public final class ChatOnCashOutFlowKey extends FeatureFlagKey {
	public static final ChatOnCashOutFlowKey INSTANCE = new ChatOnCashOutFlowKey();

	public ChatOnCashOutFlowKey() {
		super("Test_ChatOnCashOutFlow");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ChatOnCashOutFlowKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return -1710802548;
	}

	@Override
	public final String toString() {
		return "ChatOnCashOutFlow";
	}
}
