/*
 * Fills a referral row with a person's full name, their initials and a verification status.
 * executeBindings reads the item from the base class's tertiaryButton property and joins the first
 * and last names into the title. It builds initials for primaryButton, then picks pending or
 * verified text, colour and icon for secondaryButton. All of this runs only when the dirty mask
 * 0x3 matches. invalidateAll sets 0x2, and no method in this class sets 0x1.
 */
package app.databinding2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import au.com.valbetec.R
import au.com.valbetec.data.model.PersonName
import au.com.valbetec.data.referral.ReferralsItemStatus
import com.google.android.material.textview.MaterialTextView
import app.dispatch3.CoroutineUtils
import androidx.databinding.adapters.TextViewBindingAdapter
import constants.ReferralStatusCodes
import lambdas.TextJoiner
import resources.StringResources
import theme.ThemeColors
import v4.ViewBinding

/**
 * A custom data binding class for referral status items
 */
class ReferralStatusBinding private constructor(root: View, bindings: Array<Any?>) : ButtonsBaseBinding(null, root,
    bindings[2] as MaterialTextView,
    bindings[1] as MaterialTextView,
    bindings[3] as MaterialTextView) {
    private var mDirtyFlags: Long = -1L

    /**
     * Simply constructor to map bindings to the built in items
     */
    constructor(root: View) : this(root, ViewBinding.mapBindings(root, 4, null, null))

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        this.titleView.setTag(null)
        this.primaryButton.setTag(null)
        this.secondaryButton.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside the 0x3 mask checked in executeBindings, so the rebind after init
            // writes all three views.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val user: ReferralsItemStatus? = this.tertiaryButton as ReferralsItemStatus?
        var userName: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var status: String? = null
        val userDirtyFlag: Boolean = dirtyFlags and 0x3L != 0L
        if (userDirtyFlag) {
            // A null item leaves the names and status null, so the initials get empty strings and
            // the status branch takes the verified case.
            if (user != null) {
                firstname = user.firstName
                lastname = user.lastName
                status = user.status
            }
            userName = TextJoiner.join("$firstname ", lastname)
        }

        if ((userDirtyFlag)) {
            TextViewBindingAdapter.setText(this.titleView, userName)
            // Null names become empty strings, so PersonName always receives two non-null parts.
            val cdata: CharSequence? = CoroutineUtils.getInitials(PersonName(firstname ?: "", lastname ?: ""))
            this.primaryButton.text = cdata
            // Example: a status equal to ReferralStatusCodes.PENDING shows the pending text in
            // bpColorFontLight with no compound drawables. Any other value shows the verified text
            // in bpColorSystemSuccess with ic_verified at the start.
            if (status == ReferralStatusCodes.PENDING) {
                this.secondaryButton
                    .text = StringResources.getString(R.string.pending_id_verification)
                this.secondaryButton.run {
                    setTextColor(ThemeColors.resolveColor(R.attr.bpColorFontLight, context))
                    setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                }
            } else {
                this.secondaryButton
                    .text = StringResources.getString(R.string.successfully_verified)
                this.secondaryButton.run {
                    setTextColor(ThemeColors.resolveColor(R.attr.bpColorSystemSuccess,
                        context))
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_verified,0,0,0)
                }
            }
        }
    }
}
