/*
 * A base class that makes MainActivity start as a returning user. The is_first_open flag is
 * cleared before launch and set back after each test, and Firebase's init provider is set up
 * before the activity is built.
 */
package com.lorsania.app

import android.content.Intent
import android.net.Uri
import com.google.firebase.provider.FirebaseInitProvider
import fakebackend.ServerTest
import locator.AppLocale
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Base of the tests that start MainActivity as a later start (consent given) on the replacement server. */
abstract class LaterStartTest : ServerTest() {
    /** The session store outlives the test's app: the next test starts as a first start again. */
    @After
    fun firstStartAgain() = AppLocale.store.cache.putBoolean("is_first_open", true)

    /** Firebase's init provider set up as Android would, then MainActivity opens `dkwj://navigator/[link]`, or its start screen. */
    protected fun laterStart(link: String? = null): ActivityController<MainActivity> {
        AppLocale.store.cache.putBoolean("is_first_open", false)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lorsania.app.firebaseinitprovider")
        // A null link builds the activity with no intent, so MainActivity opens its start screen.
        return Robolectric.buildActivity(MainActivity::class.java, link?.let { Intent(Intent.ACTION_VIEW, Uri.parse("dkwj://navigator/$it")) }).setup()
    }
}
