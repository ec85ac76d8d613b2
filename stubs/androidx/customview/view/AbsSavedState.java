// Stand-in for AndroidX CustomView's AbsSavedState: a Parcelable that carries the superclass's
// saved state first.
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {
    public final Parcelable mSuperState;

    protected AbsSavedState(Parcel source, ClassLoader loader) {
        mSuperState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
