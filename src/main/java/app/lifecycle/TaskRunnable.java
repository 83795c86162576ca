/*
 * Packs one of thirty action codes and two operands into a single Runnable. Each constructor fixes
 * the code and stores its arguments in the two operand slots. run switches on that code, casts the
 * slots back to the types that constructor took, and performs the action on whatever thread runs
 * it. Most actions forward one object to a callback or dispatcher. The longer ones finish a
 * sign-in, start adapter initialization from a JSON config, update media timing state, issue or
 * refresh a stored app set ID, and apply measurement consent and conditional properties. The class
 * has no static fields, so instances share no state through it.
 */
package app.lifecycle;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.ads.aa0;
import com.google.android.gms.internal.ads.af1;
import com.google.android.gms.internal.ads.b80;
import com.google.android.gms.internal.ads.be2;
import com.google.android.gms.internal.ads.bi0;
import com.google.android.gms.internal.ads.ci0;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.cq;
import com.google.android.gms.internal.ads.d90;
import com.google.android.gms.internal.ads.ei1;
import com.google.android.gms.internal.ads.f3_2;
import com.google.android.gms.internal.ads.f80;
import com.google.android.gms.internal.ads.fb_2;
import com.google.android.gms.internal.ads.fw0;
import com.google.android.gms.internal.ads.fy;
import com.google.android.gms.internal.ads.g80;
import com.google.android.gms.internal.ads.gd;
import com.google.android.gms.internal.ads.gq1;
import com.google.android.gms.internal.ads.gw0;
import com.google.android.gms.internal.ads.hd;
import com.google.android.gms.internal.ads.i80;
import com.google.android.gms.internal.ads.iw0;
import com.google.android.gms.internal.ads.jp1;
import com.google.android.gms.internal.ads.jw0;
import com.google.android.gms.internal.ads.mb0;
import com.google.android.gms.internal.ads.me1;
import com.google.android.gms.internal.ads.n80;
import com.google.android.gms.internal.ads.o60;
import com.google.android.gms.internal.ads.oa0;
import com.google.android.gms.internal.ads.oq0;
import com.google.android.gms.internal.ads.ox;
import com.google.android.gms.internal.ads.qr0;
import com.google.android.gms.internal.ads.r3_2;
import com.google.android.gms.internal.ads.r80;
import com.google.android.gms.internal.ads.re1;
import com.google.android.gms.internal.ads.so;
import com.google.android.gms.internal.ads.sp0;
import com.google.android.gms.internal.ads.tc1;
import com.google.android.gms.internal.ads.td2;
import com.google.android.gms.internal.ads.tg;
import com.google.android.gms.internal.ads.to1;
import com.google.android.gms.internal.ads.u52;
import com.google.android.gms.internal.ads.ul1;
import com.google.android.gms.internal.ads.v52;
import com.google.android.gms.internal.ads.v92;
import com.google.android.gms.internal.ads.w01;
import com.google.android.gms.internal.ads.xb0;
import com.google.android.gms.internal.ads.xc2;
import com.google.android.gms.internal.ads.y80;
import com.google.android.gms.internal.ads.yb1;
import com.google.android.gms.internal.ads.yc1;
import com.google.android.gms.internal.ads.yc2;
import com.google.android.gms.internal.ads.yg0;
import com.google.android.gms.internal.ads.yz;
import com.google.android.gms.internal.ads.zg1;
import com.google.android.gms.internal.ads.zzbew;
import com.google.android.gms.internal.ads.zzbkq;
import com.google.android.gms.internal.ads.zzbtx;
import com.google.android.gms.internal.ads.zzckv;
import com.google.android.gms.internal.ads.zzcly;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzkv;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.signin.internal.zak;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import appset.AppSetIdException;
import appset.AppSetIdStore;
import appsetid.AppSetIdInfo;
import holder.ObjectHolder;
import measurement.Config;
import measurement.ConsentSettings;
import measurement.Flag;
import measurement.Flags;
import measurement.MeasurementApi;
import measurement.MeasurementBinder;
import measurement.MeasurementManager;
import tasks.TaskSource;
import wrapper.WrappedObject;

/**
 * Runs one of several deferred actions; {@link #type} selects the action and
 * {@link #first} and {@link #second} hold its two operands.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Action code from 0 to 29, fixed by the constructor used; run handles any other value in its
     * default case, which returns without effect.
     */
    public final int type;

    /**
     * Operand slot cast by run according to type. For several codes the constructor's first
     * parameter lands here, and for others in second, so the slot, not the parameter order,
     * decides the cast.
     */
    public final Object first;

    /**
     * Other operand slot; its runtime type must match the cast in the type's case, or run throws
     * ClassCastException.
     */
    public final Object second;

    @Override
    public final void run() {
        // Each case returns after its action; codes 4 and 5 leave by break and reach the end of
        // run with nothing more done.
        switch (this.type) {

            case 0:
                // The second slot holds the coordinator and the first holds its sign-in response,
                // the reverse of the constructor's parameter order.
                SignInCoordinator coordinator = (SignInCoordinator) this.second;
                zak response = (zak) this.first;

                ConnectionResult result = response.t;

                // When result.U() holds, the account result in response.u is checked next;
                // otherwise result itself is reported as the failure. Both paths end with the
                // client disconnected.
                if (result.U()) {

                    zav resolveResponse = response.u;
                    Objects.requireNonNull(resolveResponse, "null reference");
                    ConnectionResult accountResult = resolveResponse.u;

                    // If the account result fails U(), it is logged and reported, and the client
                    // is disconnected. The early return then skips the shared disconnect below, so
                    // disconnect is called once.
                    if (!accountResult.U()) {
                        String description = String.valueOf(accountResult);
                        Exception exception = new Exception();

                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description), exception);

                        ((ClientConnection) coordinator.callbacks).handleFailure(accountResult);

                        ((com.google.android.gms.common.internal.b_2) coordinator.client).disconnect();

                        return;
                    }

                    SignInCallbacks callbacks = coordinator.callbacks;

                    com.google.android.gms.common.internal.e_2 accountAccessor = resolveResponse.T();

                    Set<Scope> scopes = coordinator.scopes;

                    ClientConnection connection = (ClientConnection) callbacks;

                    Objects.requireNonNull(connection);

                    // A missing accessor or scope set is reported as a new ConnectionResult with
                    // code 4 instead of being stored on the connection.
                    if (accountAccessor == null || scopes == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());

                        connection.handleFailure(new ConnectionResult(4));
                    } else {
                        // Accessor and scopes are kept on the connection; getRemoteService is
                        // called now only if connection.ready is already set.
                        connection.accountAccessor = accountAccessor;
                        connection.scopes = scopes;

                        if (connection.ready) {
                            connection.client.getRemoteService(accountAccessor, scopes);
                        }
                    }

                } else {
                    ((ClientConnection) coordinator.callbacks).handleFailure(result);
                }

                ((com.google.android.gms.common.internal.b_2) coordinator.client).disconnect();

                return;
            case 1:
                // put may block. On interrupt, the thread's interrupt flag is set again so code
                // further up can still see it, and the item is not added.
                try {
                    ((f3_2) this.second).t.put((r3_2) this.first);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }

                return;
            case 2:
                // run has no action for type 2.
                return;
            case 3:
                // Type 3 needs loader.w to be an aa0, because its E listener and its z.k flag are
                // read from it.
                hd loaderHost = ((gd) this.second).w;

                IOException loadError = (IOException) this.first;

                aa0 adPlayer = (aa0) loaderHost;

                d90 playerEvents = adPlayer.E;

                // With no E listener the load error is dropped. Otherwise z.k picks between
                // reporting it through b as onLoadException and through e as onLoadError.
                if (playerEvents != null) {
                    if (adPlayer.z.k) {
                        playerEvents.b("onLoadException", loadError);
                    } else {
                        playerEvents.e("onLoadError", loadError);
                    }
                }

                return;
            case 4:
                break;
            case 5:

                // Entering and leaving the first operand's monitor makes this run wait until any
                // other thread holding that lock releases it; nothing is done while the lock is
                // held.
                synchronized ((fb_2) this.first) {
                    break;
                }

            case 6:
                ((so) this.first).zzm((OnInitializationCompleteListener) this.second);

                return;
            case 7:
                fy frame = (fy) this.first;
                String url = (String) this.second;

                frame.s.loadUrl(url);

                return;
            case 8:
                // A RemoteException from the remote call is logged with the #007 message and is
                // not rethrown.
                try {
                    ((yz) ((yg0) this.second).t).i(tg.d((WrappedObject) this.first));
                } catch (RemoteException e) {
                    f80.zzl("#007 Could not call remote method.", e);
                }

                return;
            case 9:
                ((i80) this.first).zza((String) this.second);

                return;
            case 10:

                zzcly player = (zzcly) this.first;
                String errorMessage = (String) this.second;

                y80 adapterListener = player.x;

                // The adapter error is passed on only when the player has an x listener, and that
                // listener must be a zzckv for the cast to succeed.
                if (adapterListener != null) {
                    ((zzckv) adapterListener).d("ExoPlayerAdapter error", errorMessage);
                }

                return;
            case 11:
                ci0 service = (ci0) this.first;
                Runnable task = (Runnable) this.second;

                Objects.requireNonNull(service);

                // If service.i.y accepts the wrapped task, nothing else runs. A false result or a
                // RemoteException falls through to ci0.j with the task's s field, so the task must
                // be a bi0.
                try {
                    if (service.i.y(new ObjectHolder<>(task))) {
                        return;
                    }
                } catch (RemoteException ignored) {
                }

                ci0.j(((bi0) task).s);

                return;
            case 12:

                ((oq0) this.first).j((qr0) this.second);

                return;
            case 13:

                jw0 initializerState = (jw0) this.first;
                ox statusCallback = (ox) this.second;

                try {
                    // A RemoteException while handing the state from a() to the callback is logged
                    // with an empty message and not rethrown.
                    statusCallback.y1(initializerState.a());
                } catch (RemoteException e) {
                    f80.zzh("", e);
                }

                return;
            case 14:

                // Type 14 reads initializer_settings.config from the JSON string. For each key it
                // registers a future, records the key with owner.l and owner.o, parses the key's
                // ad entries, creates an adapter through owner.h and runs an oa0 for it on
                // owner.j. The futures are then combined and watched on owner.i.
                gw0 initializer = (gw0) this.first;

                String configJson = (String) this.second;

                jw0 owner = initializer.s;

                try {
                    ArrayList futures = new ArrayList<>();

                    // A missing or non-object initializer_settings or config throws JSONException
                    // here. That is logged as a malformed response, and the run ends before any
                    // key is handled.
                    JSONObject config = new JSONObject(configJson).getJSONObject("initializer_settings").getJSONObject("config");

                    Iterator<String> keys = config.keys();

                    while (keys.hasNext()) {
                        String next = keys.next();

                        // Each key gets its own lock and signal, shared by the fw0 listener and
                        // the iw0 callback created below, so both work with the same objects for
                        // one key.
                        Object lock = new Object();

                        n80 signal = new n80();

                        // g80.l takes the signal, the count returned for cq.h1, TimeUnit.SECONDS
                        // and owner.k, so that count is read as seconds.
                        jp1 timeout = g80.l(signal, cm.d.c.a(cq.h1), TimeUnit.SECONDS, owner.k);

                        owner.l.b(next);
                        owner.o.t0(new b80(next, 1));

                        // One start time is read per key and passed to both fw0 and iw0, so both
                        // receive the same value.
                        long startTime = zzt.zzA().b();

                        timeout.zzc(new fw0(owner, lock, signal, next, startTime), owner.i);

                        // The future is added before the adapter is created, so a key whose
                        // adapter creation fails still counts in the combined future built after
                        // the loop.
                        futures.add(timeout);

                        iw0 callback = new iw0(owner, lock, next, startTime, signal);

                        // A key whose value is not a JSON object yields an empty ads list but
                        // still gets an adapter attempt.
                        JSONObject adapterSettings = config.optJSONObject(next);
                        ArrayList<zzbtx> ads = new ArrayList<>();

                        if (adapterSettings != null) {

                            // A malformed "data" list keeps the entries read before the error.
                            try {
                                JSONArray entries = adapterSettings.getJSONArray("data");

                                int index = 0;

                                while (index < entries.length()) {
                                    JSONObject entry = entries.getJSONObject(index);

                                    // A missing format becomes the empty string. Each data value
                                    // is copied with optString, so non-string values are stored in
                                    // string form: {"format":"banner","data":{"w":320}} gives a
                                    // zzbtx with format banner and extra w = "320".
                                    String format = entry.optString("format", "");

                                    JSONObject data = entry.optJSONObject("data");

                                    Bundle extras = new Bundle();

                                    // An entry without a data object contributes an empty Bundle.
                                    if (data != null) {

                                        Iterator<String> dataKeys = data.keys();

                                        while (dataKeys.hasNext()) {
                                            String dataKey = dataKeys.next();

                                            extras.putString(dataKey, data.optString(dataKey, ""));
                                        }
                                    }

                                    ads.add(new zzbtx(format, extras));

                                    index++;
                                }
                            } catch (JSONException ignored) {
                            }
                        }

                        // owner.e receives the key with false, an empty string and 0 before
                        // adapter creation is tried, so it is called even for keys whose creation
                        // fails.
                        owner.e(next, false, "", 0);

                        try {
                            // Adapter creation runs on the calling thread with an empty JSON
                            // object; only the oa0 work moves to owner.j.
                            yc1 adapter = owner.h.b(next, new JSONObject());

                            owner.j.execute(new oa0(owner, adapter, callback, ads, next));
                        } catch (tc1 adapterError) {
                            // A tc1 from creation is reported through the key's callback with a
                            // fixed message. If that report throws RemoteException, it is logged
                            // and the loop moves on to the next key.
                            try {
                                callback.b("Failed to create Adapter.");
                            } catch (RemoteException remoteException) {
                                f80.zzh("", remoteException);
                            }
                        }
                    }

                    // After every key is handled, all per-key futures are combined, and a to1
                    // links that combination to an o60 for the owner on executor owner.i; the to1
                    // is not kept here.
                    ul1 allFutures = ul1.zzl(futures);
                    o60 completion = new o60(owner);
                    Executor executor = owner.i;
                    new to1<>(allFutures, false, executor, completion);
                } catch (JSONException e) {

                    zze.zzb("Malformed CLD response", e);

                    return;
                }

                return;
            case 15:


                w01 configurator = (w01) this.first;
                mb0 view = (mb0) this.second;

                // A null configurator throws before view.c0 runs; c0 is called whether or not
                // settings are applied afterwards.
                Objects.requireNonNull(configurator);

                view.c0();

                xb0 viewClient = view.zzs();

                zzbkq viewSettings = configurator.d.a;

                // Settings from configurator.d.a are applied only when present and the view has a
                // client; a null client ends the run without them.
                if (viewSettings != null) {

                    if (viewClient == null) {
                        return;
                    }

                    viewClient.X(viewSettings);
                }

                return;
            case 16:


                yb1 errorTarget = (yb1) this.first;
                zzbew adError = (zzbew) this.second;

                errorTarget.v.d.d(adError);

                return;
            case 17:

                re1 requestTarget = (re1) this.first;
                me1 request = (me1) this.second;

                requestTarget.f.c.k(request);

                return;
            case 18:

                af1 messageTarget = (af1) this.first;
                String message = (String) this.second;

                messageTarget.b.zza(message);

                return;
            // destroy is called on the WebView captured when this task was built, not on whatever
            // the owner's v holds now.
            case 19:

                ((WebView) this.first).destroy();

                return;
            case 20: {

                u52 dispatcher = (u52) this.first;
                gq1 counters = (gq1) this.second;

                Objects.requireNonNull(dispatcher);

                // The empty synchronized block waits for any thread holding the counters' monitor.
                // By the Java memory model, writes made under that monitor are then visible before
                // o reads the counters.
                synchronized (counters) {
                }

                v52 listener = dispatcher.b;

                int ignored = ei1.a;

                listener.o(counters);

                return;
            }
            case 21: {

                u52 dispatcher = (u52) this.first;
                // Type 21 hands the exception to the dispatcher's b listener without taking any
                // lock, unlike type 20.
                Exception failure = (Exception) this.second;

                v52 listener = dispatcher.b;

                int ignored = ei1.a;

                listener.h(failure);

                return;
            }

            case 22:

                v92 receiver = (v92) this.first;
                be2 update = (be2) this.second;

                // When G is null the update itself is kept as N. Otherwise N becomes a td2 built
                // from the constant -9223372036854775807L and 0, while O below still comes from
                // the update.
                receiver.N = receiver.G == null ? update : new td2(-9223372036854775807L, 0L);

                receiver.O = update.zze();

                boolean unsetDuration = false;

                // P is set only when U is -1 and the update's zze() equals that same constant, and
                // Q then becomes 7, else 1. Example: U = -1 with zze() = -9223372036854775807L
                // gives P true and Q 7; U = 5000 gives P false and Q 1.
                if (receiver.U == -1L) {
                    if (update.zze() == -9223372036854775807L) {
                        unsetDuration = true;
                    }
                }

                receiver.P = unsetDuration;

                receiver.Q = unsetDuration ? 7 : 1;

                // x.r receives O, the update's zzh and P only after N, O, P and Q are all set; r
                // runs afterwards only while K is false.
                receiver.x.r(receiver.O, update.zzh(), receiver.P);

                if (!receiver.K) {
                    receiver.r();
                }

                return;
            case 23: {

                xc2 dispatcher = (xc2) this.first;
                gq1 counters = (gq1) this.second;

                Objects.requireNonNull(dispatcher);

                // As in type 20, the empty block waits on the counters' monitor so that q sees
                // writes made under it.
                synchronized (counters) {
                }

                yc2 listener = dispatcher.b;

                int ignored = ei1.a;

                listener.q(counters);

                return;
            }
            case 24: {
                xc2 dispatcher = (xc2) this.first;
                String name = (String) this.second;

                yc2 listener = dispatcher.b;

                int ignored = ei1.a;

                listener.C(name);

                return;
            }
            case 25:

                // Type 25 completes the task with an app set ID: the stored one when present and
                // not past store.expiryTime, otherwise a fresh random UUID that is written first.
                AppSetIdStore store = (AppSetIdStore) this.first;
                TaskSource source = (TaskSource) this.second;

                SharedPreferences preferences = AppSetIdStore.preferences(store.context);

                String appSetId = preferences.getString("app_set_id", null);

                long expiry = store.expiryTime();

                // Example: an expiry of 1000 and a current time of 1500 discard the stored ID even
                // though it exists; a missing ID is replaced whatever the expiry.
                if (appSetId == null || System.currentTimeMillis() > expiry) {
                    appSetId = UUID.randomUUID().toString();

                    try {
                        Context context = store.context;
                        // commit writes synchronously and returns whether it succeeded. The ID is
                        // written before touch and before its creation time, so a later failure
                        // leaves the new ID stored while the task fails.
                        boolean commit = AppSetIdStore.preferences(context).edit().putString("app_set_id", appSetId).commit();
                        if (commit) {

                            AppSetIdStore.touch(context);

                            Context creationContext = store.context;

                            // A failed write of the creation time throws, so the task ends with an
                            // exception instead of a result.
                            if (!AppSetIdStore.preferences(creationContext).edit().putLong("app_set_id_creation_time", System.currentTimeMillis()).commit()) {

                                String creationDetail = "Failed to store app set ID creation time for App ".concat(String.valueOf(creationContext.getPackageName()));
                                throw new AppSetIdException("Failed to store the app set ID creation time.");
                            }

                        } else {
                            String detail = "Failed to store app set ID generated for App ".concat(String.valueOf(context.getPackageName()));
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                    } catch (AppSetIdException e) {
                        // Any AppSetIdException ends the task with that exception and skips
                        // setResult, so the task gets one outcome.
                        source.task.setException(e);
                        return;
                    }

                } else {

                    try {
                        // A valid stored ID is only touched, not rewritten; a failed touch fails
                        // the task.
                        AppSetIdStore.touch(store.context);
                    } catch (AppSetIdException e) {
                        source.task.setException(e);
                        return;
                    }

                }

                // Reached only on success, with either the stored ID or the new one.
                AppSetIdInfo info = new AppSetIdInfo(appSetId, 1);

                source.task.setResult(info);

                return;

            case 26:

                ((MeasurementBinder) this.second).manager.ensureRunning();

                // ensureRunning is called on the binder's manager first. If property.u.T() is null
                // the conditional property is removed, otherwise it is applied. Either way
                // property.s must be non-null, and nothing happens when findApp finds no app.
                if (((zzab) this.first).u.T() == null) {

                    MeasurementManager manager = ((MeasurementBinder) this.second).manager;

                    zzab property = (zzab) this.first;

                    Objects.requireNonNull(manager);

                    String appId = property.s;

                    Objects.requireNonNull(appId, "null reference");

                    zzp app = manager.findApp(appId);

                    if (app != null) {
                        manager.removeConditional(property, app);
                    }
                } else {


                    MeasurementManager manager = ((MeasurementBinder) this.second).manager;

                    zzab property = (zzab) this.first;

                    Objects.requireNonNull(manager);

                    String appId = property.s;

                    Objects.requireNonNull(appId, "null reference");

                    zzp app = manager.findApp(appId);

                    if (app != null) {
                        manager.applyConditional(property, app);
                    }
                }

                return;
            case 27:
                ((MeasurementBinder) this.second).manager.ensureRunning();

                MeasurementManager consentManager = ((MeasurementBinder) this.second).manager;

                zzp appInfo = (zzp) this.first;

                // Thread and readiness checks run before any consent state is read or written.
                consentManager.scheduler().checkThread();
                consentManager.checkReady();

                com.google.android.gms.common.internal.g_2.e(appInfo.s);

                ConsentSettings consent = ConsentSettings.parse(appInfo.N);
                // The previous consent is read before storeConsent, so differsFrom compares the
                // new value against the old one.
                ConsentSettings previousConsent = consentManager.consentFor(appInfo.s);

                consentManager.logger().debug.reportWith("Setting consent, package, consent", appInfo.s, consent);

                consentManager.storeConsent(appInfo.s, consent);

                // updateApp runs only when the parsed consent differs from the previous one; equal
                // consent is stored again without it.
                if (consent.differsFrom(previousConsent)) {
                    consentManager.updateApp(appInfo);
                }

                return;
            case 28:

                MeasurementApi api = (MeasurementApi) this.second;
                Bundle bundle = (Bundle) this.first;

                // Thread and readiness are verified before the bundle is checked for null or read.
                api.verifyThread();
                api.verifyReady();

                Objects.requireNonNull(bundle, "null reference");

                com.google.android.gms.common.internal.g_2.e(bundle.getString("name"));

                // With measurement disabled, only a debug message is logged and nothing is
                // cleared.
                if (!api.service.isMeasurementEnabled()) {
                    api.service.messages().debug.report("Conditional property not cleared since app measurement is disabled");
                    return;
                }

                Config measurementConfig = api.service.config;
                Flag<Boolean> originFlag = Flags.blankOrigin;

                // When Flags.blankOrigin is enabled, the attribute gets "" as its last argument,
                // and the origin passed to the event and the property is "" instead of the
                // bundle's origin. Otherwise null and the bundle's origin are used. The flag is
                // checked again at each use.
                zzkv attribute = measurementConfig.isEnabled(null, originFlag) ? new zzkv(bundle.getString("name"), 0L, null, "") : new zzkv(bundle.getString("name"), 0L, null, null);

                zzat expiredEvent;

                // An IllegalArgumentException from createEvent ends the run without clearing
                // anything.
                try {
                    expiredEvent = api.service.utils().createEvent(bundle.getString("app_id"), bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), api.service.config.isEnabled(null, originFlag) ? "" : bundle.getString("origin"), bundle.getLong("creation_timestamp"), true, true);
                } catch (IllegalArgumentException e) {
                    return;
                }

                zzab conditionalProperty;

                // The property is rebuilt from the bundle's fields and the event just created, and
                // only then passed to storage to be cleared.
                conditionalProperty = new zzab(bundle.getString("app_id"), api.service.config.isEnabled(null, originFlag) ? "" : bundle.getString("origin"), attribute, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);

                api.service.storage().clearConditional(conditionalProperty);

                return;
            case 29:

                // The reference's monitor is held while setting and notifying, as notify requires,
                // so a thread waiting on the same reference wakes after the value is set.
                synchronized ((AtomicReference) this.first) {

                    // notify sits in finally, so a waiter is woken even when getSetting throws;
                    // the reference then keeps its previous value.
                    try {

                        ((AtomicReference) this.first).set(((MeasurementApi) this.second).service.config.getSetting(((MeasurementApi) this.second).service.identity().appId(), Flags.settingFlag));
                    } finally {
                        ((AtomicReference) this.first).notify();
                    }
                }

                return;
            // Codes outside 0 to 29 do nothing.
            default:
                return;
        }
    }

    /**
     * Types 0 to 5, 8 and 26 to 29 store their first parameter in second and their second
     * parameter in first. run's casts follow the slots, so swapping an assignment breaks that
     * type.
     */
    public TaskRunnable(f3_2 queueOwner, r3_2 item) {
        this.type = 1;
        this.second = queueOwner;
        this.first = item;
    }

    public TaskRunnable(gd loader, IOException exception) {
        this.type = 3;
        this.second = loader;
        this.first = exception;
    }

    public TaskRunnable(so initializer, OnInitializationCompleteListener listener) {
        this.type = 6;
        this.first = initializer;
        this.second = listener;
    }

    public TaskRunnable(fy frame, String url) {
        this.type = 7;
        this.first = frame;
        this.second = url;
    }

    public TaskRunnable(i80 target, String message) {
        this.type = 9;
        this.first = target;
        this.second = message;
    }

    /**
     * run has no action for type 2, so owner and value are only stored.
     */
    public TaskRunnable(r80 owner, String value) {
        this.type = 2;
        this.second = owner;
        this.first = value;
    }

    public TaskRunnable(zzcly player, String error) {
        this.type = 10;
        this.first = player;
        this.second = error;
    }

    public TaskRunnable(yg0 adapter, WrappedObject wrapped) {
        this.type = 8;
        this.second = adapter;
        this.first = wrapped;
    }

    public TaskRunnable(ci0 service, Runnable task) {
        this.type = 11;
        this.first = service;
        this.second = task;
    }

    /**
     * For type 5, run only enters and leaves the monitor of the fb_2 operand; the sp0 owner is
     * stored in second.
     */
    public TaskRunnable(sp0 owner, fb_2 lock) {
        this.type = 5;
        this.second = owner;
        this.first = lock;
    }

    public TaskRunnable(sp0 owner, String value) {
        this.type = 4;
        this.second = owner;
        this.first = value;
    }

    public TaskRunnable(oq0 target, qr0 value) {
        this.type = 12;
        this.first = target;
        this.second = value;
    }

    public TaskRunnable(gw0 initializer, String response) {
        this.type = 14;
        this.first = initializer;
        this.second = response;
    }

    public TaskRunnable(jw0 initializer, ox callback) {
        this.type = 13;
        this.first = initializer;
        this.second = callback;
    }

    public TaskRunnable(w01 configurator, mb0 view) {
        this.type = 15;
        this.first = configurator;
        this.second = view;
    }

    public TaskRunnable(yb1 target, zzbew error) {
        this.type = 16;
        this.first = target;
        this.second = error;
    }

    public TaskRunnable(re1 target, me1 request) {
        this.type = 17;
        this.first = target;
        this.second = request;
    }

    public TaskRunnable(af1 target, String message) {
        this.type = 18;
        this.first = target;
        this.second = message;
    }

    /**
     * v is read now, so the WebView destroyed later is the one the owner held at construction; the
     * owner itself sits in second.
     */
    public TaskRunnable(zg1 webViewOwner) {
        this.type = 19;
        this.second = webViewOwner;
        this.first = webViewOwner.v;
    }

    public TaskRunnable(u52 dispatcher, gq1 counters) {
        this.type = 20;
        this.first = dispatcher;
        this.second = counters;
    }

    public TaskRunnable(u52 dispatcher, Exception exception) {
        this.type = 21;
        this.first = dispatcher;
        this.second = exception;
    }

    public TaskRunnable(v92 receiver, be2 update) {
        this.type = 22;
        this.first = receiver;
        this.second = update;
    }

    public TaskRunnable(xc2 dispatcher, gq1 counters) {
        this.type = 23;
        this.first = dispatcher;
        this.second = counters;
    }

    public TaskRunnable(xc2 dispatcher, String name) {
        this.type = 24;
        this.first = dispatcher;
        this.second = name;
    }

    /**
     * Type 25 keeps store and source in parameter order; source.task later receives either the ID
     * result or the exception.
     */
    public TaskRunnable(AppSetIdStore store, TaskSource source) {
        this.type = 25;
        this.first = store;
        this.second = source;
    }

    public TaskRunnable(MeasurementBinder binder, zzab property) {
        this.type = 26;
        this.second = binder;
        this.first = property;
    }

    public TaskRunnable(MeasurementBinder binder, zzp app) {
        this.type = 27;
        this.second = binder;
        this.first = app;
    }

    public TaskRunnable(MeasurementApi api, Bundle bundle) {
        this.type = 28;
        this.second = api;
        this.first = bundle;
    }

    /**
     * The reference serves type 29 as both the lock that is notified and the holder of the
     * setting's value.
     */
    public TaskRunnable(MeasurementApi api, AtomicReference reference) {
        this.type = 29;
        this.second = api;
        this.first = reference;
    }

    public TaskRunnable(SignInCoordinator coordinator, zak response) {
        this.type = 0;
        this.second = coordinator;
        this.first = response;
    }
}
