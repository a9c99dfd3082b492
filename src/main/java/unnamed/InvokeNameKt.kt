/*
 * Names a function as its Java method's declaring class and name, else its runtime class plus
 * ".invoke".
 */
package unnamed

import kotlin.reflect.jvm.javaMethod
import kotlin.Function as CallableFunction
import kotlin.reflect.KFunction as ReflectableFunction

fun CallableFunction<*>.describe(): String = when (this) { is ReflectableFunction -> this.javaMethod?.let { "${it.declaringClass.name}.${it.name}" } ?: javaClass.name + ".invoke"; else -> javaClass.name + ".invoke" }
