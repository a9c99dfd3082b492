/*
 * Holds a us4 and a pac passed at construction in public final fields.
 */
package unnamed;

public class hdi {
    public final us4 us4;
    public final pac pac;

    public hdi(us4 us4, pac pac) {
        this.us4 = us4;
        this.pac = pac;
    }
}
