package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.budget.UniqueDescriptiveID
import kotlin.reflect.KClass

/**
 * A list of rows that each name their own layout: the view type is the row's layout, the binding
 * comes from the data-binding mapper, and the row binds itself.
 */
class DashboardAdapter : RecyclerView.Adapter<BudgetViewHolder>() {

    @set:JvmName("assignItems")
    var items: List<UniqueDescriptiveID> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun submitList(list: List<UniqueDescriptiveID>) {
        items = list
    }

    /** The same, under the names the lending screens call. */
    fun setItems(list: List<UniqueDescriptiveID>) = submitList(list)
    fun submitItems(list: List<UniqueDescriptiveID>) = submitList(list)

    /**
     * What a screen binds on top of a row of a class (its taps), called with the row's binding and
     * the row after the row has bound itself.
     */
    val binders = LinkedHashMap<KClass<*>, (Any, Any) -> Unit>()
    val delegates: MutableMap<KClass<*>, (Any, Any) -> Unit> get() = binders

    inline fun <reified T : Any> register(noinline binder: (Any, Any) -> Unit) {
        binders[T::class] = binder
    }

    /** [register] in the form the budget screens call it: typed by the row's binding and class. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> handler(noinline block: (Nothing, T) -> Unit) {
        binders[T::class] = block as (Any, Any) -> Unit
    }

    /** A tap on a row of class [T] hands the row and its binding to [action] (the multiple-choice dialog's rows). */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> onAction(noinline action: (T, ViewDataBinding) -> Unit) {
        binders[T::class] = { binding, item ->
            (binding as ViewDataBinding).root.setOnClickListener { action(item as T, binding) }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].layoutId

    override fun getItemId(position: Int): Long = items[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BudgetViewHolder =
        BudgetViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        )

    override fun onBindViewHolder(holder: BudgetViewHolder, position: Int) {
        val item = items[position]
        holder.adapter = this
        item.bind(holder.binding, holder)
        binders[item::class]?.invoke(holder.binding, item)
        holder.budgetItem = item
    }
}
