package unnamed;

import java.util.List;

/** An ordered list of strings, which may repeat. */
public final class StringElements {
    public final List<String> elements;

    public StringElements(List<String> elements) {
        this.elements = elements;
    }
}
