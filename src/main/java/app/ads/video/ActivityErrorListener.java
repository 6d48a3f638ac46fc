/*
 * Records that an error was reported: onError passes the message with a fixed tag to p0_2.b and
 * then sets the hasError flag.
 */
package app.ads.video;

import com.mbridge.msdk.foundation.tools.p0_2;

/**
 *  错误监听类
 */
public class ActivityErrorListener {
    private boolean hasError = false;
   

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    /**
     * error回调
     */
    public void onError(String message) {
    
        p0_2.b("ActivityErrorListener", message);
        hasError = true;
    }
}
