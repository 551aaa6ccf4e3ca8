/*
 * An adapter data observer keeps the empty check current. setAdapter moves the observer to the new
 * adapter, and setEmptyView and each insert, remove or full change rerun updateEmptyView, which
 * sets both views' visibility from the item count.
 */
package com.app.mobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that, like a ListView, shows its empty view instead of itself while its adapter
 * has no items.
 */
class EmptyRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var emptyView: View? = null

    private val dataObserver = object : AdapterDataObserver() {
        override fun onChanged() = updateEmptyView()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Unregistering from the old adapter first stops it from changing visibility after it has
        // been replaced.
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(dataObserver)
        updateEmptyView()
    }

    fun setEmptyView(emptyView: View?) {
        this.emptyView = emptyView
        updateEmptyView()
    }

    private fun updateEmptyView() {
        val empty = (adapter?.itemCount ?: 0) == 0
        emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
        // With no empty view the list stays visible even when it is empty; a null adapter counts
        // as zero items.
        visibility = if (empty && emptyView != null) View.GONE else View.VISIBLE
    }
}
