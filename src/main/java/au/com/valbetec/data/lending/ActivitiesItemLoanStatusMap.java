/*
 * Builds a lookup from loan status ordinal to branch number: 1 for unprocessed, 2 for pending, and
 * the default 0 for any other status.
 */
package au.com.valbetec.data.lending;

// Maps each loan status ordinal to its switch branch
public abstract class ActivitiesItemLoanStatusMap {
   public static final int[] $SwitchMap$au$com$cheq$data$lending$ActivitiesItem$LoanStatus;

   static {
      int[] mapping = new int[ActivitiesItem.LoanStatus.values().length];
      try {
         // NoSuchFieldError is caught so a constant missing at run time leaves its slot at 0.
         mapping[ActivitiesItem.LoanStatus.LOAN_STATUS_UNPROCESSED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[ActivitiesItem.LoanStatus.LOAN_STATUS_PENDING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$au$com$cheq$data$lending$ActivitiesItem$LoanStatus = mapping;
   }
}
