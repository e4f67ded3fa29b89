package m3;

import java.util.Set;

// Emits a signal whenever one of the observed tables is invalidated.
public final class d0_2 implements fi.g_2<Object> {
    public final String[] r;
    public final y_2 s;

    public d0_2(String[] tableNames, y_2 database) {
        this.r = tableNames;
        this.s = database;
    }

    @Override
    public final void a(fi.f_2<Object> emitter) throws Exception {
        final p_2.c_2 observer = new a(r, emitter);
        qi.h_2.a_2<Object> flowableEmitter = (qi.h_2.a_2) emitter;
        // The observer is registered only while the subscriber is still active, and the disposer
        // removes it when the emitter is cancelled.
        if (!flowableEmitter.d()) {
            s.e.a(observer);
            ki.a_2 disposer =
                    new ki.a_2() {
                        @Override
                        public final void run() throws Exception {
                            d0_2.this.s.e.d(observer);
                        }
                    };
            flowableEmitter.j(new ii.a_2(disposer));
        }
        // One signal is sent at once, so subscribers get a value before any table changes.
        if (!flowableEmitter.d()) {
            flowableEmitter.f(f0_2.a);
        }
    }


    public static final class a extends p_2.c_2 {
        public final fi.f_2 val$b;

        public a(String[] tableNames, fi.f_2 emitter) {
            super(tableNames);
            this.val$b = emitter;
        }

        @Override
        public final void a(Set<String> set) {
            // Signals after cancellation are skipped.
            if (!((qi.h_2.a_2) val$b).d()) {
                val$b.f(f0_2.a);
            }
        }
    }
}
