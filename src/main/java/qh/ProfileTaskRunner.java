package qh;

import androidx.lifecycle.o0_2;

import uh.BannerViewModel;

/**
 * kind 0 casts owner to ProfileViewModel; any other value casts it to BannerViewModel. A
 * mismatched kind and owner fails with a ClassCastException.
 */
public final class ProfileTaskRunner implements ki.a_2 {
    public final int kind;
    public final o0_2 owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProfileViewModel this_run = (ProfileViewModel) this.owner;
                x3.a_2.l(this_run, "this$0");
                this_run.completionSignal.f(new Object());
                return;
            default:
                BannerViewModel this_run2 = (BannerViewModel) this.owner;
                x3.a_2.l(this_run2, "this$0");
                this_run2.setRefreshing(false);
                return;
        }
    }

    public ProfileTaskRunner(o0_2 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }
}
