/*
 * TransactionBrokerImpl subclass holding o8e, the gmf settings store, mc9, rx4 and bih, all
 * assigned once in its five-argument constructor.
 */
package unnamed;

public class f9e extends TransactionBrokerImpl {
    public final o8e o8e;
    public final gmf gmf;
    public final mc9 mc9;
    public final rx4 rx4;
    public final bih bih;

    public f9e(o8e o8e, gmf gmf, mc9 mc9, rx4 rx4, bih bih) {
        this.o8e = o8e;
        this.gmf = gmf;
        this.mc9 = mc9;
        this.rx4 = rx4;
        this.bih = bih;
    }
}
