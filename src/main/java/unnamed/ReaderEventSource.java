package unnamed;

import kotlinx.coroutines.flow.Flow;

/** Gives the events of the card reader as a flow. */
public interface ReaderEventSource {
    Flow<CardEvent> readerEvents();
}
