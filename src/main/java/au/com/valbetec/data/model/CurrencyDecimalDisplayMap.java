/*
 * Maps decimal display options to branch numbers: ALWAYS to 1, NEVER to 2 and IF_NEEDED to 3. The
 * int array is sized by the enum's constant count, and any other constant reads 0.
 */
package au.com.valbetec.data.model;

// Maps each decimal display option ordinal to its switch branch
public abstract class CurrencyDecimalDisplayMap {
   public static final int[] $SwitchMap$au$com$cheq$data$model$Currency$DecimalDisplayOption;

   static {
      int[] mapping = new int[Currency.DecimalDisplayOption.values().length];
      try {
         // A constant missing at run time raises NoSuchFieldError, which is caught, so that slot
         // stays 0.
         mapping[Currency.DecimalDisplayOption.ALWAYS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Currency.DecimalDisplayOption.NEVER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Currency.DecimalDisplayOption.IF_NEEDED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$au$com$cheq$data$model$Currency$DecimalDisplayOption = mapping;
   }
}
