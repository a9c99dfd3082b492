// Stub: stand-in for devnied EMV-NFC-Paycard's com.github.devnied.emvnfccard.model.enums.IKeyEnum
// (no served artifact); implemented by the copy unnamed.SelectionState.
package com.github.devnied.emvnfccard.model.enums;

public interface IKeyEnum {
    int getKey();
}
