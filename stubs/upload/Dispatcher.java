// Stand-in for a library internal (Firebase/Crashlytics/DataTransport) that R8 merged into app.callbacks2.MultiCallback (call() case 11: an upload dispatcher whose schedule is cleared); no served package exposes it; nothing in the app reaches this case.
package upload;

import java.util.ArrayList;
import java.util.List;

public final class Dispatcher {
    public final List<Object> scheduler = new ArrayList<>();
}
