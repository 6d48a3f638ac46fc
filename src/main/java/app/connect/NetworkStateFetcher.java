package app.connect;

import analytics.Analytics;

import collections.EmptyMap;
import collections.Maps;

import continuation.Continuation2;

import core.AdLogTag;
import core.CountryEntry;
import core.ReferrerResult;

import app.coroutines.impl.CoroutineState;

import functions.SuspendLambda2;

import http.HttpClient;
import http.HttpResponse;
import http.ResponseBody;

import httpcall.HttpCall;

import json.JsonFormat;

import lambdas.SuspendLambdaBase;

import logging.AppLog;

import mappers.MapperDispatch;

import node.NodeInfo;

import request.Request;

import requestbuild.RequestBuilder;

import scope.CoroutineScope;

import sequences.MappedSequence;
import sequences.Sequences;
import sequences.StringSequence;

import serializers.LongSerializer;
import serializers.MapSerializer;
import serializers.StringSerializer;

import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.gms.internal.measurement.k2_2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class NetworkStateFetcher extends SuspendLambdaBase implements SuspendLambda2 {
    public final NetworkStateViewModel owner;
    public Object value;

    public NetworkStateFetcher(NetworkStateViewModel networkStateViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = networkStateViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        NetworkStateFetcher networkStateFetcher = new NetworkStateFetcher(this.owner, continuation2);
        networkStateFetcher.value = obj;
        return networkStateFetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NetworkStateFetcher) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        NetworkStateViewModel networkStateViewModel = this.owner;
        String responseText = "";
        CoroutineState access$getCOROUTINE_SUSPENDED$p = CoroutineState.COROUTINE_SUSPENDED;
        N1_2.A(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        long currentTimeMillis = System.currentTimeMillis();
        Object outcome;
        try {
            networkStateViewModel.timingListener.dnsDurationMs = -1;
            networkStateViewModel.timingListener.connectDurationMs = -1;
            networkStateViewModel.timingListener.tlsDurationMs = -1;
            networkStateViewModel.timingListener.requestDurationMs = -1;
            networkStateViewModel.timingListener.dnsStartTime = 0;
            networkStateViewModel.timingListener.connectStartTime = 0;
            networkStateViewModel.timingListener.tlsStartTime = 0;
            networkStateViewModel.timingListener.requestStartTime = 0;
            HttpClient client = (HttpClient) networkStateViewModel.networkState.getValue();
            RequestBuilder builder = new RequestBuilder(10);
            builder.url("https://www.cloudflare.com/cdn-cgi/trace");
            Request request = new Request(builder);
            client.getClass();
            HttpResponse response = new HttpCall(client, request).execute();
            if (response.successful) {
                ResponseBody body = response.body;
                if (body == null) {
                    outcome = null;
                } else {
                    try {
                        String text = body.source().readText();
                        AdLogTag adLogTag = AppLog.instance;
                        if (AppLog.isDebugEnabled()) {
                            AppLog.debug(networkStateViewModel.sourceName, "=== net state ===");
                            AppLog.debug(networkStateViewModel.sourceName, text);
                            AppLog.debug(networkStateViewModel.sourceName, "=== net state ===");
                        }
                        responseText = text;
                    } catch (Throwable th) {
                        k2_2.i(body, th);
                        throw th;
                    }
                    k2_2.i(body, null);
                    outcome = Unit.INSTANCE;
                }
            } else {
                try {
                    response.close();
                } catch (Throwable th2) {
                    N1_2.i(th2);
                }
                AdLogTag adLogTag2 = AppLog.instance;
                AppLog.error(networkStateViewModel.sourceName, "failed to get network state: " + response.code, null);
                outcome = Unit.INSTANCE;
            }
        } catch (Throwable th3) {
            outcome = N1_2.i(th3);
        }
        Throwable failure = ReferrerResult.exceptionOf(outcome);
        if (failure != null) {
            AdLogTag adLogTag3 = AppLog.instance;
            AppLog.error(networkStateViewModel.sourceName, "failed to get network state: " + failure.getMessage(), null);
        }
        long dnsDuration = networkStateViewModel.timingListener.dnsDurationMs;
        long connectDuration = networkStateViewModel.timingListener.connectDurationMs;
        long tlsDuration = networkStateViewModel.timingListener.tlsDurationMs;
        long requestDuration = networkStateViewModel.timingListener.requestDurationMs;
        AdLogTag adLogTag4 = AppLog.instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        NetworkTimingListener timing = networkStateViewModel.timingListener;
        Map costs = new LinkedHashMap<>();
        costs.put("", timing.dnsDurationMs);
        costs.put("", timing.connectDurationMs);
        costs.put("", timing.tlsDurationMs);
        costs.put("", timing.requestDurationMs);
        JsonFormat format = JsonFormat.DEFAULT;
        String costText = "get network cost: " + elapsed + "" + format.encode(new MapSerializer(StringSerializer.INSTANCE, LongSerializer.INSTANCE, 1), costs);
        String access$getSourceName$p = networkStateViewModel.sourceName;
        AppLog.debug(access$getSourceName$p, costText);
        NodeInfo nodeInfo;
        if (responseText.length() == 0) {
            nodeInfo = new NodeInfo("", "", "");
        } else {
            // turn the response text into a key/value map
            MappedSequence entries = Sequences.map(new StringSequence(2, responseText), new MapperDispatch(17));
            Map fields = new LinkedHashMap<>();
            for (Iterator iterator = entries.source.iterator(); iterator.hasNext();) {
                CountryEntry entry = (CountryEntry) entries.transform.invoke(iterator.next());
                fields.put(entry.first, entry.second);
            }
            int size = fields.size();
            if (size != 0) {
                if (size == 1) {
                    fields = Maps.toSingletonMap(fields);
                }
            } else {
                fields = EmptyMap.INSTANCE;
            }
            String whatValue = (String) fields.get("");
            String coloValue = (String) fields.get("colo");
            String lineValue = (String) fields.get("");
            nodeInfo = new NodeInfo(whatValue == null ? "" : whatValue, coloValue == null ? "" : coloValue, lineValue != null ? lineValue : "");
        }
        AdLogTag adLogTag5 = AppLog.instance;
        AppLog.debug(access$getSourceName$p, "get network state: " + nodeInfo.line + ", " + nodeInfo.colo);
        AdLogTag adLogTag6 = Analytics.instance;
        Analytics.logEvent("conn_res", Maps.mapOf(new CountryEntry("what", nodeInfo.what), new CountryEntry("from", nodeInfo.line), new CountryEntry("colo", nodeInfo.colo), new CountryEntry("", Long.valueOf(dnsDuration)), new CountryEntry("", Long.valueOf(connectDuration)), new CountryEntry("", Long.valueOf(tlsDuration)), new CountryEntry("", Long.valueOf(requestDuration))));
        return nodeInfo;
    }
}
