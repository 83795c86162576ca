/*
 * Base for adapters that supply page views; subclasses give the page count and match a view to the
 * object made for a position. instantiateItem and destroyItem throw unless overridden, while the
 * update, primary-item and state hooks do nothing or return null by default.
 */
package app.pager;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    /**
     * Holds the observers registered on this adapter; it is created once per adapter in the
     * constructor.
     */
    public final DataSetObservable dataSetObservable;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public PagerAdapter() {
        this.dataSetObservable = new DataSetObservable();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void startUpdate(ViewGroup container) {
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public Parcelable saveState() {
        return null;
    }
}
