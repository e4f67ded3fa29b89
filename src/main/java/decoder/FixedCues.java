package decoder;

import b9.g_2;

import java.util.Collections;
import java.util.List;

/**
 * Holds one fixed list of cues, shown for every non-negative time. It has a single event, at index
 * 0.
 */
public final class FixedCues implements g_2 {
    public final List<b9.a_2> cues;

    // The only event lies at time 0.
    @Override
    public final int a(long timeUs) {
        // Before time 0 the event at index 0 is still ahead. From 0 on there is no later event, so
        // the result is -1.
        int index;
        if (timeUs < 0L) {
            index = 0;
        } else {
            index = -1;
        }

        return index;
    }

    @Override
    public final int d() {
        return 1;
    }

    @Override
    public final long b(int index) {
        boolean valid;
        if (index == 0) {
            valid = true;
        } else {
            valid = false;
        }

        // Any index other than 0 fails this check.
        o9.a_2.a(valid);
        return 0L;
    }

    // The cues apply from time 0 on.
    @Override
    public final List<b9.a_2> c(long timeUs) {
        List<b9.a_2> result;
        if (timeUs >= 0L) {
            result = this.cues;
        } else {
            result = Collections.emptyList();
        }
        return result;
    }

    public FixedCues(List<b9.a_2> cues) {
        this.cues = cues;
    }
}
