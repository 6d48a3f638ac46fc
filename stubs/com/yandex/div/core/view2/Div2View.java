// Stand-in for DivKit's com.yandex.div.core.view2.Div2View (div-core is not served): the root view of a div; the layout listener only carries it.
package com.yandex.div.core.view2;

public class Div2View {
}
