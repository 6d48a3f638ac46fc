/*
 * An outcome value with a success flag, an optional message and an optional exception. SUCCESS is
 * one shared instance with both set to null. failure and failureWithException build unsuccessful
 * results, and the latter also keeps the cause.
 */
package app.parcel;

public class Result {
    public static final Result SUCCESS = new Result(true, null, null);
    public final Exception exception;
    public final String errorMessage;
    public final boolean success;

    public Result(boolean success, String errorMessage, Exception e) {
        this.success = success;
        this.errorMessage = errorMessage;
        this.exception = e;
    }

    public static Result failure(String errorMessage) {
        return new Result(false, errorMessage, null);
    }

    public static Result failureWithException(String errorMessage, Exception e) {
        return new Result(false, errorMessage, e);
    }

    /**
     * Null for SUCCESS and whenever a null message was passed in.
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}
