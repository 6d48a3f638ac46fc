// Stand-in for Compose foundation's MouseWheelScrollDelta (private to its mouse-wheel scrolling logic, not served): the item AwaitWithCancelLambda receives from the scroll-delta channel.
package app.core2

class DragSnapshot
