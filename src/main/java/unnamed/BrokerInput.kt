package unnamed

/** A request a cash register posts to the local API, as the broker's request mapper reads it. */
sealed interface BrokerInput
