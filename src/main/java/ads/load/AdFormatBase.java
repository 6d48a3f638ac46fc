package ads.load;

import adsapi.LoadCallback;

/**
 * Load callback base class used by AdLoader.load.
 */
public abstract class AdFormatBase extends LoadCallback {}
