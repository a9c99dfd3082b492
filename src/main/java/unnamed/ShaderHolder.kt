/*
 * Keeps a shader and a reusable local matrix in step. Whichever of the two is set second, the
 * shader ends up with the current local matrix applied.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Shader
import androidx.compose.ui.graphics.Matrix as ComposeMatrix
import androidx.compose.ui.graphics.setFrom

/**
 * Holds a [Shader] together with a cached local [Matrix] that is applied to it.
 */
internal class ShaderHolder {
    var shader: Shader? = null
        set(value) {
            val localMatrix = localMatrix
            // With no cached matrix, the new shader keeps whatever local matrix it already had.
            if (localMatrix != null && value != null) {
                value.setLocalMatrix(localMatrix)
            }
            field = value
        }

    private var localMatrix: Matrix? = null

    private fun getLocalMatrix(): Matrix =
        localMatrix ?: Matrix().also { localMatrix = it }

    /**
     * A null array clears the cache and passes null to the shader. A non-null array overwrites the
     * same cached Matrix from its 4x4 Compose values.
     */
    fun setLocalMatrix(value: FloatArray?) {
        val matrix =
            value?.let {
                getLocalMatrix().apply {
                    setFrom(ComposeMatrix(it))
                }
            }.also {
                localMatrix = it
            }

        shader
            ?.setLocalMatrix(matrix)
    }
}
