/*
 * Starts the user request and the VIP-state request independently on the io scheduler, and each
 * one feeds its own ViewModel subject.
 */
package profile

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** Loads the signed-in user from the server into the profile screen (with its VIP state). */
class LoadUserTask(private val viewModel: ProfileViewModel) : () -> Disposable {
    override fun invoke(): Disposable {
        val user = viewModel.repository.fetchLatest()?.subscribeOn(Schedulers.io())?.subscribe({ viewModel.userSubject.onNext(it!!) }, { })
        val vip = viewModel.repository.fetchCoinInfo()?.subscribeOn(Schedulers.io())?.subscribe({ viewModel.vipSubject.onNext(it!!) }, { })
        // listOfNotNull skips a request the repository returned null for, and disposing the result
        // cancels both requests.
        return io.reactivex.disposables.CompositeDisposable(listOfNotNull(user, vip))
    }
}
