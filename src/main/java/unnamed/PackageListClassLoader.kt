/*
 * Class loader wrapping a parent that reports the names of the packages it knows.
 */
package unnamed

internal class PackageListClassLoader(delegate: ClassLoader) : ClassLoader(delegate) {

    val packageNames: List<String>
        get() = packages.map { it.name }
}
