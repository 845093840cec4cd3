/*
 * Feature flag key with flag name flag_Android_Brivizo_Blocker_Chat and toString label
 * AndroidBriviZoBlockerChatKey; every instance equals every other and returns one fixed hash code,
 * so any instance can stand for INSTANCE.
 */
package app.text;

public final class AndroidBriviZoBlockerChatKey extends FeatureFlagKey {
	public static final AndroidBriviZoBlockerChatKey INSTANCE = new AndroidBriviZoBlockerChatKey();

	public AndroidBriviZoBlockerChatKey() {
		super("flag_Android_Brivizo_Blocker_Chat");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof AndroidBriviZoBlockerChatKey)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return -1804724716;
	}

	@Override
	public final String toString() {
		return "AndroidBriviZoBlockerChatKey";
	}
}
