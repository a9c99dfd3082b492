/*
 * Keeps the zdb passed at construction in its single public final field.
 */
package unnamed;

public class dof {
    public final zdb zdb;

    public dof(zdb zdb) {
        this.zdb = zdb;
    }
}
