package unnamed;

/** What kind of error a call to the back end ended with, as the payment flow reports it. */
public enum ErrorKind {
    BAD_REQUEST,
    UNAUTHORISED,
    FORBIDDEN,
    NOT_FOUND,
    SERVER_ERROR,
    CONNECTION_ERROR,
    UNEXPECTED
}
