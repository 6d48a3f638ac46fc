// Stand-in for DivKit's DivLayoutProviderVariablesHolder (div-core is not served): holds the layout-provider variables; the layout listener only carries it.
package com.yandex.div.core.view2.divs;

public class DivLayoutProviderVariablesHolder {
}
