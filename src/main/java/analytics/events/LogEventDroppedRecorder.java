/*
 * Bundles two objects and a long, then reuses them in five callback roles. Each role casts primary
 * and secondary to the types it needs, so the caller must build the instance with objects that
 * match the role it will run. The roles are a deferred callback, a SQLite store function, a
 * critical section, a listener and a Task continuation.
 */
package analytics.events;

import app.dispatch.Utils;

import session.SessionData;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Task;
import com.yandex.mobile.ads.impl.NextCallTimeUpdate;
import com.yandex.mobile.ads.impl.cd;
import com.yandex.mobile.ads.impl.mr0;
import com.yandex.mobile.ads.impl.vy;

import java.util.HashMap;

import scheduling.UploadScheduler;

import store.EventStore;
import store.StoreFunction;

import sync.CriticalSection;

public final class LogEventDroppedRecorder implements deferred.Callback, mr0.a_2, com.google.android.gms.tasks.Continuation, CriticalSection, StoreFunction {

    public final Object primary;

    public final long amount;

    public final Object secondary;

    /**
     * Takes the long second; the other constructor takes it third, and both fill the same three
     * fields.
     */
    public LogEventDroppedRecorder(Object obj, long j8, Object obj2) {
        this.primary = obj;
        this.amount = j8;
        this.secondary = obj2;
    }

    public LogEventDroppedRecorder(Object obj, Object obj2, long j8) {
        this.primary = obj;
        this.secondary = obj2;
        this.amount = j8;
    }

    @Override
    public void handle(deferred.Value value) {
        NativeComponent component = (NativeComponent) value.get();
        component.prepareSession((String) this.primary, this.amount, (SessionData) this.secondary);
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        logging.DropReason reason = (logging.DropReason) this.secondary;
        String str = (String) this.primary;
        String num = Integer.toString(reason.number);
        long count = this.amount;
        // Keeps one counter row per pair of log_source and reason. This query only tests whether
        // that row exists, with both values bound as arguments.
        Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{str, num});
        boolean exists;
        try {
            exists = rawQuery.getCount() > 0;
        } finally {
            rawQuery.close();
        }
        // A new pair is inserted with count as its starting total. An existing pair gets count
        // added to its stored total, so a row at 5 with count 3 becomes 8.
        if (!exists) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", str);
            contentValues.put("reason", Integer.valueOf(reason.number));
            contentValues.put("events_dropped_count", Long.valueOf(count));
            sQLiteDatabase.insert("log_event_dropped", null, contentValues);
        } else {
            sQLiteDatabase.execSQL(Utils.concatWithLong("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ", count, " WHERE log_source = ? AND reason = ?"), new String[]{str, Integer.toString(reason.number)});
        }
        return null;
    }

    @Override
    public Object execute() {
        UploadScheduler scheduler = (UploadScheduler) this.primary;
        // Next call time is the clock's current time plus amount; for example, 1000 plus 500 gives
        // 1500, which is then written inside a store transaction.
        long nextCallTime = scheduler.clock.getTime() + this.amount;
        EventStore store = (EventStore) scheduler.eventStore;
        transport.Logger logger = (transport.Logger) this.secondary;
        store.inTransaction(new NextCallTimeUpdate(nextCallTime, logger));
        return null;
    }

    @Override
    public void invoke(Object obj) {
        cd payload = (cd) obj;
        // Forwards primary, secondary, amount and the payload unchanged.
        vy.D((cd.a_2) this.primary, this.secondary, this.amount, payload);
    }

    @Override
    public Object then(Task task) {
        config.FetchHandler handler = (config.FetchHandler) this.primary;
        HashMap map = (HashMap) this.secondary;
        // The fetch result becomes this continuation's result, built from the completed task,
        // amount and the map.
        return handler.fetch(task, this.amount, map);
    }
}
