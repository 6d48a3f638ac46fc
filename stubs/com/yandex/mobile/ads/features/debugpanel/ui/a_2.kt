// Stand-in for the Yandex Mobile Ads debug panel's UI handle on its view model, shared by the list parts.
package com.yandex.mobile.ads.features.debugpanel.ui

import com.yandex.mobile.ads.impl.ro0

class a_2(val viewModel: ro0)
