/*
 * Maps notification severities to branch numbers (NORMAL to 1, WARNING to 2 and CRITICAL to 3) in
 * an int array indexed by ordinal.
 */
package au.com.valbetec.data.user;

// Maps each notification severity ordinal to its switch branch
public abstract class AppNotificationSeverityMap {
   public static final int[] $SwitchMap$au$com$cheq$data$user$AppNotification$NotificationSeverity;

   static {
      int[] mapping = new int[AppNotification.NotificationSeverity.values().length];
      // A constant missing at run time raises NoSuchFieldError, which is caught, so its slot stays
      // 0 and the others still fill.
      try {
         mapping[AppNotification.NotificationSeverity.NORMAL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[AppNotification.NotificationSeverity.WARNING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[AppNotification.NotificationSeverity.CRITICAL.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$au$com$cheq$data$user$AppNotification$NotificationSeverity = mapping;
   }
}
