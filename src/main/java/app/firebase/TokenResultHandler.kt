/*
 * Completes a suspended token request. A successful task resumes with its token, while a failed
 * task or a null result resumes with an empty string instead of an exception.
 */
package app.firebase

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TokenResultHandler<TResult>(
    private val continuation: Continuation<String>
) : OnCompleteListener<String> {

    override fun onComplete(result: Task<String>) {
        if (result.isSuccessful) {
            val token = result.result ?: ""
            continuation.resume(token)
        } else {
            continuation.resume("")
        }
    }
}
