/*
 * Restricts acquisitionTime to an inclusive range of whole UTC days, from the day in value.a
 * through the day in value.b. addToBuilder turns the start day into its first second and the end
 * day into its last second as epoch seconds. The dates are edited through two date pickers.
 * setValueFromUi writes into the existing Pair, and createClone builds a fresh Pair so that a
 * clone is not affected. Parcels carry the dates as epoch-day longs.
 */
package com.brasara.inventa.filter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.brasara.inventa.database.MySelectSQLiteQueryBuilder;
import com.brasara.inventa.ui.filter.BetweenDateFilterLayout;
import com.brasara.inventa.util.Pair;

import java.time.LocalDate;
import java.time.ZoneOffset;

@JsonTypeName("BetweenDateFilter")
public class BetweenDateFilter extends WhereFilter<Pair<LocalDate, LocalDate>,
        BetweenDateFilterLayout> implements Parcelable {

    public BetweenDateFilter(
            @JsonProperty("active") boolean active,
            @JsonProperty("displayName") String displayName,
            @JsonProperty("value") Pair<LocalDate, LocalDate> value) {
        super(active, displayName, value);
    }

    @Override
    public void addToBuilder(MySelectSQLiteQueryBuilder builder) {
        if (active) {
            // The start of day in UTC is the epoch day times 86400; for example, epoch day 10
            // gives 864000, and GT_EQ includes that first second.
            builder.where(new MySelectSQLiteQueryBuilder.Condition("acquisitionTime",
                    value.a.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
                    MySelectSQLiteQueryBuilder.Condition.ConditionType.GT_EQ));
            // toEpochSecond drops the nanoseconds, so epoch day 10 gives 864000 + 86399 = 950399.
            // LT_EQ then includes the whole final second of the end day.
            builder.where(new MySelectSQLiteQueryBuilder.Condition("acquisitionTime",
                    value.b.atTime(23, 59, 59, 999999999)
                            .toEpochSecond(ZoneOffset.UTC),
                    MySelectSQLiteQueryBuilder.Condition.ConditionType.LT_EQ));
        }
    }

    @Override
    public BetweenDateFilterLayout getUi(Context c) {
        BetweenDateFilterLayout bd = new BetweenDateFilterLayout(c);
        bd.initDatePickers(c, LocalDate.from(value.a), LocalDate.from(value.b));
        return bd;
    }

    @Override
    public void setValueFromUi(BetweenDateFilterLayout ui) {
        // Changes the current Pair in place, so any other object holding the same Pair sees the
        // new dates.
        value.a = ui.datePicker1.date;
        value.b = ui.datePicker2.date;
    }

    @Override
    public FilterCategory createClone() {
        // Builds a new Pair so that later setValueFromUi calls on either filter do not change the
        // other.
        Pair<LocalDate, LocalDate> p = new Pair<>(LocalDate.from(value.a), LocalDate.from(value.b));
        return new BetweenDateFilter(active, displayName, p);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.active ? 1 : 0));
        dest.writeString(this.displayName);
        // Start is written before end; the Parcel constructor reads them back in that order
        // through left-to-right argument evaluation.
        dest.writeLong(this.value.a.toEpochDay());
        dest.writeLong(this.value.b.toEpochDay());
    }

    protected BetweenDateFilter(Parcel in) {
        super(in.readByte() != 0, in.readString(),
                new Pair<>(LocalDate.ofEpochDay(in.readLong()),
                        LocalDate.ofEpochDay(in.readLong())));
    }

    public static final Parcelable.Creator<BetweenDateFilter> CREATOR =
            new Parcelable.Creator<BetweenDateFilter>() {
        @Override
        public BetweenDateFilter createFromParcel(Parcel source) {
            return new BetweenDateFilter(source);
        }

        @Override
        public BetweenDateFilter[] newArray(int size) {
            return new BetweenDateFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
