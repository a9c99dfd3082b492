package unnamed

/** The model that ModelModule provides. */
class Model(val source: ModelSource)
