/*
 * Extends the inherited date and limit filtering with an alive/dead sub-filter. Every override
 * first lets the superclass act and then applies the same step to aliveFilter. This covers
 * activity checks, query building, category listing, equality and parceling. Cloning copies
 * betweenDateFilter, limitFilter and aliveFilter one by one into a fresh instance.
 */
package com.brasara.inventa.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasara.inventa.database.MySelectSQLiteQueryBuilder;
import com.brasara.inventa.util.NullSafeObjectEquals;

import java.util.List;

public class SeparationProximityFilter extends DefaultWildlifeFilter {

    /**
     * Starts inactive with a preset value of true.
     */
    public AliveFilter aliveFilter = new AliveFilter(false, "Alive / dead", true);

    public SeparationProximityFilter() {
    }

    @Override
    public boolean isActive() {
        // Active if any inherited filter is active or aliveFilter is.
        return super.isActive() || aliveFilter.isActive();
    }

    @Override
    public SeparationProximityFilter createClone() {
        // Each sub-filter is cloned rather than assigned, so changes to the copy's sub-filters do
        // not reach this instance.
        SeparationProximityFilter filter = new SeparationProximityFilter();
        filter.betweenDateFilter = (BetweenDateFilter) betweenDateFilter.createClone();
        filter.limitFilter = limitFilter.createClone();
        filter.aliveFilter = (AliveFilter) aliveFilter.createClone();
        return filter;
    }

    @Override
    public void addToBuilder(MySelectSQLiteQueryBuilder builder) {
        // The alive condition is appended after the superclass conditions.
        super.addToBuilder(builder);
        aliveFilter.addToBuilder(builder);
    }

    @Override
    protected List<FilterCategory<?>> getCategories() {
        // Adds aliveFilter to the modifiable list that the superclass returns.
        List<FilterCategory<?>> categories = super.getCategories();
        categories.add(aliveFilter);
        return categories;
    }

    @Override
    public boolean equals(Object obj) {
        // A false superclass result or an argument of another class short-circuits to false before
        // the cast.
        if (super.equals(obj) && obj instanceof SeparationProximityFilter) {
            SeparationProximityFilter filter = (SeparationProximityFilter) obj;
            return NullSafeObjectEquals.equals(filter.aliveFilter, aliveFilter);
        } else {
            return false;
        }
    }

    public static final Parcelable.Creator<SeparationProximityFilter> CREATOR = new Parcelable.Creator<SeparationProximityFilter>() {
        public SeparationProximityFilter createFromParcel(Parcel in) {
            return new SeparationProximityFilter(in);
        }

        public SeparationProximityFilter[] newArray(int size) {
            return new SeparationProximityFilter[size];
        }
    };

    protected SeparationProximityFilter(Parcel in) {
        // The superclass reads its fields first, then aliveFilter, mirroring writeToParcel.
        super(in);
        aliveFilter = in.readParcelable(AliveFilter.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(aliveFilter, flags);
    }
}
