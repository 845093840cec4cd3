package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.pager.PagerSavedState;

/**
 * The saved-state creator that several views share; kind picks the type. Only the kinds whose
 * types are in the build are handled (7: the pager's PagerSavedState).
 */
public final class r3_2<T> implements Parcelable.ClassLoaderCreator<T> {

    public final int kind;

    public r3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel source, ClassLoader loader) {
        if (kind == 7) {
            return (T) (loader == null ? new PagerSavedState(source) : new PagerSavedState(source, loader));
        }
        throw new IllegalStateException("No saved state of kind " + kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        if (kind == 7) {
            return (T[]) new PagerSavedState[size];
        }
        throw new IllegalStateException("No saved state of kind " + kind);
    }
}
