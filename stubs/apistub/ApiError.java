package apistub;

/**
 * Part of the stand-in for the app's REST API ({@link ApiStubServer}): an answer with a code other
 * than 200, sent in the app's result wrapper ({code, msg, description}).
 */
final class ApiError extends RuntimeException {
    final int code;

    ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
