/*
 * Round-trips an ExtendableSavedState through a Parcel twice. The first parcel is written by hand
 * in the layout createFromParcel reads: the super state, the entry count, the keys, then the
 * bundles in key order. The state read from it is written out with writeToParcel and read back.
 * The second read therefore only succeeds if writeToParcel produces that same layout.
 */
package app.state;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {
    private static ExtendableSavedState read(Parcel parcel) {
        // Reading has to start at position 0 after writing, and the parcel is recycled once the
        // state exists, so it must not be used again.
        parcel.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return state;
    }

    @Test
    public void keyedBundlesSurviveAParcelRoundTrip() {
        Bundle sup = new Bundle();
        sup.putString("view", "super");
        Bundle a = new Bundle();
        a.putInt("n", 1);
        Parcel in = Parcel.obtain();
        in.writeParcelable(sup, 0);
        in.writeInt(2);
        in.writeStringArray(new String[]{"a", "b"});
        in.writeTypedArray(new Bundle[]{a, new Bundle()}, 0);
        ExtendableSavedState first = read(in);

        Parcel out = Parcel.obtain();
        first.writeToParcel(out, 0);
        ExtendableSavedState second = read(out);
        assertEquals("super", ((Bundle) second.mSuperState).getString("view"));
        assertEquals(2, second.states.mSize);
        assertEquals("b", second.states.keyAt(1));
        assertEquals(1, second.states.valueAt(0).getInt("n"));
    }
}
