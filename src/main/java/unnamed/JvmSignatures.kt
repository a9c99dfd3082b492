package unnamed

import java.lang.reflect.Method

// Method name followed by the parameter type names in parentheses and the return type name
fun buildSignature(signature: Method): String =
    "${signature.name}${signature.parameterTypes.joinToString("", "(", ")") { it.toTypeName() }}${signature.returnType.toTypeName()}"

/**
 * Delegates to buildSignature, so both return the same string for a given Method.
 */
fun getSignature(method: Method): String {
    return buildSignature(method)
}
