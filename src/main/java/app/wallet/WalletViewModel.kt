package app.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.UserRepositoryImpl
import app.directpayment.MultiActionListener
import app.home.UiEventHandler
import app.model.User
import app.payment2.ResultDispatcher
import api.service.BookApi
import bookshelf.ActionDispatcher
import locator.AppLocale
import ti.k_2
import java.util.concurrent.TimeUnit

class WalletViewModel(@JvmField val repository: BookApi) : ViewModel() {
   @JvmField
   val disposables = ii.b_2()

   @JvmField
   val userSubject = dj.a_2<User>()

   @JvmField
   val inputSubject = dj.b_2<Int>()

   @JvmField
   val listSubject = dj.a_2<List<User>>()

   init {
      // This cast throws ClassCastException unless the repository is a UserRepositoryImpl.
      val userRepository = repository as UserRepositoryImpl
      val defaultHandler = mi.a_2.d
      // Each subscription is added to disposables, so onCleared releases all three together.
      disposables.b(qi.i_2(userRepository.observeUser(), ActionDispatcher(this, 2), defaultHandler).e())
      disposables
         .b(
            k_2(
               ti.i_2(inputSubject, MultiActionListener(this, 8)).u(300L, TimeUnit.MILLISECONDS),
               ResultDispatcher(this, 11)
            )
               .g()
         )
      disposables
         .b(
            qi.i_2(
               userRepository.observeUserList(),
               UiEventHandler(this, 14),
               defaultHandler
            )
               .e()
         )
   }

   override fun onCleared() {
      disposables.f()
   }

   class Factory : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
         // Any requested class that WalletViewModel can be assigned to is accepted; all others
         // throw IllegalArgumentException.
         if (modelClass.isAssignableFrom(WalletViewModel::class.java)) {
            return WalletViewModel(AppLocale.provideRepository()) as T
         } else {
            throw IllegalArgumentException("No such ViewModel.")
         }
      }
   }
}
