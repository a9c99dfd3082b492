/*
 * Empty class: it declares no fields or methods, only the implicit default constructor.
 */
package unnamed;

public class d14 {
}
