/*
 * Stateless Event singleton, built once at class load and exposed as INSTANCE.
 */
package otp.resend;

public final class ClearSessionEvent extends Event {
   public static final ClearSessionEvent INSTANCE;

   static {
      ClearSessionEvent instance = new ClearSessionEvent();
      INSTANCE = instance;
   }
}
