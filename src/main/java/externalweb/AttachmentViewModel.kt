/*
 * Holds observable live data for a list of bundles and a message string.
 */
package externalweb

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AttachmentViewModel: ViewModel() {

    var bundles: MutableLiveData<List<Bundle>> = MutableLiveData()
    var message: MutableLiveData<String> = MutableLiveData()
}
