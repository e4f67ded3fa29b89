/*
 * Keeps wallet state in Rx subjects fed from the repository. The constructor casts the repository
 * to UserRepositoryImpl, so any other BookApi throws ClassCastException at creation. init starts
 * three subscriptions that share one CompositeDisposable, and onCleared disposes them all.
 */
package app.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.UserRepositoryImpl
import app.directpayment.MultiActionListener
import io.reactivex.functions.Consumer
import app.model.User
import app.payment2.ResultDispatcher
import api.service.BookApi
import bookshelf.ActionDispatcher
import locator.AppLocale
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class WalletViewModel(@JvmField val repository: BookApi) : ViewModel() {
   @JvmField
   val disposables = CompositeDisposable()

   @JvmField
   val userSubject = BehaviorSubject.create<User>()

   @JvmField
   val inputSubject = PublishSubject.create<Int>()

   /**
    * Being a BehaviorSubject, it replays the latest list to each new subscriber.
    */
   @JvmField
   val listSubject = BehaviorSubject.create<List<User>>()

   init {
      val userRepository = repository as UserRepositoryImpl
      // Errors on this stream go to Functions.ON_ERROR_MISSING, which hands them to RxJavaPlugins.
      disposables.add(userRepository.fetchSearchHistory().subscribe({ user -> ActionDispatcher(this, 1).accept(user) }, Functions.ON_ERROR_MISSING))
      // Ints that pass the filter are throttled to the first one in each 300 ms window. Each
      // becomes a Completable run on the io scheduler.
      disposables.add(
         inputSubject.filter(MultiActionListener(this, 8)).throttleFirst(300L, TimeUnit.MILLISECONDS)
            .flatMapCompletable { (ResultDispatcher(this, 11).apply(it) as Completable).subscribeOn(Schedulers.io()) }
            .subscribe()
      )
      // Null entries are removed before the list is published. The empty handler swallows errors
      // from this stream.
      disposables.add(userRepository.fetchBookmarkList().subscribe(Consumer { users -> listSubject.onNext(users!!.filterNotNull()) }, { }))
   }

   override fun onCleared() {
      disposables.dispose()
   }

   class Factory : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
         // Only WalletViewModel is built, using AppLocale.bookApi(). Any other class throws
         // IllegalArgumentException.
         if (modelClass.isAssignableFrom(WalletViewModel::class.java)) {
            return WalletViewModel(AppLocale.bookApi()) as T
         } else {
            throw IllegalArgumentException("No such ViewModel.")
         }
      }
   }
}
