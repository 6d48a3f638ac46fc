package web

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/** In-app web page (terms, privacy): shows the address given in the "url" extra. */
class WebViewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url")
        // Without an address there is nothing to show.
        if (url == null) {
            finish()
            return
        }
        // Made anew on each creation, so a re-created activity loads the page again.
        val webView = WebView(this)
        // Links open inside this page instead of handing off to a browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(url)
    }
}
