// Stands in for DivKit's com.yandex.div.evaluable.Evaluable (div-evaluable, not in the build): an
// expression node; Utils only passes it through.
package com.yandex.div.evaluable

abstract class Evaluable(val rawExpr: String = "")
