/*
 * Filters on the "alive" column. When active, it adds an equality condition against its Boolean
 * value to a query builder. The value moves between a switch layout (getUi seeds it,
 * setValueFromUi reads it back), Jackson (through the annotated constructor) and a Parcel. The
 * parcel layout is an active byte, the display name, then a value byte.
 */
package com.brasara.inventa.filter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.brasara.inventa.R;
import com.brasara.inventa.database.MySelectSQLiteQueryBuilder;
import com.brasara.inventa.ui.filter.SwitchFilterLayout;

@JsonTypeName("AliveFilter")
public class AliveFilter extends WhereFilter<Boolean, SwitchFilterLayout> implements Parcelable {
    public AliveFilter(
            @JsonProperty("active") boolean active,
            @JsonProperty("displayName") String displayName,
            @JsonProperty("value")Boolean value) {
        super(active, displayName, value);
    }

    @Override
    public void addToBuilder(MySelectSQLiteQueryBuilder builder) {
        // An inactive filter adds nothing, so the query is not restricted by this column.
        if (active) {
            // The Boolean is bound as 1 or 0, as Room stores the column.
            builder.where(new MySelectSQLiteQueryBuilder.Condition(
                    "alive",
                    value,
                    MySelectSQLiteQueryBuilder.Condition.ConditionType.EQ));
        }
    }

    @Override
    public SwitchFilterLayout getUi(Context c) {
        // The switch is seeded from the current value, so reopening the UI shows the last stored
        // state.
        SwitchFilterLayout sfl = new SwitchFilterLayout(c, R.string.alive_true);
        sfl.set(value);
        return sfl;
    }

    @Override
    public void setValueFromUi(SwitchFilterLayout ui) {
        this.value = ui.get();
    }

    @Override
    public FilterCategory createClone() {
        // Sharing the Boolean with the clone is harmless because Boolean is immutable and
        // setValueFromUi replaces it rather than changing it.
        return new AliveFilter(active, displayName, value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.active ? 1 : 0));
        dest.writeString(this.displayName);
        dest.writeByte((byte) (this.value ? 1 : 0));
    }

    protected AliveFilter(Parcel in) {
        // Java evaluates arguments left to right, so the reads happen in the same order as
        // writeToParcel wrote them.
        super(in.readByte() != 0, in.readString(), in.readByte() != 0);
    }

    public static final Parcelable.Creator<AliveFilter> CREATOR = new Parcelable.Creator<AliveFilter>() {
        @Override
        public AliveFilter createFromParcel(Parcel source) {
            return new AliveFilter(source);
        }

        @Override
        public AliveFilter[] newArray(int size) {
            return new AliveFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
