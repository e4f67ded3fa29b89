/*
 * Single-method functional interface, so a lambda taking an Intent can implement it.
 */
package app.signin

import android.content.Intent

fun interface IntentLauncher {
    fun launch(intent: Intent)
}
