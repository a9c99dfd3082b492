package unnamed

/**
 * Interface for components that can be refreshed
 */
interface Refreshable { fun refresh() }
