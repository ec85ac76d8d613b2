// Stand-in for AndroidX CustomView's AbsSavedState, under the name the code uses: a Parcelable
// that carries the superclass's saved state first.
package customview;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase implements Parcelable {
    public final Parcelable superState;

    protected SavedStateBase(Parcel source, ClassLoader loader) {
        superState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
