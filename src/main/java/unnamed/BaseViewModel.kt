package unnamed

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Base of the screen view models: it holds the screen's view state (LD) and its controller (Repo),
 * and the loading, progress text and message state that the screen shows.
 */
open class BaseViewModel<LD, Repo>(
    application: Application,
    @JvmField val viewState: LD,
    @JvmField val controller: Repo,
) : AndroidViewModel(application) {

    /** Lives until onCleared, like viewModelScope. */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val loading = MutableLiveData(false)
    private val progressText = MutableLiveData<Pair<String?, String?>>()
    private val message = MutableLiveData<String?>()

    /** Set once onCleared has run. */
    private var finishing = false

    /** The titles and texts of the loading and error dialogs the screen shows; emptied after use. */
    @JvmField var loadingTitle: String = ""
    @JvmField var loadingMessage: String = ""
    @JvmField var errorTitle: String = ""
    @JvmField var errorMessage: String = ""

    /** Runs once when the screen retries after a network error. */
    @JvmField var pendingAction: Runnable? = null

    /** True shows the dialog of its kind; false dismisses it. */
    @JvmField val showNetworkError = MutableLiveData<Boolean>()
    @JvmField val showRetryError = MutableLiveData<Boolean>()
    @JvmField val showErrorWithMessage = MutableLiveData<Boolean>()
    @JvmField val showSimpleError = MutableLiveData<Boolean>()

    /** The answers of the network-error and retry dialogs; a true answer runs pendingAction. */
    @JvmField val networkRetry = BooleanCallback<Boolean>()
    @JvmField val errorRetry = BooleanCallback<Boolean>()

    /** The external card reader's link. */
    @JvmField val readerState = ReaderState()

    private val progressState = ProgressState()
    private val terminalModel by lazy { TerminalModel(getApplication()) }
    private val session by lazy { SignInSession(getApplication()) }

    /** The screen orientation the screen asks for (ActivityInfo.SCREEN_ORIENTATION_*). */
    private val orientation = MutableLiveData<Int>()

    fun getViewState(): LD = viewState

    fun getController(): Repo = controller

    /** The screen's repository: its controller. */
    val repository: Repo get() = controller

    /** A flow of the screen ended with its result: its progress goes. */
    protected fun handleSuccess(result: Resource.SuccessResource<*>) {
        hideProgress()
    }

    fun getContext(): Context = getApplication()

    fun getLoading(): LiveData<Boolean> = loading

    fun getProgressText(): LiveData<Pair<String?, String?>> = progressText

    fun getMessage(): LiveData<String?> = message

    fun isFinishing(): Boolean = finishing

    /** Whether the screen shows its loading state. */
    fun getLoadingVisible(): LiveData<Boolean> = loading

    fun getOrientation(): LiveData<Int> = orientation

    fun setLoadingText(title: String, message: String) {
        loadingTitle = title
        loadingMessage = message
    }

    fun getProgressState(): ProgressState = progressState

    fun getTerminal(): TerminalModel = terminalModel

    fun session(): SignInSession = session

    /** The back end's host, which debug builds show on screen. */
    fun getEnvironmentLabel(): String = android.net.Uri.parse(AuthProvider.API_BASE_URL).host ?: ""

    /** Shows the titled loader (submit, then setActive(true)); setActive(false) hides it. */
    fun submit(title: String, message: String) = setLoadingText(title, message)

    fun setActive(active: Boolean) = setLoading(active)

    /** The screen's set-up steps, which a screen's view model fills in. */
    open fun setup() {}

    open fun setupAlternate() {}

    fun setLoading(value: Boolean?) {
        post(loading, value ?: false)
    }

    /** Sets the progress title and text; setLoading shows it. */
    fun showProgress(title: String?, text: String?) {
        post(progressText, title to text)
    }

    /** Shows the progress with no title and no text. */
    fun showDefaultProgress() {
        showProgress("", "")
        setLoading(true)
    }

    fun hideProgress() {
        setLoading(false)
    }

    open fun showMessage(text: String?) {
        post(message, text)
    }

    /**
     * Runs block in this view model's scope once the returned job is started, then passes its
     * result to onResult on the main thread. Cleared view models cancel the job.
     */
    fun <T> launchSuspend(block: suspend () -> T, onResult: (T) -> Unit): Job =
        coroutineScope.launch(start = CoroutineStart.LAZY) { onResult(block()) }

    public override fun onCleared() {
        finishing = true
        coroutineScope.cancel()
        super.onCleared()
    }

    private fun <T> post(data: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }
}
