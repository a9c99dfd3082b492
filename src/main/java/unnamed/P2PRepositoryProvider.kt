package unnamed

import com.daltatec.spoc.payapp.p2p.data.local.P2PDatabase

/** The module that provides the P2P repository. */
object P2PRepositoryProvider {
    fun provideRepository(p2PDatabase: P2PDatabase): c5c = c5c(p2PDatabase)
}
