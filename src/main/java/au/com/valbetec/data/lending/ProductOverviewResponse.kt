/*
 * Answers per-product questions from the workflow overviews and a lending overview. Workflows are
 * matched to a Product by comparing productName with its identifier. PayAdvance reads
 * lendingOverviewResponse directly, while other products read the Eligibility step's stepData
 * through Gson. getActiveProducts always lists PayAdvance and adds TRA unless the TRA workflow's
 * step data rules it out.
 */
package au.com.valbetec.data.lending

import au.com.valbetec.home.lending.eligibility.overview.Product
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ProductOverviewResponse(
    @field:SerializedName("workflowOverviews") val workflowOverviews: List<WorkflowOverview>,
    @field:SerializedName("lendingOverviewResponse") val lendingOverviewResponse: LendingOverviewResponse
) {

    /**
     * Returns the workflowId of the first workflow whose productName equals the product
     * identifier, or an empty string when none matches.
     */
    fun getWorkflowStatus(product: Product): String {
        val workflowOverview =
            workflowOverviews.find { workflowOverview -> workflowOverview.productName == product.identifier }
        return workflowOverview?.workflowId ?: ""
    }

    fun getLendingOverviewFor(product: Product): LendingOverviewResponse? {
        if (product == Product.PayAdvance) {
            return lendingOverviewResponse
        } else {
            val workflowOverview =
                workflowOverviews.find { workflowOverview -> workflowOverview.productName == product.identifier }
                    ?: return null
            // Picks the first step whose componentName is Eligibility, in the iteration order of
            // stepsMetadata; nothing in this method catches an exception from a malformed step.
            val eligibilityMetaData = workflowOverview.stepsMetadata.values.firstOrNull {
                it.asJsonObject["componentName"].asString == "Eligibility"
            }?.asJsonObject
            val eligibilityByProduct = eligibilityMetaData?.getAsJsonObject("stepData")
            // Gson returns null for a null JsonElement, so a missing Eligibility step or stepData
            // yields null here.
            val responseData = Gson().fromJson(eligibilityByProduct, LendingOverviewResponse::class.java)
            return responseData
        }
    }

    fun getActiveProducts(): List<Product> {
        // PayAdvance is always present and first; TRA is the only product this method can add.
        val activeProducts = mutableListOf<Product>(Product.PayAdvance)
        if (workflowOverviews.any { it.productName == Product.TRA.identifier }) {
            val traWorkflow = workflowOverviews.first { it.productName == Product.TRA.identifier }
            var isTraWorkflowToDisplay = true
            try {
                val stepsMetadata = traWorkflow.stepsMetadata.values.map { json -> json.asJsonObject }

                val eligibilityMetadata =
                    stepsMetadata.firstOrNull { it["componentName"].asString == "Eligibility" }

                val eligibilityStepData = eligibilityMetadata?.getAsJsonObject("stepData")
                val loanSettings = eligibilityStepData?.get("loanSetting") as? JsonObject
                // True only when loanSetting.isFirstTime is present and false; an absent value
                // leaves it false.
                val isFirstTimeUser = loanSettings?.get("isFirstTime")?.asBoolean == false
                val eligibilityRequirement = eligibilityStepData?.get("eligibleRequirement") as? JsonObject
                // True only when hasTraLoan is present and true.
                val isEligibilityCriteriaNotSatisfied = eligibilityRequirement?.get("hasTraLoan")?.asBoolean == true

                val borrowOverview = eligibilityStepData?.get("borrowOverview") as? JsonObject
                val hasBorrowOverview = borrowOverview != null
                val allActivities = borrowOverview?.getAsJsonArray("allActivities")
                val repaymentAction = borrowOverview?.getAsJsonObject("repaymentAction")
                val repaymentActionPreviousStatus = repaymentAction?.get("repayEarlyStatus")?.asString
                // True only when borrowOverview exists and its repaymentAction.repayEarlyStatus
                // equals PendingCashout.
                val isRepaymentActionNotPending = hasBorrowOverview && repaymentActionPreviousStatus == "PendingCashout"
                // Needs one activity with type Cashout, status Credited and productPartnerCode
                // TraHrb; a missing array counts as none, while an activity lacking a key throws
                // into the catch.
                val hasCashoutActivities =
                    allActivities?.any { element ->
                        val activity = element.asJsonObject
                        activity["type"].asString == "Cashout" && activity["status"].asString == "Credited" && activity["productPartnerCode"].asString == "TraHrb"
                    } == true

                // All four checks must hold for this to be true.
                val isTraLoanAvailable =
                    isFirstTimeUser && isEligibilityCriteriaNotSatisfied && isRepaymentActionNotPending && hasCashoutActivities

                val partnerVerificationStepData =
                    stepsMetadata.firstOrNull { it["componentName"].asString == "PartnerVerification" }
                val partnerVerificationData = partnerVerificationStepData?.let {
                    if (it["stepData"].isJsonObject) it.getAsJsonObject("stepData") else null
                }
                // True when PartnerVerification's stepData is an object whose ResponseCode is
                // TooManyAttempts; a non-object stepData counts as absent.
                val hasPartnerVerification =
                    partnerVerificationData != null && partnerVerificationData["ResponseCode"]?.asString == "TooManyAttempts"

                // Hides TRA when the four checks pass, or when the status is Failed and neither
                // hasTraLoan nor TooManyAttempts is set. Example: Failed, hasTraLoan false, no
                // PartnerVerification step hides TRA; the same with hasTraLoan true keeps it.
                isTraWorkflowToDisplay =
                    !(isTraLoanAvailable || (traWorkflow.status == "Failed" && !(isEligibilityCriteriaNotSatisfied || hasPartnerVerification)))
            } catch (_: Exception) {
                // Unreadable step metadata keeps TRA visible
            }
            if (isTraWorkflowToDisplay) {
                activeProducts.add(Product.TRA)
            }
        }
        // Returns a read-only copy of the list built here.
        return activeProducts.toList()
    }
}
