package unnamed

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

/**
 * Each read calls FirebaseApp.getInstance(). No value is stored here.
 */
val Firebase.app: FirebaseApp get() = FirebaseApp.getInstance()
