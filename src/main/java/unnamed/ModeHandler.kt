package unnamed

import com.daltatec.spoc.payapp.transactionBroker.model.SetModeRequest

/** Sets the terminal's attended mode, as a request asks, and tells the mode it is in. */
interface ModeHandler {
    suspend fun setMode(request: SetModeRequest): ModeResult

    suspend fun getCurrentMode(): Int
}
