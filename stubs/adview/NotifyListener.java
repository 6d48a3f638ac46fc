// Readable stand-in for the Mintegral SDK's video module listener (obfuscated video.module.listener.a in the SDK,
// which no registry serves): one callback with an event code and its data.
package adview;

public interface NotifyListener {
    void a(int code, Object data);
}
