/*
 * Supplies context-bound zero-argument actions, chosen by kind. Kinds 0 and 1 start
 * WebViewActivity with a url extra, for a privacy policy page or an agreement page. Kind 2 returns
 * whatever ContextProviders builds from the context. Kind 3 returns a session-configs data store
 * file, and every other value returns a session data store file.
 */
package app.paywall;

import android.content.Context;
import android.content.Intent;

import androidx.datastore.DataStoreFile;

import web.WebViewActivity;

import java.io.File;

import kotlin.Unit;

import providers.ContextProviders;

import app.function.UnitCallback;

import com.google.android.gms.common.internal.Preconditions;

public final class ContextActions implements UnitCallback {
    public final int kind;
    public final Context context;

    public ContextActions(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind)
        {
            case 0: {
                Context context = this.context;
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "https://app-docs.example/privacypolicy");
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = this.context;
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "https://app-docs.example/agreement");
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 2:
                return ContextProviders.fromContext(this.context);
            case 3: {
                File file = DataStoreFile.dataStoreFile(this.context, "firebaseSessions/sessionConfigsDataStore.data");
                // Throws if dataStoreFile returned null, so a caller of this branch receives a
                // non-null File.
                Preconditions.checkNotNull(file);
                return file;
            }
            // Any kind outside 0 to 3, such as 4, lands here and yields the session data file.
            default: {
                File file = DataStoreFile.dataStoreFile(this.context, "firebaseSessions/sessionDataStore.data");
                Preconditions.checkNotNull(file);
                return file;
            }
        }
    }
}
