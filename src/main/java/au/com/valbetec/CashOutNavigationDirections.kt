/*
 * Carries the four cash-out values for the global cash-out action and writes them into a Bundle
 * whenever navigation reads the arguments.
 */
package au.com.valbetec

import android.os.Bundle

import androidx.navigation.NavDirections

public data class CashOutNavigationDirections public constructor(
  public val cashOutValue: Int,
  public val workflowId: String,
  public val componentId: String,
  public val modelType: String
) : NavDirections {
  public override val actionId: Int = R.id.action_global_navigate_to_cash_out_tra

  /**
   * Builds a new Bundle on every read, using keys spelled exactly like the constructor parameters;
   * renaming one without the other would leave the destination without that value.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("cashOutValue", this.cashOutValue)
      result.putString("workflowId", this.workflowId)
      result.putString("componentId", this.componentId)
      result.putString("modelType", this.modelType)
      return result
    }

  public override fun toString(): String =
    "ActionGlobalNavigateToCashOutTra(cashOutValue=" + cashOutValue + ", workflowId=" + workflowId +
      ", componentId=" + componentId + ", modelType=" + modelType + ")"
}
