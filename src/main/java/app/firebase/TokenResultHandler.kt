package app.firebase

import za.i_2
import za.d_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TokenResultHandler<TResult>(
    private val continuation: Continuation<String>
) : d_2<String> {

    override fun a(result: i_2<String>) {
        if (result.n()) {
            val token = result.j()
            continuation.resume(token)
        } else {
            // A failed task resumes with an empty string, not an exception, so callers must treat
            // an empty result as no token.
            continuation.resume("")
        }
    }
}
