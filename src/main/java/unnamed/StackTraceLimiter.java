/*
 * Trims a stack trace to maxLength elements by keeping the first part and the last part and
 * dropping the middle; traces already within the limit are returned unchanged.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

/**
 * A stack trace limiter that keeps only the top and bottom lines of the stack trace
 */
public class StackTraceLimiter implements StackTraceTrimmingStrategy {

    public final int maxLength;

    public StackTraceLimiter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] st) {
        if (st.length <= maxLength) {
            return st;
        }

        // For maxLength 5 and a 10-element trace: topCount is 2 and bottomCount is 3, so the
        // result is elements 0 to 2 followed by 8 and 9.
        int topCount = maxLength / 2;
        int bottomCount = maxLength - topCount;
        StackTraceElement[] newStackTrace = new StackTraceElement[maxLength];
        System.arraycopy(st, 0, newStackTrace, 0, bottomCount);
        System.arraycopy(st, st.length - topCount, newStackTrace, bottomCount, topCount);

        return newStackTrace;
    }
}
