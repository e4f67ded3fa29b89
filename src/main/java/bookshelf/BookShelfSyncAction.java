package bookshelf;

import com.elritix.data.network.model.MotionMenuModel;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Falls back to cached menu items on error. The bookshelf upload that kind 1 held stands in
 * ContentRepository.pushBookshelf; the ExoPlayer listener event and the banner view model's
 * Resource delivery that R8 had merged in here name classes that the tree does not hold (nothing
 * makes those kinds).
 */
public final class BookShelfSyncAction implements Function<Object, Object> {
    public final int kind;

    public final Object target;

    public final boolean isFirstPush;

    public BookShelfSyncAction(Object target, boolean isFirstPush, int kind) {
        this.kind = kind;
        this.target = target;
        this.isFirstPush = isFirstPush;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            default: {
                List list = (List) target;
                boolean firstPush = isFirstPush;
                Throwable e = (Throwable) value;
                // Falls back to the cached menu items unless this is the first push.
                if (list != null && !list.isEmpty() && !firstPush) {
                    Collection destination = new ArrayList(list.size());

                    for (Object item : list) {
                        MotionMenuModel it = (MotionMenuModel) item;
                        destination.add(mappers.ModelMappers.toMotionMenu(it));
                    }

                    // With cached items present and no first push, subscribers get these items as
                    // a success and never see e.
                    Single result = Single.just((List) destination);
                    return result;
                }
                // A null or empty list, or a first push, passes the original throwable on
                // unchanged.
                Single failure = Single.error(e);
                return failure;
            }
        }
    }
}
