/*
 * Holds an in7 and gmf in final fields set at construction.
 */
package unnamed;

public class my {
    public final in7 in7;
    public final gmf gmf;

    public my(in7 in7, gmf gmf) {
        this.in7 = in7;
        this.gmf = gmf;
    }
}
