/*
 * Feeds MineViewModel's subjects from two upstream results, chosen by the mode set at
 * construction. Each incoming value is republished first. For a User, the view model's loginType
 * then tracks the user's id, and menus are reloaded when that id changes.
 */
package app.mine;

import app.model.ActOperationList;
import app.model.User;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * One consumer for two MineViewModel streams, picked by mode: 0 forwards an ActOperationList to
 * vipEvent, and any other value handles a User.
 */
public final class UserInfoObserver implements Consumer<Object> {
    public final int mode;
    public final MineViewModel owner;

    @Override
    public final void accept(Object t3) {
        switch (mode) {
            case 0:
                MineViewModel mineViewModel = this.owner;
                ActOperationList data = (ActOperationList) t3;
                Intrinsics.checkNotNullParameter(mineViewModel, "this$0");
                mineViewModel.getVipEvent().onNext(data);
                return;
            default:
                MineViewModel mineViewModel2 = this.owner;
                User it = (User) t3;
                Intrinsics.checkNotNullParameter(mineViewModel2, "this$0");
                mineViewModel2.getUserEvent().onNext(it);
                // Menus reload only on a change. With loginType 0, a user with id 42 sets it to 42
                // and calls loadMenus, while a later user with id 42 triggers nothing more.
                // userEvent subscribers receive the user before the reload starts.
                int i = it.getId();
                if (i != mineViewModel2.getLoginType()) {
                    mineViewModel2.setLoginType(i);
                    mineViewModel2.loadMenus();
                    return;
                }
                return;
        }
    }

    public UserInfoObserver(MineViewModel mineViewModel, int i) {
        this.mode = i;
        this.owner = mineViewModel;
    }
}
