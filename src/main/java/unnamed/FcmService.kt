/*
 * Declares an empty class that holds no state and does nothing yet.
 */
package unnamed

class FcmService
