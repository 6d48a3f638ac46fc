// Stand-in for the Yandex Mobile Ads debug panel's screen state: the lines the panel shows (drawn by xx).
package com.yandex.mobile.ads.impl

class wx(val lines: List<String>)
