// Stand-in for a library internal (Firebase/Crashlytics/DataTransport) that R8 merged into app.callbacks2.MultiCallback (accept() default: a holder whose state receives each resource); no served package exposes it; nothing in the app reaches that case.
package store;

import io.reactivex.subjects.BehaviorSubject;
import resource.Resource;

public final class ResourceStore {
    public final BehaviorSubject<Resource> state = BehaviorSubject.create();
}
