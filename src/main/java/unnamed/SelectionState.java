/*
 * Selection states with integer keys 0, 1 and 2, exposed through getKey for IKeyEnum.
 */
package unnamed;

import com.github.devnied.emvnfccard.model.enums.IKeyEnum;

public enum SelectionState implements IKeyEnum {
    NOT_SELECTED(0),
    SELECTED(1),
    READ(2);

    public int key;

    SelectionState(int key) {
        this.key = key;
    }

    @Override
    public int getKey() {
        return this.key;
    }
}
