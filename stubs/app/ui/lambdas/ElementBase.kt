// Stand-in for Compose's modifier element base that TextElement extends (its node factory is not in the file; internal, not served): a value type base.
package app.ui.lambdas

abstract class ElementBase
