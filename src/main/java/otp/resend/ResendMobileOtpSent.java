/*
 * Event carrying one boolean outcome, with value equality on that flag and a text form that prints
 * it.
 */
package otp.resend;

public final class ResendMobileOtpSent extends Event {
   public final boolean isSuccess;

   public ResendMobileOtpSent(boolean isSuccess) {
      this.isSuccess = isSuccess;
   }

   @Override
   public boolean equals(Object other) {
      boolean same;
      if (this != other) {
         if (other instanceof ResendMobileOtpSent) {
            if (this.isSuccess == ((ResendMobileOtpSent)other).isSuccess) {
               same = true;
            } else {
               same = false;
            }

            if (same) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Gives 1 for true and 0 for false: when true, hash is 1 and the nonzero branch returns 1;
      // when false, hash is 0 and is returned as it is.
      int hash = this.isSuccess ? 1 : 0;
      return hash != 0 ? 1 : hash;
   }

   @Override
   public String toString() {
      boolean success = this.isSuccess;
      StringBuilder builder = new StringBuilder();
      builder.append("SendResendMobileOtp(isSuccess=");
      builder.append(success);
      builder.append(')');
      return builder.toString();
   }
}
