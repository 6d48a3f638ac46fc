/*
 * AsyncTimeout subclass that closes the wrapped socket when the timeout fires, which unblocks I/O
 * waiting on it. It also turns a timeout cause into a SocketTimeoutException.
 */
package app.socket;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import okio.AsyncTimeout;

public final class SocketTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException result = new SocketTimeoutException("timeout");
        if (cause != null) {
            // Attaching the cause keeps the underlying failure reachable through getCause. With a
            // null cause, the exception has none.
            result.initCause(cause);
        }
        return result;
    }

    @Override
    public final void timedOut() {
        try {
            this.socket.close();
        } catch (AssertionError error) {
            // Only getsockname AssertionErrors are logged and swallowed, and any other
            // AssertionError is rethrown. Ordinary exceptions from close are logged too, so
            // timedOut does not throw them.
            if (!SocketLogs.isGetsocknameError(error)) {
                throw error;
            }
            SocketLogs.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, error);
        } catch (Exception e) {
            SocketLogs.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        }
    }
}
