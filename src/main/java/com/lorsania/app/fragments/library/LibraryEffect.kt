/*
 * Effect type for the library view model: an error with code and text, or none.
 */
package com.lorsania.app.fragments.library

sealed interface LibraryEffect {

    class ShowErrorEffect(val code: Int, val desc: String) : LibraryEffect

    class NoEffect : LibraryEffect

}
