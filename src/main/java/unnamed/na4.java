/*
 * An interface with no methods; pa4 implements it, and ot0.h casts its values to InterAppRouter.
 */
package unnamed;

public interface na4 {
}
