// Stand-in for DivKit's com.yandex.div.core.images.LoadReference (div-core is not served):
// the handle of an image load that can be cancelled.
package com.yandex.div.core.images;

public interface LoadReference {
    void cancel();
}
