/*
 * Predicate that matches check-in items whose selected flag is set.
 */
package com.lorsania.app.fragments.rewards

import app.model.WelfareSignItem

object CheckinItemIdSelector: (WelfareSignItem) -> Boolean {
    override fun invoke(item: WelfareSignItem): Boolean {
       return item.selected
    }
}
