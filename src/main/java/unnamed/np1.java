/*
 * ViewModel holding a cs3 and a wu6; op1 marks it as a view model.
 */
package unnamed;

public class np1 extends androidx.lifecycle.ViewModel {
    public final cs3 cs3;
    public final wu6 wu6;

    public np1(cs3 cs3, wu6 wu6) {
        this.cs3 = cs3;
        this.wu6 = wu6;
    }
}
