package profile

import io.reactivex.disposables.Disposable
import qh.ProfileViewModel

/** Loads the signed-in user from the server into the profile screen (with its VIP state). */
class LoadUserTask(private val viewModel: ProfileViewModel) : () -> Disposable {
    override fun invoke(): Disposable {
        val user = viewModel.repository.fetchLatest()?.subscribe({ viewModel.userSubject.onNext(it!!) }, { })
        val vip = viewModel.repository.fetchCoinInfo()?.subscribe({ viewModel.vipSubject.onNext(it!!) }, { })
        return io.reactivex.disposables.CompositeDisposable(listOfNotNull(user, vip))
    }
}
