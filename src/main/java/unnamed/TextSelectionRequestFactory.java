package unnamed;

import android.view.textclassifier.TextSelection;

public final class TextSelectionRequestFactory {

    /**
     * Creates a builder for a text selection request over the given range of the text.
     */
    public static TextSelection.Request.Builder createRequestBuilder(CharSequence charSequence, int start, int end) {
        // TextSelection.Request exists only from API level 28, so callers need that platform
        // level.
        return new TextSelection.Request.Builder(charSequence, start, end);
    }
}
