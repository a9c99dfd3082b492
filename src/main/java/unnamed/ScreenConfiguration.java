package unnamed;

/** How the PIN pad sits on the screen: filling it, over it in place, or over it where it is dragged. */
public enum ScreenConfiguration {
    FULLSCREEN,
    STATIC_OVERLAY,
    FLOATING_OVERLAY
}
