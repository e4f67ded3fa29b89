package com.lorsania.app.fragments.history;

import java.util.List;

/**
 * Tag 0 forwards a HistoryViewState and any other tag forwards a List. Both push the value into
 * target unchanged.
 */
public final class SkuConsumer implements ki.d_2 {
    public final int tag;
    public final dj.a_2 target;

    public SkuConsumer(dj.a_2 publishSubject, int tag) {
        this.tag = tag;
        this.target = publishSubject;
    }

    @Override
    public final void accept(Object object) {
        switch (this.tag) {
            default: {
                object = (List)object;
                dj.a_2 publishSubject = this.target;
                x3.a_2.l(publishSubject, "$skuItems");
                publishSubject.f(object);
                break;
            }
            case 0: {
                this.target.f((HistoryViewState)object);
            }
        }
    }
}
