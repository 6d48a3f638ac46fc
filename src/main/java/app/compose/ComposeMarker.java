/*
 * Declares no members, so implementing it only tags a type.
 */
package app.compose;

public interface ComposeMarker {
}
