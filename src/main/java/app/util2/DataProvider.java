package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.fragment.app.j0_2;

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

/**
 * Each method casts target to a different type, so it only works on an instance built by the
 * constructor that stores that type.
 */
public class DataProvider implements ResourceTranscoder<Bitmap, BitmapDrawable>, p4.f_2, r8.b_2 {

    /**
     * volatile lets the double-checked getInstance publish a fully built instance.
     */
    public static volatile DataProvider instance;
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
        // Requires the Resources constructor.
        return LazyBitmapDrawableResource.obtain((Resources) this.target, bitmap);
    }

    /**
     * Requires the Context constructor with a type other than 8. Any Throwable, including a wrong
     * target type, yields false.
     */
    public boolean isReady() {
        j0_2 cache = (j0_2) this.target;
        boolean available = false;
        try {
            l4.b_2 lock = (l4.b_2) cache.b;
            synchronized (lock) {
                if (!lock.a()) {
                    throw new i4.a_2(lock.c);
                }
                available = true;
            }
        } catch (Throwable notAvailable) {
        }
        return available;
    }

    public <T> Observable<T> createQuery(Class<T> classOfT) {
        Subject apiClient = (Subject) this.target;
        Func1 filter = InternalObservableUtils.isInstanceOf(classOfT);
        Observable simpleQuery = Observable.unsafeCreate(new OnSubscribeFilter<>(apiClient, filter));
        OperatorCast parseOp = new OperatorCast<>(classOfT);
        return simpleQuery.lift(parseOp);
    }

    public DataProvider(int pPort) {
        if (pPort != 1) {
            this.target = this.bus = new EventSubject(PublishSubject.create());
            return;
        }
        this.target = new ArrayDeque<>();
    }

    /**
     * Type 8 keeps the context itself. Any other type builds a 256-bit j0_2 that shares one lazily
     * created g4.a_2 across all instances.
     */
    public DataProvider(Context context, int type) {
        if (type != 8) {
            h4.a_2 keySize = h4.a_2.KEY_256;
            g4.d_2 keyStore = new g4.d_2(context, keySize);
            g4.a_2 holder;
            synchronized (g4.a_2.class) {
                if (g4.a_2.b == null) {
                    g4.a_2.b = new g4.a_2();
                }
                holder = g4.a_2.b;
            }
            this.target = new j0_2(keyStore, holder.a, keySize);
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
