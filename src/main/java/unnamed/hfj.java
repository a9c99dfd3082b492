/*
 * Declares no members; jfj implements it, so a jfj can stand wherever an hfj is required.
 */
package unnamed;

public interface hfj {
}
