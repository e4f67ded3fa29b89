/*
 * Shortens stack traces longer than 1024 elements: it tries each filter in turn, then trims
 * whatever is still too long.
 */
package app.trace;

public final class ChainedStackTraceFilter implements StackTraceFilter {
    public final StackTraceFilter[] filters;
    public final TrimStackTraceFilter fallbackFilter;

    public ChainedStackTraceFilter(StackTraceFilter... filters) {

        this.filters = filters;

        this.fallbackFilter = new TrimStackTraceFilter();
    }

    @Override
    public final StackTraceElement[] filter(StackTraceElement[] input) {

        if (input.length <= 1024) {
            return input;
        }
        StackTraceElement[] filteredStackTrace = input;
        for (StackTraceFilter it : filters) {
            if (filteredStackTrace.length <= 1024) {
                break;
            }
            filteredStackTrace = it.filter(input);
        }
        // Anything still over 1024 is cut to 1024 by the trimming filter.
        return filteredStackTrace.length > 1024 ? fallbackFilter.filter(filteredStackTrace) : filteredStackTrace;
    }
}
