// Stands in for an anchored-draggable's element, state and configuration (Compose foundation internals).
package anchors

class AnchorElement

class AnchorState

class AnchorConfig
