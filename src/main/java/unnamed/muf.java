/*
 * ViewModel bundling eight collaborators, among them av6, r38 and s38, which mub, nub and oub
 * build from a jye; nuf marks it and ouf keys it.
 */
package unnamed;

public class muf extends androidx.lifecycle.ViewModel {
    public final zu6 zu6;
    public final av6 av6;
    public final yu6 yu6;
    public final xu6 xu6;
    public final s38 s38;
    public final r38 r38;
    public final gmf gmf;
    public final kof kof;

    public muf(zu6 zu6, av6 av6, yu6 yu6, xu6 xu6, s38 s38, r38 r38, gmf gmf, kof kof) {
        this.zu6 = zu6;
        this.av6 = av6;
        this.yu6 = yu6;
        this.xu6 = xu6;
        this.s38 = s38;
        this.r38 = r38;
        this.gmf = gmf;
        this.kof = kof;
    }
}
