/*
 * Lists financial institutions as rows and ends with one "can't find my bank" footer. getItemCount
 * adds one slot for the footer, and getItemViewType gives that last slot the footer type.
 * onCreateViewHolder then builds a BankViewHolder or a CantFindBankViewHolder. Binding a row sets
 * its click listener and name and loads a logo, either a bundled drawable named after the bank id
 * or, failing that, the logo URL. Banks marked onlySearchable collapse unless the searchText field
 * matches a specific pattern.
 */
package app.ui.banks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.oblavia.BanksListFragmentHolder
import au.com.valbetec.R
import au.com.valbetec.data.basiq.InstitutionsDetail
import app.databinding2.BankItemBaseBinding
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

class BankListAdapter(
    financialInstitutionList: List<InstitutionsDetail>,
    institutionClickListener: BanksListFragmentHolder,
    searchText: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val bankViewType = 1
    val footerViewType = 2
    var institutions = financialInstitutionList
    val clickListener = institutionClickListener
    var searchText = searchText

    override fun getItemCount(): Int {
        // The extra slot is the footer, so an empty list still shows the footer alone.
        return institutions.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == this.bankViewType) {
            BankViewHolder(
                this, DataBindingUtil.inflate<BankItemBaseBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_bank_row,
                    parent,
                    false
                )
            )
        } else {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_request_here, parent, false)
            CantFindBankViewHolder(v)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BankViewHolder) {
            val viewHolder = holder
            val binding = viewHolder.binding
            // The listener is set again on every bind because recycled holders may move to another
            // bank.
            binding.rootLayout.setOnClickListener(
                BankRowClickListener(viewHolder, viewHolder.adapter)
            )
            // Indexing is safe here because the position equal to institutions.size always gets
            // the footer holder.
            val myBank = viewHolder.adapter.institutions[position]
            val bankName = myBank.shortName
            val bankView = binding.descriptionView
            bankView.text = bankName
            bankView.tag = myBank
            val logoUrl = myBank.squareLogoUrl
            var imageResourceName = myBank.id
            // For example, id "ABC" gives the name "@drawable/abc", using the default locale's
            // lowercase rules.
            imageResourceName = imageResourceName.lowercase(Locale.getDefault())
            val drawableName = "@drawable/$imageResourceName"
            // getIdentifier returns 0 when no drawable has that name, which makes the next branch
            // load the remote logo URL.
            val resourceId = binding.root.resources.getIdentifier(
                drawableName,
                null,
                binding.root.context.packageName
            )
            val requestBuilder = viewHolder.imageRequest
            val request = if (resourceId != 0) {
                requestBuilder.load(resourceId)
            } else {
                requestBuilder.load(logoUrl)
            }
            // Shared options instance, created on first use
            request.placeholder(resourceId)
                .apply(RequestOptions.centerInsideTransform())
                .into(binding.logoView)
            // The base binding holds the row's description view (id description) as titleView.
            val descriptionView = binding.titleView
            // The title view is hidden for every row.
            descriptionView.visibility = View.GONE
            // A bank with shortName "Foo" stays visible only when searchText is exactly "!Foo
            // Bank". Hidden rows get 0x0 params so they take up no space in the list.
            if (myBank.onlySearchable && viewHolder.adapter.searchText != "!" + myBank.shortName + " Bank") {
                binding.root.visibility = View.GONE
                binding.root.layoutParams =
                    RecyclerView.LayoutParams(0, 0)
            } else {
                // Full-width params are restored because a recycled holder may still carry the 0x0
                // params from a hidden bank.
                binding.root.visibility = View.VISIBLE
                binding.root.layoutParams =
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
            }
        } else if (holder is CantFindBankViewHolder) {
            // The footer click opens the request-a-bank screen.
            holder.cantFindBankText.setOnClickListener {
                // Navigation goes through the fragment held by the click listener passed to the
                // constructor.
                clickListener.fragment.findNavController().navigate(R.id.action_fragment_banks_list_to_fragment_request_bank)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position just past the last institution counts as the footer.
        return if (position == this.institutions.size) {
            this.footerViewType
        } else {
            this.bankViewType
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so a given bank's id changes whenever the list is replaced or
        // filtered.
        return position.toLong()
    }
}
