/*
 * Filters on the "dop" column by a strict comparison: value.a selects greater-than or less-than,
 * and value.b is the threshold. DopFilterLayout shows the pair, and setValueFromUi replaces the
 * pair with whatever the layout returns. Jackson uses the annotated constructor. The parcel layout
 * is an active byte, the display name, the CompareType ordinal as an int, then the float.
 */
package com.brasara.inventa.filter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.brasara.inventa.database.MySelectSQLiteQueryBuilder;
import com.brasara.inventa.ui.filter.DopFilterLayout;
import com.brasara.inventa.util.Pair;

@JsonTypeName("DopFilter")
public class DopFilter extends WhereFilter<Pair<DopFilter.CompareType, Float>, DopFilterLayout> implements Parcelable {
    public DopFilter(
            @JsonProperty("active") boolean active,
            @JsonProperty("displayName") String displayName,
            @JsonProperty("value") Pair<CompareType, Float> value) {
        super(active, displayName, value);
    }

    @Override
    public void addToBuilder(MySelectSQLiteQueryBuilder builder) {
        if (active) {
            // Any CompareType other than GREATER_THAN maps to LT. For example, (LESS_THAN, 2.5)
            // yields dop < 2.5, and a dop of exactly 2.5 is excluded either way.
            builder.where(new MySelectSQLiteQueryBuilder.Condition("dop", this.value.b,
                    this.value.a == CompareType.GREATER_THAN ?
                            MySelectSQLiteQueryBuilder.Condition.ConditionType.GT :
                            MySelectSQLiteQueryBuilder.Condition.ConditionType.LT));
        }
    }

    @Override
    public DopFilterLayout getUi(Context c) {
        DopFilterLayout dfl = new DopFilterLayout(c);
        dfl.set(value.a, value.b);
        return dfl;
    }

    @Override
    public void setValueFromUi(DopFilterLayout ui) {
        // Replaces the Pair rather than changing it, so a clone sharing the old pair is not
        // affected.
        this.value = ui.get();
    }

    @Override
    public FilterCategory createClone() {
        // Copies into a new Pair so that later changes to one filter's pair fields do not reach
        // the other.
        return new DopFilter(active, displayName, new Pair<>(value.a, value.b));
    }

    public static final Parcelable.Creator<DopFilter> CREATOR = new Parcelable.Creator<DopFilter>() {
        @Override
        public DopFilter createFromParcel(Parcel source) {
            return new DopFilter(source);
        }

        @Override
        public DopFilter[] newArray(int size) {
            return new DopFilter[size];
        }
    };

    protected DopFilter(Parcel in) {
        // Rebuilds the enum from its ordinal through values(), so writer and reader must use the
        // same constant order.
        super(in.readByte() != 0, in.readString(),
                new Pair<>(CompareType.values()[in.readInt()], in.readFloat()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.active ? 1 : 0));
        dest.writeString(this.displayName);
        dest.writeInt(this.value.a.ordinal());
        dest.writeFloat(this.value.b);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declaration order fixes the ordinals written to parcels; reordering the constants changes
     * how stored parcels are read back.
     */
    public enum CompareType {
        GREATER_THAN,
        LESS_THAN
    }
}
