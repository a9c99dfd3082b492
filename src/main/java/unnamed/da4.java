/*
 * DeepLinkRouter subclass that adds no fields or methods of its own.
 */
package unnamed;

public class da4 extends DeepLinkRouter {
}
