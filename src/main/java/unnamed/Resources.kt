package unnamed

/** An ErrorResource with no error: the flow ended without one (the screen clears the error it shows). */
fun <T> Resource.SuccessResource<T>.toErrorResource(): Resource.ErrorResource<T> = Resource.ErrorResource(null)
