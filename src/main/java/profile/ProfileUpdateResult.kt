/*
 * Success is one shared object, while each Failure carries a code and a nullable description.
 */
package profile

/** The answer to a nickname or avatar change. */
sealed class ProfileUpdateResult {
    object Success : ProfileUpdateResult()

    class Failure(@JvmField val code: Int, @JvmField val description: String?) : ProfileUpdateResult()
}
