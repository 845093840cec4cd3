// Stand-in for the engagement SDK's process-wide flag that the app is debuggable (MoEngage, not served by
// the registry; app/push2/MoEngageManager sets it under this name).
package kotlin.jvm.internal;

public final class p_2 {
    public static boolean c;
}
