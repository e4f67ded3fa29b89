/*
 * Shows the loading dialog first, then sends DialogShown into the view model's intent stream.
 */
package com.lorsania.app.fragments.rewards

import com.lorsania.app.fragments.rewards.RewardEvent2.DialogShown

class ShowDialogAction(val screen: RewardScreen): () -> Unit {
    override fun invoke() {
        screen.loadingDialogLazy.value.show()
        screen.viewModel.intentSubject.onNext(DialogShown)
    }
}
