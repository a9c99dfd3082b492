package unnamed

/** What ModelModule provides a Model from. */
class ModelSource
