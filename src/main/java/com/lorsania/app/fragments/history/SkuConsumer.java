/*
 * Forwards each value into the wrapped subject. Tag 0 expects a HistoryViewState and every other
 * tag a List; a value of the wrong type throws ClassCastException before anything is emitted.
 */
package com.lorsania.app.fragments.history;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.Subject;

import java.util.List;

public final class SkuConsumer implements Consumer<Object> {
    public final int tag;
    public final Subject target;

    public SkuConsumer(Subject publishSubject, int tag) {
        this.tag = tag;
        this.target = publishSubject;
    }

    @Override
    public final void accept(Object object) {
        switch (this.tag) {
            default: {
                object = (List)object;
                Subject publishSubject = this.target;
                x3.a_2.l(publishSubject, "$skuItems");
                publishSubject.onNext(object);
                break;
            }
            case 0: {
                // The order of the cases does not matter, since default breaks and no branch falls
                // into another.
                this.target.onNext((HistoryViewState)object);
            }
        }
    }
}
