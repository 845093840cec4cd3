/*
 * Builds one table in its static initializer that maps each EligibilityMilestone constant's
 * ordinal to a case number from 1 to 14, for a switch over that enum. The array is sized by
 * values().length at run time. Any constant not listed keeps 0, which matches no case.
 */
package app.lending2;

import au.com.valbetec.home.lending.eligibility.EligibilityMilestone;

// Ordinal lookup table used by switches over EligibilityMilestone.
public abstract class EligibilityMilestoneMap {
   /**
    * Indexed by ordinal(), not by case number. For example, the slot at SUMMARY's ordinal holds
    * 14.
    */
   public static final int[] $SwitchMap$au$com$cheq$home$lending$eligibility$EligibilityMilestone;

   static {
      int[] milestones = new int[EligibilityMilestone.values().length];
      milestones[EligibilityMilestone.INITIAL.ordinal()] = 1;
      milestones[EligibilityMilestone.INITIAL_REDO.ordinal()] = 2;
      milestones[EligibilityMilestone.EMPLOYMENT_DETAILS.ordinal()] = 3;
      milestones[EligibilityMilestone.BANK_FORMS.ordinal()] = 4;
      milestones[EligibilityMilestone.BANK_CONFIRMATION.ordinal()] = 5;
      milestones[EligibilityMilestone.DOCUMENT_SELECTION.ordinal()] = 6;
      // DRIVERS_LICENSE_STATE takes 7 in this table, so each later milestone's number is one
      // higher than in KycSwitchMaps.
      milestones[EligibilityMilestone.DRIVERS_LICENSE_STATE.ordinal()] = 7;
      milestones[EligibilityMilestone.DRIVERS_LICENSE_DETAILS.ordinal()] = 8;
      milestones[EligibilityMilestone.MEDICARE_DETAILS.ordinal()] = 9;
      milestones[EligibilityMilestone.PASSPORT_DETAILS.ordinal()] = 10;
      milestones[EligibilityMilestone.PERSONAL_DETAILS.ordinal()] = 11;
      milestones[EligibilityMilestone.CURRENT_ADDRESS.ordinal()] = 12;
      milestones[EligibilityMilestone.PREVIOUS_ADDRESS.ordinal()] = 13;
      milestones[EligibilityMilestone.SUMMARY.ordinal()] = 14;
      $SwitchMap$au$com$cheq$home$lending$eligibility$EligibilityMilestone = milestones;
   }
}
