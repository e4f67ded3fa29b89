/*
 * Replaces the adapter's items wholesale on each change and redraws the whole list; an empty list
 * clears it.
 */
package externalweb

import android.os.Bundle
import androidx.lifecycle.Observer

/** Shows the page's own menu entries in the menu sheet's list. */
internal class BundlesObserver(private val menu: ExternalWebMenuFragment) : Observer<List<Bundle>> {
    override fun onChanged(value: List<Bundle>) {
        menu.adapter.items.clear()
        menu.adapter.items.addAll(value)
        menu.adapter.notifyDataSetChanged()
    }
}
