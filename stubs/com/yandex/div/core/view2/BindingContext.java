// Stand-in for DivKit's com.yandex.div.core.view2.BindingContext (div-core is not served): the context a div is bound in; the listeners only carry it.
package com.yandex.div.core.view2;

public class BindingContext {
}
