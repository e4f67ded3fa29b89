/*
 * Holds a width-by-height grid of bytes and prints it as text. Cells are read and written by
 * column x and row y, and are stored as rows[y][x]. Every cell starts at 0.
 */
package app.bitmatrix;

import java.lang.reflect.Array;

public final class BitMatrix {

    public final byte[][] rows;
    public final int width;
    public final int height;

    public BitMatrix(int width, int height) {

        // Array.newInstance with the dimensions (height, width) builds height rows of width bytes
        // each. An index out of range throws ArrayIndexOutOfBoundsException.
        this.rows = (byte[][]) Array.newInstance(byte.class, height, width);
        this.width = width;
        this.height = height;
    }

    public final byte get(int x, int y) {

        return this.rows[y][x];
    }

    public final void set(int x, int y, int value) {

        // The int is narrowed to a byte, so only its low 8 bits are kept: 257 is stored as 1.
        this.rows[y][x] = (byte) value;
    }

    public final void setFlag(int x, int y, boolean value) {
        this.rows[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder((this.width * 2 * this.height) + 2);
        for (int y = 0; y < this.height; y++) {

            byte[] row = this.rows[y];
            for (int x = 0; x < this.width; x++) {

                byte cell = row[x];
                // Each cell prints as two characters: " 0" for 0, " 1" for 1, and two spaces for
                // any other value. A 2x1 matrix holding 1 and 5 prints " 1  " and then a newline.
                if (cell == 0) {
                    sb.append(" 0");
                } else if (cell != 1) {
                    sb.append("  ");
                } else {
                    sb.append(" 1");
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
