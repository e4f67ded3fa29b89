package app.callbacks2;

import app.binding.MainBinding;

import com.lorsania.app.fragments.MainScreen;
import com.google.android.material.navigation.NavigationBarView;

import functions.ResultConsumer;

import views.ScreenBinding;

/**
 * Keeps the bottom navigation selection in step with a tab index pushed from elsewhere.
 */
public final class MainTabSyncConsumer implements NavigationBarView.c_2, ResultConsumer {
    public final MainScreen screen;

    @Override
    public final void accept(Object obj) {
        MainScreen mainScreen = this.screen;
        Integer index = (Integer) obj;
        ScreenBinding binding = mainScreen.binding;
        int selectedItemId = ((MainBinding) binding).homeNavigation.getSelectedItemId();
        Integer[] tabMenuIds = mainScreen.tabMenuIds;
        // The index must be within tabMenuIds. setSelectedItemId behaves like a tap and runs the
        // selection listener again, so it is called only when the tab actually changes.
        if (selectedItemId != tabMenuIds[index.intValue()].intValue()) {
            ScreenBinding currentBinding = mainScreen.binding;
            ((MainBinding) currentBinding).homeNavigation.setSelectedItemId(mainScreen.tabMenuIds[index.intValue()]);
        }
    }

    public MainTabSyncConsumer(MainScreen screen) {
        this.screen = screen;
    }
}
