/*
 * Filters rows on the triggered column. While active, it requires triggered to equal the stored
 * Boolean; while inactive, it adds nothing. The value moves to a SwitchFilterLayout through getUi
 * and back through setValueFromUi. Jackson builds the filter from active, displayName and value,
 * and parceling writes two flag bytes around the display name.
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

/**
 * Jackson records this name for the subtype, so changing it stops JSON carrying the old name from
 * mapping here.
 */
@JsonTypeName("TriggeredFilter")
public class TriggeredFilter extends WhereFilter<Boolean, SwitchFilterLayout> implements Parcelable {

    /**
     * The JsonProperty names let Jackson call this constructor directly when reading JSON.
     */
    public TriggeredFilter(@JsonProperty("active") boolean active, @JsonProperty("displayName") String displayName, @JsonProperty("value") Boolean value) {
        super(active, displayName, value);
    }

    @Override
    public void addToBuilder(MySelectSQLiteQueryBuilder builder) {
        // When inactive, the builder is left untouched.
        if (active) {
            // The Boolean is bound as 1 or 0, as Room stores the column.
            builder.where(new MySelectSQLiteQueryBuilder.Condition("triggered", value, MySelectSQLiteQueryBuilder.Condition.ConditionType.EQ));
        }
    }

    @Override
    public SwitchFilterLayout getUi(Context context) {
        // The switch is labelled from R.string.triggered_true and starts at the stored value.
        SwitchFilterLayout switchFilterLayout = new SwitchFilterLayout(context, R.string.triggered_true);
        switchFilterLayout.set(value);
        return switchFilterLayout;
    }

    @Override
    public void setValueFromUi(SwitchFilterLayout ui) {
        // Only the value is taken from the switch; the active flag is changed through setActive
        // instead.
        value = ui.get();
    }

    @Override
    public FilterCategory createClone() {
        // The copy holds the same three field values as this filter.
        return new TriggeredFilter(active, displayName, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The byte order is active, displayName, value, and the Parcel constructor reads in
        // exactly this order.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(this.displayName);
        dest.writeByte((byte) (value ? 1 : 0));
    }

    public static final Parcelable.Creator<TriggeredFilter> CREATOR = new Parcelable.Creator<TriggeredFilter>() {
        public TriggeredFilter createFromParcel(Parcel in) {
            return new TriggeredFilter(in);
        }

        public TriggeredFilter[] newArray(int size) {
            return new TriggeredFilter[size];
        }
    };

    protected TriggeredFilter(Parcel in) {
        // Any nonzero byte reads back as true.
        this(in.readByte() != 0, in.readString(), in.readByte() != 0);
    }
}
