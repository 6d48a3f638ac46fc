// Stand-in for TopOn (AnyThink, renamed "torvolia") core: com.anythink.core.api.ErrorCode.
package com.torvolia.core.api;

public class ErrorCode {
    public static AdError getErrorCode(String code, String platformCode, String platformMsg) {
        return new AdError(code, platformCode + " " + platformMsg);
    }
}
