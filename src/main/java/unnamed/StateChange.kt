package unnamed

/**
 * A change of a StateHolder's state of type S, which the holder applies. (StateTransition is the
 * name of a push subscription's change, a different class.)
 */
class StateChange<S>
