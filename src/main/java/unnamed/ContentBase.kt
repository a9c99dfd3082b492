package unnamed

/** What every Content is: something kept under a label. */
interface ContentBase
