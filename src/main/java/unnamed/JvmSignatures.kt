package unnamed

import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt

// Method name followed by the parameter type names in parentheses and the return type name
fun buildSignature(signature: Method): String =
    "${signature.name}${signature.parameterTypes.joinToString("", "(", ")") { ReflectClassUtilKt.getDesc(it) }}${ReflectClassUtilKt.getDesc(signature.returnType)}"

/**
 * Delegates to buildSignature, so both return the same string for a given Method.
 */
fun getSignature(method: Method): String {
    return buildSignature(method)
}
