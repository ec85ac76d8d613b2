/*
 * Wraps one target object and serves several unrelated roles depending on how it was built. It can
 * act as a Glide transcoder from Bitmap to BitmapDrawable over Resources, check that Conceal's
 * native crypto libraries load, or serve as an RxJava event bus from which typed streams are
 * queried. The shared instance from getInstance is built with type 0 and so holds the
 * EventSubject, which ApiHelper posts a LogoutEvent to. Each method casts target to the type it
 * needs, so a method works only on an instance whose constructor stored that type.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.ArrayDeque;

import bus.EventSubject;
import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeFilter;
import rx.internal.operators.OperatorCast;
import rx.internal.util.InternalObservableUtils;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class DataProvider implements ResourceTranscoder<Bitmap, BitmapDrawable>, p4.f_2, r8.b_2 {

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile DataProvider instance;
    /**
     * Holds Resources, a Crypto, the event bus, an ArrayDeque, a Context, a TimeWheelLayout or the
     * other constructor's argument, depending on which constructor ran.
     */
    public Object target;
    /** The app's event bus; the same object as target on the shared instance. */
    public EventSubject bus;

    public static DataProvider getInstance() {
        if (instance == null) {
            synchronized (DataProvider.class) {
                if (instance == null) {
                    // Built with 0, so the shared instance always holds the bus target, never
                    // the ArrayDeque.
                    instance = new DataProvider(0);
                }
            }
        }
        return instance;
    }

    public DataProvider(h2.b_2 minuteStep) {
        this.target = minuteStep;
    }

    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> bitmap, Options options) {
        // Wraps the bitmap lazily with the stored Resources; target must be the Resources set by
        // the Resources constructor.
        return LazyBitmapDrawableResource.obtain((Resources) this.target, bitmap);
    }

    /**
     * The library load runs while holding the library object, and a failed load throws
     * CryptoInitializationException. That exception, or any other Throwable including a failed
     * cast, is swallowed and gives false.
     */
    public boolean isReady() {
        Crypto crypto = (Crypto) this.target;
        boolean available = false;
        try {
            SystemNativeCryptoLibrary lock = (SystemNativeCryptoLibrary) crypto.mNativeCryptoLibrary;
            synchronized (lock) {
                if (!lock.loadLibraries()) {
                    throw new CryptoInitializationException(lock.mLinkError);
                }
                available = true;
            }
        } catch (Throwable notAvailable) {
        }
        return available;
    }

    /**
     * Builds a stream from the bus that lets through only events that are instances of classOfT
     * and casts them, so createQuery(LogoutEvent.class) sees only logout events.
     */
    public <T> Observable<T> createQuery(Class<T> classOfT) {
        Subject subject = (Subject) this.target;
        Func1 filter = InternalObservableUtils.isInstanceOf(classOfT);
        Observable events = Observable.unsafeCreate(new OnSubscribeFilter<>(subject, filter));
        OperatorCast castOperator = new OperatorCast<>(classOfT);
        return events.lift(castOperator);
    }

    public DataProvider(int type) {
        // Any type other than 1 creates the event bus and sets both target and bus; type 1 stores
        // an empty ArrayDeque and leaves bus null.
        if (type != 1) {
            this.target = this.bus = new EventSubject(PublishSubject.create());
            return;
        }
        this.target = new ArrayDeque<>();
    }

    /**
     * Type 8 keeps the context itself. Any other type builds a 256-bit Crypto that shares one lazily
     * created AndroidConceal across all instances.
     */
    public DataProvider(Context context, int type) {
        if (type != 8) {
            CryptoConfig keySize = CryptoConfig.KEY_256;
            SharedPrefsBackedKeyChain keyChain = new SharedPrefsBackedKeyChain(context, keySize);
            AndroidConceal conceal;
            // Locking on the AndroidConceal class stops two threads from each creating a first
            // instance.
            synchronized (AndroidConceal.class) {
                if (AndroidConceal.sInstance == null) {
                    AndroidConceal.sInstance = new AndroidConceal();
                }
                conceal = AndroidConceal.sInstance;
            }
            // The Crypto uses keys kept by a SharedPreferences-backed key chain with the same
            // 256-bit config.
            this.target = new Crypto(keyChain, conceal.nativeLibrary, keySize);
            return;
        }
        this.target = context;
    }

    public DataProvider(TimeWheelLayout timeWheelLayout) {
        this.target = timeWheelLayout;
    }

    public DataProvider(Resources resources) {
        this.target = resources;
    }
}
