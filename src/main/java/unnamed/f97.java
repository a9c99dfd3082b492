/*
 * AndroidX Fragment subclass adding no members; fp0's u declaration takes one as its parameter.
 */
package unnamed;

public class f97 extends androidx.fragment.app.Fragment {
}
