/*
 * Empty class; xth and yth each take one alongside their database arguments.
 */
package unnamed;

public class wth {
}
