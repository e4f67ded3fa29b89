/*
 * A navigation-options block that applies no options and leaves the builder unchanged.
 */
package com.lorsania.app.fragments

import androidx.navigation.NavOptionsBuilder

object EmptyNavOptions : (NavOptionsBuilder)->Unit {
    override fun invoke(builder: NavOptionsBuilder) {
    }
}
