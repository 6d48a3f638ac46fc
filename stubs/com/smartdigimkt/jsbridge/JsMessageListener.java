// Stands in for the Mintegral (renamed com.smartdigimkt) SDK's JS message listener base (bundled SDK, no registry
// serves it): the base keeps the last message so a driver can see what reached it.
package com.smartdigimkt.jsbridge;

public class JsMessageListener {
    public int lastMessageId = -1;
    public Object lastMessage;

    public void onJsMessage(int msgId, Object obj) {
        this.lastMessageId = msgId;
        this.lastMessage = obj;
    }
}
