/*
 * Adds a triggered/not-triggered switch to the inherited date and limit filtering for trap events.
 * Every override first lets the superclass act and then handles triggeredFilter. This covers
 * isActive, addToBuilder, getCategories, equals and parceling. createClone copies all three
 * sub-filters one by one into a fresh instance.
 */
package com.brasara.inventa.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasara.inventa.database.MySelectSQLiteQueryBuilder;
import com.brasara.inventa.util.NullSafeObjectEquals;

import java.util.List;

public class TrapEventFilter extends DefaultWildlifeFilter {

    /**
     * Starts inactive with value true. Once it is activated, TriggeredFilter adds the condition
     * triggered = true.
     */
    public TriggeredFilter triggeredFilter = new TriggeredFilter(false, "Triggered / not triggered", true);

    public TrapEventFilter() {
    }

    @Override
    public boolean isActive() {
        return super.isActive() || triggeredFilter.isActive();
    }

    @Override
    public TrapEventFilter createClone() {
        // Cloning each sub-filter keeps the copy independent of this instance's sub-filter
        // objects.
        TrapEventFilter filter = new TrapEventFilter();
        filter.betweenDateFilter = (BetweenDateFilter) betweenDateFilter.createClone();
        filter.limitFilter = limitFilter.createClone();
        filter.triggeredFilter = (TriggeredFilter) triggeredFilter.createClone();
        return filter;
    }

    @Override
    public void addToBuilder(MySelectSQLiteQueryBuilder builder) {
        // TriggeredFilter's condition follows the superclass conditions.
        super.addToBuilder(builder);
        triggeredFilter.addToBuilder(builder);
    }

    @Override
    protected List<FilterCategory<?>> getCategories() {
        // triggeredFilter is appended last to the superclass list.
        List<FilterCategory<?>> categories = super.getCategories();
        categories.add(triggeredFilter);
        return categories;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof check comes before the cast, so a non-TrapEventFilter argument yields
        // false rather than a ClassCastException.
        return super.equals(obj) && obj instanceof TrapEventFilter
                && NullSafeObjectEquals.equals(((TrapEventFilter) obj).triggeredFilter, triggeredFilter);
    }

    public static final Parcelable.Creator<TrapEventFilter> CREATOR = new Parcelable.Creator<TrapEventFilter>() {
        public TrapEventFilter createFromParcel(Parcel in) {
            return new TrapEventFilter(in);
        }

        public TrapEventFilter[] newArray(int size) {
            return new TrapEventFilter[size];
        }
    };

    protected TrapEventFilter(Parcel in) {
        // Parcel order must match writeToParcel: superclass data, then triggeredFilter.
        super(in);
        triggeredFilter = in.readParcelable(TriggeredFilter.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(triggeredFilter, flags);
    }
}
