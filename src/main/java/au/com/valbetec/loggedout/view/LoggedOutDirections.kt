/*
 * Companion factories that build NavDirections for moves between signup and recovery forms. Each
 * one delegates to the generated directions class of its source form and forwards its flow or
 * reset type.
 */
package au.com.valbetec.loggedout.view

import androidx.navigation.NavDirections
import au.com.valbetec.loggedout.FlowType
import au.com.valbetec.loggedout.ResetType

class LoggedOutDirections {
    companion object {
        fun emailInputToMobileDirections(
            flowType: FlowType
        ): NavDirections {
            // This factory always passes false as the second argument.
            return FormEmailInputDirections.FragmentEmailToFragmentMobile(flowType, false);
        }

        fun lostMobileToCheckEmailDirections(
            resetType: ResetType
        ): NavDirections {
            // The reset type is carried into the check email screen.
            return FormLostMobileInputDirections.FragmentMobileForgotToFragmentCheckEmail(resetType);
        }

        fun mobileToVerificationDirections(
            flowType: FlowType
        ): NavDirections {
            return FormMobileInputDirections.FragmentMobileToFragmentMobileVerification(flowType);
        }

        fun nameToMobileDirections(
            flowType: FlowType
        ): NavDirections {
            return FormNameInputDirections.FragmentNameToFragmentMobile(flowType);
        }
    }
}
