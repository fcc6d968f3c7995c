/*
 * Combines the inherited betweenDateFilter and limitFilter with a valid-positions switch and a
 * dilution-of-precision threshold into one position filter. isActive, addToBuilder, getCategories,
 * equals and parceling first defer to the superclass and then handle validPositionsFilter and
 * dopFilter, in that order. createClone and toString name all four sub-filters directly. Each
 * sub-filter is a separate object held in a public field, so a copy must clone each one rather
 * than share it.
 */
package com.brasara.inventa.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasara.inventa.database.MySelectSQLiteQueryBuilder;
import com.brasara.inventa.util.NullSafeObjectEquals;
import com.brasara.inventa.util.Pair;

import java.util.List;

public class PositionFilter extends DefaultWildlifeFilter {

    /**
     * Starts active, so invalid positions are filtered out by default. Its value is always null
     * because the value type is Void.
     */
    public ValidPositionsFilter validPositionsFilter = new ValidPositionsFilter(true, "Hide invalid positions", null);
    /**
     * Starts inactive, holding a less-than comparison against 5f as its preset.
     */
    public DopFilter dopFilter = new DopFilter(false, "Dilution of precision", new Pair<>(DopFilter.CompareType.LESS_THAN, 5f));

    public PositionFilter() {
    }

    @Override
    public boolean isActive() {
        // True as soon as any one part reports active.
        return super.isActive() || validPositionsFilter.isActive() || dopFilter.isActive();
    }

    @Override
    public PositionFilter createClone() {
        // Starts from a fresh instance and swaps each default sub-filter for a clone of this
        // one's, so the two filters do not share sub-filter objects.
        PositionFilter filter = new PositionFilter();
        filter.betweenDateFilter = (BetweenDateFilter) betweenDateFilter.createClone();
        filter.limitFilter = limitFilter.createClone();
        filter.validPositionsFilter = (ValidPositionsFilter) validPositionsFilter.createClone();
        filter.dopFilter = (DopFilter) dopFilter.createClone();
        return filter;
    }

    @Override
    public void addToBuilder(MySelectSQLiteQueryBuilder builder) {
        // Superclass conditions are added first. ValidPositionsFilter then adds its condition only
        // while it is active.
        super.addToBuilder(builder);
        validPositionsFilter.addToBuilder(builder);
        dopFilter.addToBuilder(builder);
    }

    @Override
    protected List<FilterCategory<?>> getCategories() {
        // The superclass list is extended in place, so it has to be modifiable. The two
        // sub-filters end up last, in this order.
        List<FilterCategory<?>> categories = super.getCategories();
        categories.add(validPositionsFilter);
        categories.add(dopFilter);
        return categories;
    }

    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj) && obj instanceof PositionFilter) {
            PositionFilter filter = (PositionFilter) obj;
            return NullSafeObjectEquals.equals(filter.validPositionsFilter, validPositionsFilter)
                        && NullSafeObjectEquals.equals(filter.dopFilter, dopFilter);
        } else {
            return false;
        }
    }

    public static final Parcelable.Creator<PositionFilter> CREATOR = new Parcelable.Creator<PositionFilter>() {
        public PositionFilter createFromParcel(Parcel in) {
            return new PositionFilter(in);
        }

        public PositionFilter[] newArray(int size) {
            return new PositionFilter[size];
        }
    };

    protected PositionFilter(Parcel in) {
        // Reads follow writeToParcel's order: superclass data, then validPositionsFilter, then
        // dopFilter. Any other order would mismatch the fields.
        super(in);
        validPositionsFilter = in.readParcelable(ValidPositionsFilter.class.getClassLoader());
        dopFilter = in.readParcelable(DopFilter.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(validPositionsFilter, flags);
        dest.writeParcelable(dopFilter, flags);
    }

    @Override
    public String toString() {
        return "PositionFilter{" +
                "betweenDateFilter=" + betweenDateFilter +
                ", limitFilter=" + limitFilter +
                ", validPositionsFilter=" + validPositionsFilter +
                ", dopFilter=" + dopFilter +
                '}';
    }
}
