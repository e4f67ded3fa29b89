/*
 * Action whose kind picks the target view model: 0 emits a new Object on a ProfileViewModel's
 * tokenSubject, and any other value turns off a BannerViewModel's refreshing state.
 */
package profile;


import accountsettings.BannerViewModel;

public final class ProfileTaskRunner implements io.reactivex.functions.Action {
    public final int kind;
    /**
     * Held as the common ViewModel type and cast in run. owner must be a ProfileViewModel for kind
     * 0 and a BannerViewModel otherwise, or the cast throws ClassCastException.
     */
    public final androidx.lifecycle.ViewModel owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProfileViewModel this_run = (ProfileViewModel) this.owner;
                x3.a_2.l(this_run, "this$0");
                this_run.tokenSubject.onNext(new Object());
                return;
            default:
                BannerViewModel this_run2 = (BannerViewModel) this.owner;
                x3.a_2.l(this_run2, "this$0");
                this_run2.setRefreshing(false);
                return;
        }
    }

    public ProfileTaskRunner(androidx.lifecycle.ViewModel owner, int i) {
        this.kind = i;
        this.owner = owner;
    }
}
