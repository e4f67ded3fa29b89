/*
 * Trims a stack trace longer than maxDepth down to exactly maxDepth elements, keeping its top and
 * bottom.
 */
package app.trace;

public final class TrimStackTraceFilter implements StackTraceFilter {
    public final int maxDepth;

    public TrimStackTraceFilter() {
        maxDepth = 1024;
    }

    @Override
    public final StackTraceElement[] filter(StackTraceElement[] input) {

        int maxDepth = this.maxDepth;
        if (input.length <= maxDepth) {
            return input;
        }

        // With maxDepth 1024, splitIndex and firstHalfSize are both 512. An input of 3000 keeps
        // elements 0–511 and 2488–2999. If maxDepth is odd, the top part gets the extra element.
        int splitIndex = maxDepth / 2;

        int firstHalfSize = maxDepth - splitIndex;

        StackTraceElement[] filteredStackTrace = new StackTraceElement[maxDepth];
        System.arraycopy(input, 0, filteredStackTrace, 0, firstHalfSize);
        System.arraycopy(input, input.length - splitIndex, filteredStackTrace, firstHalfSize, splitIndex);
        return filteredStackTrace;
    }
}
