/*
 * Selects the home bottom-navigation tab named by an Integer index from an RxJava stream, using
 * the screen's navigationIds array to turn the index into a menu item id.
 */
package app.callbacks2;

import app.binding.MainBinding;

import com.lorsania.app.fragments.MainScreen;

import io.reactivex.functions.Consumer;

import androidx.viewbinding.ViewBinding;

public final class MainTabSyncConsumer implements Consumer<Object> {
    public final MainScreen screen;

    @Override
    public final void accept(Object obj) {
        MainScreen mainScreen = this.screen;
        Integer index = (Integer) obj;
        ViewBinding binding = mainScreen.getBinding();
        int selectedItemId = ((MainBinding) binding).homeNavigation.getSelectedItemId();
        Integer[] tabMenuIds = mainScreen.navigationIds;
        // The tab is set only when it differs from the current selection, so a repeated index
        // leaves the navigation alone; an index outside navigationIds throws.
        if (selectedItemId != tabMenuIds[index.intValue()].intValue()) {
            ViewBinding currentBinding = mainScreen.getBinding();
            ((MainBinding) currentBinding).homeNavigation.setSelectedItemId(mainScreen.navigationIds[index.intValue()]);
        }
    }

    public MainTabSyncConsumer(MainScreen screen) {
        this.screen = screen;
    }
}
