// Stand-in for the TopOn (AnyThink, renamed "torvolia") Yandex adapter package: com.anythink.network.yandex.YandexATInterstitialAdapter; only its class is named (YandexTUSplashAdapter.getFormatAdapterMap).
package com.torvolia.network.yandex;

import com.torvolia.core.api.TUBaseAdAdapter;

public abstract class YandexTUInterstitialAdapter extends TUBaseAdAdapter {
}
