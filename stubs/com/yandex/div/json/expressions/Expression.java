// Stand-in for DivKit's com.yandex.div.json.expressions.Expression (div-json is not served): an expression value; the click listeners only carry it.
package com.yandex.div.json.expressions;

public abstract class Expression<T> {
}
