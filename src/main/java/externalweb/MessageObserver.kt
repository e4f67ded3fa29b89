/*
 * Each emitted title overwrites the sheet's title view through the fragment's binding.
 */
package externalweb

import androidx.lifecycle.Observer

/** Shows the page title at the top of the menu sheet. */
internal class MessageObserver(private val menu: ExternalWebMenuFragment) : Observer<String> {
    override fun onChanged(value: String) {
        menu.mBinding.webMenuTitle.text = value
    }
}
