package unnamed

/** Marks an API method as a POST to the given path, relative to the API's base URL. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Post(val value: String)
