/*
 * View holder that keeps the data binding and gives its root to RecyclerView as the item view;
 * bind may receive a null item.
 */
package app.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<T, D : ViewDataBinding>(val binding: D) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: T?)
}
