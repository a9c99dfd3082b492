package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads a result in its scope and keeps the last one for the screen to observe; a scope that ends cancels the load. */
class ResultLoader<T>(private val scope: CoroutineScope) {
    private val result = MutableLiveData<Result<T>>()

    fun getResult(): LiveData<Result<T>> = result

    fun load(block: suspend () -> Result<T>) {
        scope.launch { result.value = block() }
    }
}
