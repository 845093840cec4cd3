/*
 * Maps notification action types to branch numbers 1 to 5, in listed order from UNKNOWN through
 * PROMOTIONS. The values sit in an int array indexed by ordinal, and constants not listed stay 0.
 */
package au.com.valbetec.data.user;

// Maps each notification action type ordinal to its switch branch
public abstract class AppNotificationActionTypeMap {
   public static final int[] $SwitchMap$au$com$cheq$data$user$AppNotification$ActionType;

   static {
      int[] mapping = new int[AppNotification.ActionType.values().length];
      try {
         // UNKNOWN gets branch 1 like any other listed constant, so only a constant left out of
         // this block reads 0.
         mapping[AppNotification.ActionType.UNKNOWN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[AppNotification.ActionType.REDO_KYC.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[AppNotification.ActionType.RENEW_CDR_CONSENT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[AppNotification.ActionType.EXTEND_CDR_CONSENT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[AppNotification.ActionType.PROMOTIONS.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$au$com$cheq$data$user$AppNotification$ActionType = mapping;
   }
}
