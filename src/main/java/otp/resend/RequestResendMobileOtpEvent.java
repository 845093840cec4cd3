/*
 * Singleton Event exposed as INSTANCE, whose value methods are overridden so that any two
 * instances compare equal, share one fixed hash and print the same fixed text.
 */
package otp.resend;

public final class RequestResendMobileOtpEvent extends Event {
   public static final RequestResendMobileOtpEvent INSTANCE;

   static {
      RequestResendMobileOtpEvent instance = new RequestResendMobileOtpEvent();
      INSTANCE = instance;
   }

   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof RequestResendMobileOtpEvent;
   }

   @Override
   public int hashCode() {
      return 142278476;
   }

   @Override
   public String toString() {
      return "RequestResendMobileOtp";
   }
}
