/*
 * Split strategy that makes a fresh matcher of its pattern for each input and wraps it with the
 * splitter in a PatternSplitIterator.
 */
package unnamed;

import java.util.Iterator;

public final class PatternSplitter implements SplitStrategy {
    public CompiledPattern pattern;

    public PatternSplitter(CompiledPattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public final Iterator splitIterator(TextSplitter splitter, CharSequence charSequence) {
        return new PatternSplitIterator(splitter, charSequence, this.pattern.matcher(charSequence));
    }
}
