/*
 * Wraps a single cue list as a Subtitle whose one event, at index 0, marks where that list starts
 * to show.
 */
package decoder;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

public final class FixedCues implements Subtitle {
    public final List<Cue> cues;

    // The only event lies at time 0.
    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        int index;
        // Before time 0 the next event is index 0; from time 0 on, no event is left, so -1 is
        // returned, e.g. -5 gives 0 and 0 gives -1.
        if (timeUs < 0L) {
            index = 0;
        } else {
            index = -1;
        }

        return index;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final long getEventTime(int index) {
        boolean valid;
        if (index == 0) {
            valid = true;
        } else {
            valid = false;
        }

        // Any index but 0 fails this check, since getEventTimeCount reports one event.
        Assertions.checkArgument(valid);
        return 0L;
    }

    // The cues apply from time 0 on.
    @Override
    public final List<Cue> getCues(long timeUs) {
        List<Cue> result;
        if (timeUs >= 0L) {
            result = this.cues;
        } else {
            // Before time 0 an empty list is returned rather than null.
            result = Collections.emptyList();
        }
        return result;
    }

    public FixedCues(List<Cue> cues) {
        this.cues = cues;
    }
}
