/*
 * Holds ejd, bjd and mc9 in final fields. bjd is the interface here that declares no members.
 */
package unnamed;

public class bp6 {
    public final ejd ejd;
    public final bjd bjd;
    public final mc9 mc9;

    public bp6(ejd ejd, bjd bjd, mc9 mc9) {
        this.ejd = ejd;
        this.bjd = bjd;
        this.mc9 = mc9;
    }
}
