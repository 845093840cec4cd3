/*
 * Builds two ordinal-to-case tables in its static initializer: KycDocumentType's three constants
 * map to 1 to 3, and EligibilityMilestone maps to 1 to 13. Each array is sized by values().length
 * and indexed by ordinal(), so any unlisted constant holds 0. This milestone table leaves out
 * DRIVERS_LICENSE_STATE, which therefore reads 0, and puts PASSPORT_DETAILS before
 * MEDICARE_DETAILS. Its numbers therefore differ from EligibilityMilestoneMap's, and the two
 * tables cannot be swapped.
 */
package app.lending2;

import au.com.valbetec.home.lending.eligibility.EligibilityMilestone;
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentType;

// Ordinal lookup tables used by switches over KycDocumentType and EligibilityMilestone.
public abstract class KycSwitchMaps {
   public static final int[] $SwitchMap$au$com$cheq$home$lending$eligibility$kyc$KycDocumentType;
   public static final int[] $SwitchMap$au$com$cheq$home$lending$eligibility$EligibilityMilestone;

   static {
      int[] documentTypes = new int[KycDocumentType.values().length];
      documentTypes[KycDocumentType.DRIVING_LICENCE.ordinal()] = 1;
      documentTypes[KycDocumentType.PASSPORT.ordinal()] = 2;
      documentTypes[KycDocumentType.MEDICARE_CARD.ordinal()] = 3;
      $SwitchMap$au$com$cheq$home$lending$eligibility$kyc$KycDocumentType = documentTypes;
      int[] milestones = new int[EligibilityMilestone.values().length];
      milestones[EligibilityMilestone.INITIAL.ordinal()] = 1;
      milestones[EligibilityMilestone.INITIAL_REDO.ordinal()] = 2;
      milestones[EligibilityMilestone.EMPLOYMENT_DETAILS.ordinal()] = 3;
      milestones[EligibilityMilestone.BANK_FORMS.ordinal()] = 4;
      milestones[EligibilityMilestone.BANK_CONFIRMATION.ordinal()] = 5;
      milestones[EligibilityMilestone.DOCUMENT_SELECTION.ordinal()] = 6;
      // From here on the numbers diverge: DRIVERS_LICENSE_DETAILS is 7 here but 8 in
      // EligibilityMilestoneMap.
      milestones[EligibilityMilestone.DRIVERS_LICENSE_DETAILS.ordinal()] = 7;
      milestones[EligibilityMilestone.PASSPORT_DETAILS.ordinal()] = 8;
      milestones[EligibilityMilestone.MEDICARE_DETAILS.ordinal()] = 9;
      milestones[EligibilityMilestone.PERSONAL_DETAILS.ordinal()] = 10;
      milestones[EligibilityMilestone.CURRENT_ADDRESS.ordinal()] = 11;
      milestones[EligibilityMilestone.PREVIOUS_ADDRESS.ordinal()] = 12;
      milestones[EligibilityMilestone.SUMMARY.ordinal()] = 13;
      $SwitchMap$au$com$cheq$home$lending$eligibility$EligibilityMilestone = milestones;
   }
}
