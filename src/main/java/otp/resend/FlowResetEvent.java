/*
 * Data-free Event whose one shared object is created on class load and held in INSTANCE.
 */
package otp.resend;

public final class FlowResetEvent extends Event {
   public static final FlowResetEvent INSTANCE;

   static {
      FlowResetEvent instance = new FlowResetEvent();
      INSTANCE = instance;
   }
}
