/*
 * Holds the latest LoginResult in LiveData; postResult may be called from any thread.
 */
package app.signin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AuthViewModel: ViewModel() {

    val authResult = MutableLiveData<LoginResult>()

    fun postResult(result: LoginResult) {
        authResult.postValue(result)
    }
}
