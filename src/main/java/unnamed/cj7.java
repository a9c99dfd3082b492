/*
 * Holds hwd and u9j in final fields that the constructor sets once.
 */
package unnamed;

public class cj7 {
    public final hwd hwd;
    public final u9j u9j;

    public cj7(hwd hwd, u9j u9j) {
        this.hwd = hwd;
        this.u9j = u9j;
    }
}
