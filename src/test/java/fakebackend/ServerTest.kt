/*
 * Lets test classes share one FakeBackend lifecycle by extending this class. The server starts
 * before the class's first test and stops after its last, and the stop also clears api.base.url so
 * later classes do not keep the old address.
 */
package fakebackend

import org.junit.AfterClass
import org.junit.BeforeClass

/** Base of the tests that talk to the replacement server: started for the class, stopped after it. */
abstract class ServerTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { FakeBackend.start() }

        @JvmStatic @AfterClass
        fun stop() { FakeBackend.stop(); System.clearProperty("api.base.url") }
    }
}
