package unnamed;

/** The device-init service call's error result; init goes on to the login check after it. */
public class ServiceError {
}
