package unnamed;

/**
 * Version made of major, minor and patch components.
 */
public final class Version {

    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    /**
     * Equals - value equality for version components
     */
    @Override
    public boolean equals(Object other) {
        // Two versions are equal only when major, minor and patch all match.
        if (this == other)
            return true;
        if (!(other instanceof Version))
            return false;
        Version that = (Version) other;
        return this.major == that.major &&
                this.minor == that.minor &&
                this.patch == that.patch;
    }

    /**
     * hashCode - based on version components
     */
    @Override
    public int hashCode() {
        // Combines the components with multiplier 31. For example, 1.2.3 gives (1*31+2)*31+3 =
        // 1026.
        int result = Integer.hashCode(major);
        result = 31 * result + Integer.hashCode(minor);
        result = 31 * result + Integer.hashCode(patch);
        return result;
    }

    /**
     * toString - dotted "major.minor.patch" format
     */
    @Override
    public String toString() {
        // No padding: 1.10.0 prints as "1.10.0", so string order is not version order.
        return major + "." + minor + "." + patch;
    }
}
