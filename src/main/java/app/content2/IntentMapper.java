/*
 * Turns a finished request into a RewardEvent.SelectIndexEvent whose index is the day carried by
 * the intent given at construction.
 */
package app.content2;

import com.lorsania.app.fragments.rewards.RewardEvent;
import com.lorsania.app.fragments.rewards.RewardEvent2;

import io.reactivex.functions.Function;

/**
 * Maps a request's answer to the result of the intent that sent it. Kind 6: a claimed reward
 * task, whose id travels in RewardEvent2.SelectDay, becomes a SelectIndexEvent for that id.
 */
public final class IntentMapper implements Function<Object, Object> {
    public final Object intent;
    public final int kind;

    public IntentMapper(Object intent, int kind) {
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        // The intent must be a RewardEvent2.SelectDay, or the cast throws ClassCastException and
        // the stream errors.
        return new RewardEvent.SelectIndexEvent(((RewardEvent2.SelectDay) intent).getDay());
    }
}
