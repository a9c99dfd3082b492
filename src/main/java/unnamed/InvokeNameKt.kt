package unnamed

/**
 * Uses the declaring class and method name when a Java method resolves, otherwise the runtime
 * class name plus invoke.
 */
fun CallableFunction<*>.describe(): String = when (this) { is ReflectableFunction -> ReflectionMapping.javaMethod(this)?.let { "${it.declaringClass.name}.${it.name}" } ?: javaClass.name + ".invoke"; else -> javaClass.name + ".invoke" }
