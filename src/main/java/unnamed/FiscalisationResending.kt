package unnamed

import kotlinx.coroutines.runBlocking

/** Runs the resending of the failed fiscal registrations with the graph's parts (cfe), on the caller's thread. */
object FiscalisationResending {
    @JvmStatic
    fun run(cfe: cfe) = runBlocking {
        ResendUnsentFiscalDataUseCaseImpl(cfe.p26, cfe.rx4, cfe.i6f, cfe.m1i, cfe.p26).invoke()
    }
}
