package g6

import java.security.MessageDigest

/** The signature hash of the guest sign-in: MD5 of the text, as 32 lower-case hex digits. */
object HashUtils {
    @JvmStatic
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
