/*
 * Uploads an error report as multipart parts through StoreHolder and publishes each outcome on
 * resultSubject, which callers observe to learn the result.
 */
package externalweb

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import locator.AppLocale.store
import resource.Resource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import app.model.Message
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.account.StoreHolder

class ReportViewModel : ViewModel() {

    private val repository = StoreHolder(store)
    val resultSubject = PublishSubject.create<Resource<Message>>()

    private val disposables = CompositeDisposable()

    fun uploadReport(content: String, errorType: String?, photoFile: File?) {
      // A null file yields no photo part; otherwise the file is sent under the form field "photo"
      // with its own name.
      val photoPart = photoFile?.let {
          MultipartBody.Part.createFormData("photo", it.name, it.asRequestBody("multipart/form-data".toMediaType()))
      }
      // Failures are mapped to Resource.error so the Single still succeeds and every outcome
      // reaches resultSubject.
      repository.uploadReport(content.toRequestBody("text/plain".toMediaType()), errorType, photoPart)
          .onErrorReturn { Resource.error(it) }
          .doOnSuccess { resultSubject.onNext(it) }
          .subscribe()
          .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Returns a new ReportViewModel whatever modelClass is requested.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReportViewModel() as T
        }
    }

}
