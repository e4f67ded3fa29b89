/*
 * Holds a LibraryItemBinding and uses its root as the row's item view.
 */
package app.listeners

import androidx.recyclerview.widget.RecyclerView
import app.binding.LibraryItemBinding

internal class PaymentViewHolder(val binding: LibraryItemBinding) : RecyclerView.ViewHolder(binding.root)
