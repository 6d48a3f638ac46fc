/*
 * Keeps a single boolean: markError sets it to true and drops the message, setErrorFlag can set or
 * clear it, getErrorFlag reads it.
 */
package app.container;

// Remembers whether an error has been reported.
public class ActivityErrorState {
    private static final String errorTag = "ActivityErrorListener";
    private boolean errorFlag = false;

    public void markError(String errorMessage) {
        this.errorFlag = true;
    }

    public boolean getErrorFlag() {
        return errorFlag;
    }

    public void setErrorFlag(boolean errorFlag) {
        this.errorFlag = errorFlag;
    }
}
