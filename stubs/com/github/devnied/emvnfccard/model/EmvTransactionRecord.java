// Stub: stand-in for devnied EMV-NFC-Paycard's com.github.devnied.emvnfccard.model.EmvTransactionRecord
// (no served artifact); the copy unnamed.SelectableItem only holds a list of them.
package com.github.devnied.emvnfccard.model;

import java.io.Serializable;

public class EmvTransactionRecord implements Serializable {
    private static final long serialVersionUID = 1L;
}
