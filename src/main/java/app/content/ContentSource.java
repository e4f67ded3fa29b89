/*
 * Names a source with a current value from getName, a ValueStream of names from observeName, and a
 * refresh call.
 */
package app.content;

import stream.ValueStream;

public interface ContentSource {
    String getName();

    ValueStream<String> observeName();

    void refresh();
}
