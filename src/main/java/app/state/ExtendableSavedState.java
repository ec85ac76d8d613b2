/*
 * Carries a map of string keys to Bundles through a Parcel, alongside the superclass's saved
 * state. writeToParcel flattens the map into a count, a key array and a Bundle array. The private
 * constructor, reached only through CREATOR, reads them back in that same order and pairs them
 * again by index.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState  {

  public final SimpleArrayMap<String, Bundle> states;

  private ExtendableSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    // N has to be read before either array, because both reads fill arrays already sized to the
    // written count. keys[i] and states[i] were written as a pair, so a two-entry map comes back
    // as two puts.
    int N = source.readInt();
    String[] keys = new String[N];
    source.readStringArray(keys);
    Bundle[] states = new Bundle[N];
    source.readTypedArray(states, Bundle.CREATOR);
    this.states = new SimpleArrayMap<>(N);
    for (int i = 0; i < N; i++) {
      this.states.put(keys[i], states[i]);
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ExtendableSavedState{");
    sb.append(Integer.toHexString(System.identityHashCode(this)));
    sb.append(" states=");
    sb.append(states);
    sb.append("}");
    return sb.toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The superclass state goes first because the super(source, loader) call on the read side
    // consumes it before N.
    dest.writeParcelable(mSuperState, flags);
    final int N = this.states.mSize;
    dest.writeInt(N);
    final String[] keys = new String[N];
    final Bundle[] states = new Bundle[N];
    for (int i = 0; i < N; i++) {
      keys[i] = this.states.keyAt(i);
      states[i] = this.states.valueAt(i);
    }
    dest.writeStringArray(keys);
    dest.writeTypedArray(states, 0);
  }

  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
          return new ExtendableSavedState(source, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel source) {
          return createFromParcel(source, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
          return new ExtendableSavedState[size];
        }
      };

}
