/*
 * A data holder for a selectable entry with a title, payload bytes, a list of EMV transaction
 * records, a selection state, position fields and a score. Items order by priority through
 * compareTo.
 */
package unnamed;

import com.github.devnied.emvnfccard.model.AbstractData;
import com.github.devnied.emvnfccard.model.EmvTransactionRecord;

import java.util.List;

public class SelectableItem extends AbstractData implements Comparable<SelectableItem> {

    public List<EmvTransactionRecord> parts;
    public String title;
    public byte[] payload;
    /** Used to sort items, lower values first. */
    public int priority;

    public SelectionState selection;

    public int index;
    public int offset;

    public float score;

    /**
     * Defaults: not selected, index and offset -1, priority 1 and score -1.
     */
    public SelectableItem() {
        this.selection = SelectionState.NOT_SELECTED;
        this.index = -1;
        this.offset = -1;
        this.priority = 1;
        this.score = -1f;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getTitle() {
        return title;
    }

    public List<EmvTransactionRecord> getParts() {
        return parts;
    }

    public int getPriority() {
        return priority;
    }

    public void setPayload(byte[] payload) {
        // A null argument is ignored, so once a payload is set it cannot be cleared through this
        // setter.
        if(payload != null) {
            this.payload = payload;
        }
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setTitle(String name) {
        this.title = name;        
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setParts(List<EmvTransactionRecord> parts) {
        this.parts = parts;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSelection(SelectionState selection) {
        this.selection = selection;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int compareTo(SelectableItem another) {
        // The sign of the difference gives the order; for example, priority 1 against priority 3
        // gives -2, so the first item sorts earlier.
        return priority - another.getPriority();
    }
}
