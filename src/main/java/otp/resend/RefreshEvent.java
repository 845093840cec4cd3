/*
 * Payload-free Event singleton, created once at class load and shared through INSTANCE.
 */
package otp.resend;

public final class RefreshEvent extends Event {
   public static final RefreshEvent INSTANCE;

   static {
      RefreshEvent instance = new RefreshEvent();
      INSTANCE = instance;
   }
}
