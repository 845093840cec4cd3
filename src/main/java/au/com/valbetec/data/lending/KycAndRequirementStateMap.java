/*
 * Builds two ordinal lookup tables in one static block. One maps KYC states to branch numbers 1 to
 * 6, and the other maps eligible requirement states to 1 to 4. Each table is an int array sized by
 * its enum's constant count, so constants that are not listed read 0.
 */
package au.com.valbetec.data.lending;

import au.com.valbetec.utils.enums.KYCStateType;

// Maps KYC state and requirement state ordinals to their switch branches
public abstract class KycAndRequirementStateMap {
   public static final int[] $SwitchMap$au$com$cheq$utils$enums$KYCStateType;
   public static final int[] $SwitchMap$au$com$cheq$data$lending$EligibleRequirement$State;

   static {
      // Example: FAILED is stored as 4, so reading this array at FAILED's ordinal gives 4.
      int[] kycMapping = new int[KYCStateType.values().length];
      try {
         // Each store sits in its own try. A constant absent at run time raises NoSuchFieldError
         // and leaves only its own slot at 0, while the rest still fill.
         kycMapping[KYCStateType.NOT_STARTED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         kycMapping[KYCStateType.CREATED_APPLICANT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         kycMapping[KYCStateType.IN_PROCESSING.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         kycMapping[KYCStateType.FAILED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         kycMapping[KYCStateType.BLOCKED.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         kycMapping[KYCStateType.SUCCESS.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$au$com$cheq$utils$enums$KYCStateType = kycMapping;
      // Built after the KYC table in the same block; BANK_DETAILS_CONFIRMED gets 4, the highest
      // number used.
      int[] requirementMapping = new int[EligibleRequirement.State.values().length];
      try {
         requirementMapping[EligibleRequirement.State.INITIAL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         requirementMapping[EligibleRequirement.State.VERIFYING_EMPLOYMENT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         requirementMapping[EligibleRequirement.State.EMPLOYMENT_CONFIRMED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         requirementMapping[EligibleRequirement.State.BANK_DETAILS_CONFIRMED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$au$com$cheq$data$lending$EligibleRequirement$State = requirementMapping;
   }
}
