/*
 * Robolectric tests for the bundled library pieces, each driven directly, with no service or UI
 * around it. The binder tests build or forward raw Parcels so that every argument passes through
 * the Stub's unmarshalling. VideoModel is written to a parcel and read back through CREATOR.
 * SnackbarManager is given a record by hand, and its handler's timeout is stepped with the paused
 * main looper.
 */
package e.e.b.a.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.unity.mediation.vaefr.VideoModel;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;
import androidx.browser.customtabs.CustomTabsServiceImpl;
import app.os.result.IResultReceiver;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bundled library parts: binder transactions, VideoModel parcelling and the snackbar timeout. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void resultTransactionReachesSend() throws RemoteException {
        List<Object> got = new ArrayList<>();
        IResultReceiver.Stub receiver = new IResultReceiver.Stub() {
            @Override
            public void send(int resultCode, Bundle resultData) {
                got.add(resultCode);
                got.add(resultData == null ? null : resultData.getString("k"));
            }
        };
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // One parcel holds two transactions read one after the other: each has the interface
        // token, the result code, then a flag (1 means a Bundle follows, 0 means null).
        Parcel data = Parcel.obtain();
        // The Stub accepts this descriptor string in the token, as the true results below show.
        data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
        data.writeInt(7);
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
        data.writeInt(3);
        data.writeInt(0);
        // Rewinds so the first onTransact reads from the start; the second call goes on from where
        // the first one stopped.
        data.setDataPosition(0);
        // Transaction code 1 reaches send: the first call gives 7 and the bundle's "v", the second
        // gives 3 and a null bundle.
        assertTrue(receiver.onTransact(1, data, Parcel.obtain(), 0));
        assertTrue(receiver.onTransact(1, data, Parcel.obtain(), 0));
        assertEquals(List.of(7, "v", 3), got.subList(0, 3));
        assertNull(got.get(3));
    }

    @Test
    public void customTabsProxyWritesWhatStubReads() throws RemoteException {
        Uri page = Uri.parse("content://local/page");
        // Each method answers from its arguments, so a true result through the proxy shows the
        // argument arrived intact after marshalling.
        CustomTabsServiceImpl impl = new CustomTabsServiceImpl() {
            public boolean warmup(long flags) { return flags > 0; }
            public boolean newSession(ICustomTabsCallback callback) { return callback == null; }
            public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri uri, Bundle bundle, List<Bundle> list) {
                // With no Uri the check is that the bundle and the list both arrive as null rather
                // than empty.
                if (uri == null) {
                    return bundle == null && list == null;
                }
                return uri.equals(page) && "v".equals(bundle.getString("k")) && list.size() == 1 && list.get(0).getInt("n") == 3;
            }
            public Bundle extraCommand(String name, Bundle args) { return null; }
            public boolean updateVisuals(ICustomTabsCallback c, Bundle b) { return false; }
            public boolean requestPostMessageChannel(ICustomTabsCallback c, Uri u) { return false; }
            public int postMessage(ICustomTabsCallback c, String m, Bundle b) { return 0; }
            public boolean validateRelationship(ICustomTabsCallback c, int r, Uri u, Bundle b) { return false; }
        };
        // A binder with no local interface makes asInterface build the Proxy.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Parcels are handed straight to the Stub, standing in for a cross-process call.
                return impl.onTransact(code, data, reply, flags);
            }
        };
        ICustomTabsService proxy = ICustomTabsService.Stub.asInterface(remote);
        // A different object means asInterface wrapped the binder in a Proxy instead of returning
        // the implementation.
        assertNotSame(impl, proxy);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        Bundle item = new Bundle();
        item.putInt("n", 3);
        assertTrue(proxy.mayLaunchUrl(null, page, bundle, Collections.singletonList(item)));
        assertTrue(proxy.mayLaunchUrl(null, null, null, null));
        // True only if the null callback arrives as null; warmup(5) is true because 5 is greater
        // than 0.
        assertTrue(proxy.newSession(null));
        assertTrue(proxy.warmup(5));
    }

    @Test
    public void videoModelSurvivesParcel() {
        VideoModel model = new VideoModel();
        // The field values are all different, so any swap between fields on read-back would fail
        // the comparison.
        model.setName("http://localhost/img.png");
        model.setPath("clip.mp4");
        model.setThumbnail("http://localhost/clip.mp4");
        model.setType(1);
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        VideoModel copy = VideoModel.CREATOR.createFromParcel(parcel);
        assertEquals(List.of(model.name, model.path, model.thumbnail, 1), List.of(copy.name, copy.path, copy.thumbnail, copy.type));
    }

    @Test
    public void snackbarTimeoutPausesResumesAndIgnoresStaleRecords() {
        List<Integer> events = new ArrayList<>();
        SnackbarManager.DismissCallback callback = events::add;
        SnackbarManager manager = new SnackbarManager();
        SnackbarManager.SnackbarRecord record = new SnackbarManager.SnackbarRecord();
        record.callback = new WeakReference<>(callback);
        // This record, with duration -1 and already paused, is made current by hand, as if a
        // snackbar were showing.
        record.duration = -1;
        record.paused = true;
        manager.currentSnackbar = record;

        manager.resume(callback);
        // A pause right after the resume takes the timeout away again, so five idle seconds
        // dismiss nothing.
        manager.pause(callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(events.isEmpty());

        manager.resume(callback);
        // After a resume, duration -1 times out at 1500 ms: nothing has happened at 1499 ms, and
        // one more millisecond delivers dismiss event 2 to the callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of(2), events);

        SnackbarManager.SnackbarRecord stale = new SnackbarManager.SnackbarRecord();
        stale.callback = new WeakReference<>(callback);
        // A message 0 that carries a record other than the current one is ignored, so no second
        // event arrives.
        manager.handler.sendMessage(manager.handler.obtainMessage(0, stale));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(2), events);
    }
}
