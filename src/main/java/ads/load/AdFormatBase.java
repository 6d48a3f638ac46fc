/*
 * Abstract base for the load callbacks handed to AdLoader.load.
 */
package ads.load;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AdFormatBase extends AdLoadCallback {}
