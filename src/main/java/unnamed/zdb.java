/*
 * Empty class with no state; xk3 obtains one from DependencyModule's connectivityMonitor.
 */
package unnamed;

public class zdb {
}
