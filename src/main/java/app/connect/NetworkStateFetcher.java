/*
 * Fetches a trace URL over HTTP, times the request phases and parses the plain-text reply into a
 * NodeInfo built from its ip, colo and loc entries. The owner view model supplies the OkHttp
 * client, the URL, the log source name and a timing listener. The listener's fields are reset
 * before the call and read after it. The request is made with the blocking execute() inside
 * invokeSuspend, so this lambda must be run off the main thread. Request failures are logged
 * rather than thrown and leave the fields empty. One analytics event with the node fields and
 * phase timings is logged on every path that reaches the end.
 */
package app.connect;

import app.analytics.Analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.function.SuspendLambda2;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import app.logging.AppLog;

import node.NodeInfo;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.LongCompanionObject;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class NetworkStateFetcher extends SuspendLambda implements SuspendLambda2 {
    public final NetworkStateViewModel owner;
    public Object value;

    public NetworkStateFetcher(NetworkStateViewModel networkStateViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.owner = networkStateViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        NetworkStateFetcher networkStateFetcher = new NetworkStateFetcher(this.owner, continuation2);
        networkStateFetcher.value = obj;
        return networkStateFetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NetworkStateFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        NetworkStateViewModel networkStateViewModel = this.owner;
        // Stays empty unless a successful response with a body is read; an empty value later
        // selects the all-empty NodeInfo.
        String responseText = "";
        Object access$getCOROUTINE_SUSPENDED$p = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        // Start of the total elapsed time logged after the call, which covers the whole attempt,
        // failures included.
        long currentTimeMillis = System.currentTimeMillis();
        Object outcome;
        try {
            // Durations are reset to -1 and start times to 0 before every request. A phase the
            // listener does not report therefore shows up as -1 in the log and the analytics event
            // instead of a value left over from the previous call.
            networkStateViewModel.timingListener.dnsDurationMs = -1;
            networkStateViewModel.timingListener.connectDurationMs = -1;
            networkStateViewModel.timingListener.tlsDurationMs = -1;
            networkStateViewModel.timingListener.requestDurationMs = -1;
            networkStateViewModel.timingListener.dnsStartMs = 0;
            networkStateViewModel.timingListener.connectStartMs = 0;
            networkStateViewModel.timingListener.tlsStartMs = 0;
            networkStateViewModel.timingListener.requestStartMs = 0;
            // The networkState flow must hold an OkHttpClient, or this cast throws inside the try
            // and is recorded as a failure.
            OkHttpClient client = (OkHttpClient) networkStateViewModel.networkState.getValue();
            Request.Builder builder = new Request.Builder();
            builder.url(networkStateViewModel.traceUrl());
            Request request = builder.build();
            // Dereferences client, so a null client throws here, inside the try, and is recorded
            // as a failure.
            client.getClass();
            // Blocks the current thread until the response headers arrive or the call fails.
            Response response = client.newCall(request).execute();
            // isSuccessful covers status codes 200 to 299; anything else takes the else branch and
            // is logged with its code.
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                // A null body sets outcome to null rather than a failure, so no error is logged
                // and responseText stays empty.
                if (body == null) {
                    outcome = null;
                } else {
                    try {
                        String text = body.string();
                        AppLog adLogTag = AppLog.instance;
                        if (AppLog.isDebugEnabled()) {
                            AppLog.debug(networkStateViewModel.sourceName, "=== net state ===");
                            AppLog.debug(networkStateViewModel.sourceName, text);
                            AppLog.debug(networkStateViewModel.sourceName, "=== net state ===");
                        }
                        responseText = text;
                    } catch (Throwable th) {
                        // Closes the body, keeping any close error as suppressed, and rethrows;
                        // the outer catch turns the rethrown error into a failure result.
                        CloseableKt.closeFinally(body, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(body, null);
                    outcome = Unit.INSTANCE;
                }
            } else {
                // An exception from close is wrapped and discarded, so the status-code error below
                // is still logged.
                try {
                    response.close();
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }
                AppLog adLogTag2 = AppLog.instance;
                AppLog.error(networkStateViewModel.sourceName, "failed to get network state: " + response.code(), null);
                outcome = Unit.INSTANCE;
            }
        } catch (Throwable th3) {
            outcome = ResultKt.createFailure(th3);
        }
        // Only the outer catch produces a Result.Failure; Unit and null outcomes skip this error
        // log.
        Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (failure != null) {
            AppLog adLogTag3 = AppLog.instance;
            AppLog.error(networkStateViewModel.sourceName, "failed to get network state: " + failure.getMessage(), null);
        }
        // These locals feed the analytics event; the cost map below reads the listener fields
        // again.
        long dnsDuration = networkStateViewModel.timingListener.dnsDurationMs;
        long connectDuration = networkStateViewModel.timingListener.connectDurationMs;
        long tlsDuration = networkStateViewModel.timingListener.tlsDurationMs;
        long requestDuration = networkStateViewModel.timingListener.requestDurationMs;
        AppLog adLogTag4 = AppLog.instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        NetworkTimingListener timing = networkStateViewModel.timingListener;
        // A LinkedHashMap keeps the dns, connect, tls, request order in the JSON. For example, an
        // elapsed time of 140 gives "get network cost: 140,
        // {"dns":12,"connect":30,"tls":-1,"request":45}".
        Map costs = new LinkedHashMap<>();
        costs.put("dns", timing.dnsDurationMs);
        costs.put("connect", timing.connectDurationMs);
        costs.put("tls", timing.tlsDurationMs);
        costs.put("request", timing.requestDurationMs);
        Json format = Json.Default;
        String costText = "get network cost: " + elapsed + ", " + format.encodeToString((kotlinx.serialization.KSerializer) BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE)), costs);
        String access$getSourceName$p = networkStateViewModel.sourceName;
        AppLog.debug(access$getSourceName$p, costText);
        NodeInfo nodeInfo;
        if (responseText.length() == 0) {
            nodeInfo = new NodeInfo("", "", "");
        } else {
            // turn the response text into a key/value map
            Iterable<String> entries = StringsKt.lines(responseText);
            Map fields = new LinkedHashMap<>();
            for (Iterator<String> iterator = entries.iterator(); iterator.hasNext();) {
                String traceLine = iterator.next();
                // Splits at the first '='. "colo=ABC" gives ("colo", "ABC"), "a=b=c" gives ("a",
                // "b=c"), and a line without '=' becomes the key with an empty value. A later
                // duplicate key overwrites an earlier one.
                Pair entry = new Pair(StringsKt.substringBefore(traceLine, '=', traceLine), StringsKt.substringAfter(traceLine, '=', ""));
                fields.put(entry.getFirst(), entry.getSecond());
            }
            // Size 0 swaps in an empty map and size 1 a copy made by toMap; larger maps are used
            // as built, and the lookups below behave the same in every case.
            int size = fields.size();
            if (size != 0) {
                if (size == 1) {
                    fields = MapsKt.toMap(fields);
                }
            } else {
                fields = MapsKt.emptyMap();
            }
            // A missing key falls back to an empty string, so NodeInfo never receives null here.
            String whatValue = (String) fields.get("ip");
            String coloValue = (String) fields.get("colo");
            String lineValue = (String) fields.get("loc");
            nodeInfo = new NodeInfo(whatValue == null ? "" : whatValue, coloValue == null ? "" : coloValue, lineValue != null ? lineValue : "");
        }
        AppLog adLogTag5 = AppLog.instance;
        AppLog.debug(access$getSourceName$p, "get network state: " + nodeInfo.line + ", " + nodeInfo.colo);
        Analytics adLogTag6 = Analytics.instance;
        // Sent even when the fetch failed; the node fields are then empty and any unreported phase
        // carries -1.
        Analytics.logEvent("conn_res", MapsKt.mapOf(new Pair("what", nodeInfo.what), new Pair("from", nodeInfo.line), new Pair("colo", nodeInfo.colo), new Pair("dns", Long.valueOf(dnsDuration)), new Pair("connect", Long.valueOf(connectDuration)), new Pair("tls", Long.valueOf(tlsDuration)), new Pair("request", Long.valueOf(requestDuration))));
        // No suspension point exists, so the lambda completes with this value on its first
        // invokeSuspend call.
        return nodeInfo;
    }
}
