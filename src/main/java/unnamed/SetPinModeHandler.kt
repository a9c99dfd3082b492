/*
 * Sets the attended mode number, gating some modes on a PIN held by the pin-lock controller. When
 * the request requires a PIN, a non-blank PIN that parses as an integer and passes checkPin is
 * stored, all four pin locks are enabled, and the mode is saved. A blank PIN goes to
 * handleEmptyPin, and requests without the requirement go to handleModeRequest. Every success ends
 * in applyMode, which writes the mode to the session preferences and returns it. Every refusal
 * returns a failure naming the requested mode.
 */
package unnamed

import com.daltatec.spoc.payapp.transactionBroker.model.SetModeRequest
import timber.log.Timber

class SetPinModeHandler(
    private val sessionDataHelper: SettingsStore
) : ModeHandler {

    /**
     * Both singletons are fetched lazily on first use rather than at construction.
     */
    private val sessionController by lazy { SettingsPreferences.getInstance() }
    private val pinLockController by lazy { RxManager.getInstance() }


    /**
     * Applies the requested mode; when a pin is requested it is validated and stored first.
     */
    override suspend fun setMode(request: SetModeRequest): ModeResult {
        // The new PIN goes through checkPin before setPin stores it, and the locks are enabled
        // before the mode is saved.
        return if (request.isPinRequired()) {
            if (!request.getPin().isNullOrBlank()) {
                if (isPinValid(
                        request.getPin()
                    )
                ) {
                    pinLockController.setPin(request.getPin())
                    pinLockController.enablePinLock()
                    applyMode(request)
                } else {
                    validPinNotProvided(request)
                }
            } else {
                handleEmptyPin(request)
            }
        } else {
            handleModeRequest(request)
        }
    }

    override suspend fun getCurrentMode(): Int {
        return sessionController.attendedModeNumber
    }

    private fun handleModeRequest(request: SetModeRequest): ModeResult {
        return when {
            // Mode 0 is applied freely; modes 1 to 3 need a PIN that is already set; any other
            // mode fails, for example mode 2 with no PIN gives "Failed to set 2 mode, pin is
            // invalid".
            request.getMode() == 0 -> applyMode(request)
            request.getMode() == 1 ||
                    request.getMode() == 2 ||
                    request.getMode() == 3 -> {
                if (pinLockController.isPinSet()) {
                    pinLockController.enablePinLock()
                    applyMode(request)
                } else {
                    validPinNotProvided(request)
                }
            }
            else -> validPinNotProvided(request)
        }
    }

    private fun handleEmptyPin(request: SetModeRequest): ModeResult {
        return when {
            // Checked first, so an unactivated device, or one without auto-login, gets the mode
            // even when ModeRules would demand a PIN.
            sessionDataHelper.cannotSetupPin() -> {
                applyMode(request)
            }

            ModeRules.requiresPin(request.getMode()) -> {
                if (pinLockController.isPinSet()) {
                    applyMode(request)
                } else {
                    validPinNotProvided(request)
                }
            }

            else -> {
                applyMode(request)
            }
        }
    }

    private fun validPinNotProvided(request: SetModeRequest): ModeResult {
        return ModeResult.failure("Failed to set ${request.getMode()} mode, pin is invalid")
    }

    private fun isPinValid(pin: String): Boolean {
        return try {
            // Digit strings beyond Int range, such as "99999999999", also throw and so count as
            // invalid.
            Integer.parseInt(pin) // Throws when the pin is not numeric
            pinLockController.checkPin(pin)
        } catch (exception: Exception) {
            // The exception message may contain the pin, so only its type is logged
            Timber.e("Pin validation failed (%s)", exception.javaClass.simpleName)
            false
        }
    }

    private fun applyMode(request: SetModeRequest): ModeResult {
        // The mode is stored before the success result is built, so getCurrentMode returns it
        // straight away.
        sessionController.setAttendedModeNumber(request.getMode())
        return ModeResult.success(request.getMode())
    }

    companion object {
        /**
         * Turns on all four pin-lock flags together; the successful PIN paths call this before
         * saving the mode.
         */
        private fun RxManager.enablePinLock() {
            setTipPinLockEnabled(true)
            setCashOverCardPinLockEnabled(true)
            setRefundPinLockEnabled(true)
            setSettingsPinLockEnabled(true)
        }

        /**
         * True only when account details exist and the token holds both an access and a refresh
         * token; a null token gives false.
         */
        private fun SettingsStore.canAutoLogin(): Boolean =
            getAccountDetails() != null && getToken()?.run {
                getAccessToken() != null && getRefreshToken() != null
            } ?: false

        /**
         * True when the device is not activated or cannot auto-login.
         */
        private fun SettingsStore.cannotSetupPin(): Boolean =
            !isAuthDeviceActivated() || !canAutoLogin()
    }
}
