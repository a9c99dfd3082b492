package unnamed;

import androidx.core.os.TraceCompat;

/**
 * Records nested trace sections and measures how long each one took.
 */
public class TraceSectionStack {
    public final String[] sectionNames = new String[5];
    public final long[] sectionStartNanos = new long[5];
    public int sectionCount = 0;
    public int overflowCount = 0;

    /**
     * Begins a trace section. Only 5 levels of nesting are recorded; deeper calls are only
     * counted and must be balanced by the same number of calls to endSection().
     */
    public void beginSection(String sectionName) {
        // Past 5 open sections no name or start time is stored; only overflowCount grows.
        if (sectionCount == sectionNames.length) {
            overflowCount++;
            return;
        }

        sectionNames[sectionCount] = sectionName;
        sectionStartNanos[sectionCount] = System.nanoTime();
        TraceCompat.beginSection(sectionName);
        sectionCount++;
    }

    /**
     * Ends the most recent trace section and returns its duration in milliseconds. Throws if
     * there is no open section or if the name does not match the section that was begun.
     */
    public float endSection(String name) {
        // Overflowed sections are closed first and report 0 ms, without checking the name.
        if (overflowCount > 0) {
            overflowCount--;
            return 0f;
        }

        sectionCount--;

        // Bail and throw exception if stack is empty
        if (sectionCount == -1) {
            throw new IllegalStateException("Can't end trace section. There are none.");
        }

        if (!name.equals(sectionNames[sectionCount])) {
            throw new IllegalStateException("Unbalanced trace call " + name + ". Expected " + sectionNames[sectionCount] + ".");
        }
        TraceCompat.endSection();
        // Nanoseconds to milliseconds, e.g. 2,500,000 ns gives 2.5.
        return (System.nanoTime() - sectionStartNanos[sectionCount]) / 1000000f;
    }
}
