/*
 * Shows a list of strings in a snapping RecyclerView and reports the item that settles in place.
 * setupView creates the adapter. setWheelData and setNewValue do nothing until that has happened,
 * because the adapter is still null.
 */
package com.talsano.surveys.presentation.question.date.micro

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import survey.MicroWheelAdapter

internal class MicroWheelPickerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val recycler: RecyclerView
    private val layoutManager: LinearLayoutManager
    private val snapHelper: LinearSnapHelper

    var adapter: MicroWheelAdapter? = null

    var onValueChanged: ((String) -> Unit)? = null

    /**
     * Position of the current item. It is set by setNewValue and by the scroll listener when a
     * snap settles.
     */
    var selectedIndex = 0

    init {
        val contentView = View.inflate(context, R.layout.view_micro_wheel_picker, this)
        recycler = contentView.requireViewById(R.id.view_micro_wheel_picker_recycler)
        // The layout must supply a LinearLayoutManager; any other manager makes this cast throw.
        layoutManager = recycler.getLayoutManager() as LinearLayoutManager
        snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recycler)
        // Reports the value that snaps into place once scrolling stops
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val snapView = snapHelper.findSnapView(layoutManager) ?: return
                selectedIndex = layoutManager.getPosition(snapView)
                // getOrNull skips the callback when the snapped position lies outside the current
                // items.
                adapter?.items?.getOrNull(selectedIndex)?.let { onValueChanged?.invoke(it) }
            }
        })
    }

    fun setupView(colorScheme: MicroColorScheme) {
        adapter = MicroWheelAdapter(colorScheme).also {
            recycler.adapter = it
        }
    }

    fun setWheelData(data: List<String>) {
        adapter?.apply {
            // Copies the list into a new mutable list and redraws every row. selectedIndex is not
            // reset here.
            items = data.toMutableList()
            notifyDataSetChanged()
        }
    }

    /**
     * Moves the list to the value without calling onValueChanged itself.
     */
    fun setNewValue(newValue: String) {
        adapter?.items?.let { items ->
            selectedIndex = items.indexOf(newValue)
            layoutManager.scrollToPosition(selectedIndex)
        }
    }
}
