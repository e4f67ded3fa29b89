// Stand-in for Guava's Ints with its private int[]-backed list (Ints.asList), which R8 exposed to
// app.callbacks2.MultiTaskHandler.fromBundle case 17; Guava keeps that class private; nothing in the app reaches this case.
package primitives;

import java.util.AbstractList;

public final class Ints {
    private Ints() {
    }

    /** A fixed-size list view over an int array. */
    public static final class IntArrayAsList extends AbstractList<Integer> {
        private final int[] array;

        /**
         * Views the whole array, where Guava's list also takes a start and an end within it.
         */
        public IntArrayAsList(int[] array) {
            this.array = array;
        }

        @Override
        public Integer get(int index) {
            return array[index];
        }

        @Override
        public Integer set(int index, Integer element) {
            int old = array[index];
            array[index] = element;
            return old;
        }

        @Override
        public int size() {
            return array.length;
        }
    }
}
