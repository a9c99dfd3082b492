/*
 * Holds an rph or an azf depending on which of three constructors ran; the other field stays null,
 * and the no-argument constructor leaves both null.
 */
package unnamed;

public class emi {
    public rph rph;
    public azf azf;

    public emi(rph rph) {
        this.rph = rph;
    }

    public emi() {
    }

    public emi(azf azf) {
        this.azf = azf;
    }
}
