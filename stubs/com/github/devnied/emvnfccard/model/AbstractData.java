// Stub: stand-in for devnied EMV-NFC-Paycard's com.github.devnied.emvnfccard.model.AbstractData
// (no served artifact); the copy unnamed.SelectableItem only extends it.
package com.github.devnied.emvnfccard.model;

import java.io.Serializable;

public abstract class AbstractData implements Serializable {
    private static final long serialVersionUID = 1L;
}
