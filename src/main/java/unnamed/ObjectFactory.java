/*
 * Factory whose create method returns a new, empty Placeholder on each call.
 */
package unnamed;

public class ObjectFactory {

    public ObjectFactory() {
    }

    public ObjectFactory.Placeholder create() {
        return new ObjectFactory.Placeholder();
    }

    public static class Placeholder {

    }
}
