package unnamed

import androidx.compose.ui.platform.InspectorInfo as SinkEvent

object EventSink2 {
  /**
   * The sink below ignores events whether or not this is set.
   */
  @JvmStatic
  var enabled = false

  /** Sink that ignores every event. */
  @JvmStatic
  val sink: (SinkEvent) -> Unit = {}
}
