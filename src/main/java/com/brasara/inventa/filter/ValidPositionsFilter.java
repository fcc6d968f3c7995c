/*
 * Filters on isValid without any user-editable value. When active, it adds a single isValid
 * condition. Its UI is an empty LinearLayout, so only the active flag and display name carry
 * state. Since the value type is Void and can only be null, parceling skips the value and rebuilds
 * it as null.
 */
package com.brasara.inventa.filter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.LinearLayout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.brasara.inventa.database.MySelectSQLiteQueryBuilder;

@JsonTypeName("ValidPositionsFilter")
public class ValidPositionsFilter extends WhereFilter<Void, LinearLayout> implements Parcelable {

    public ValidPositionsFilter(@JsonProperty("active") boolean active, @JsonProperty("displayName") String displayName, @JsonProperty("value") Void value) {
        super(active, displayName, value);
    }

    @Override
    public void addToBuilder(MySelectSQLiteQueryBuilder builder) {
        if (active) {
            // The condition is isValid >= true. It is the same on every call because no user value
            // feeds into it.
            builder.where(new MySelectSQLiteQueryBuilder.Condition("isValid", true, MySelectSQLiteQueryBuilder.Condition.ConditionType.GT_EQ));
        }
    }

    @Override
    public LinearLayout getUi(Context context) {
        // The layout is empty because there is nothing to edit.
        return new LinearLayout(context);
    }

    @Override
    public void setValueFromUi(LinearLayout ui) {

    }

    @Override
    public FilterCategory createClone() {
        // Copies active and displayName; value is necessarily null.
        return new ValidPositionsFilter(active, displayName, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only two fields are written, and the Parcel constructor must read these same two in this
        // order.
        dest.writeByte((byte) (this.active ? 1 : 0));
        dest.writeString(this.displayName);
    }

    public static final Parcelable.Creator<ValidPositionsFilter> CREATOR = new Parcelable.Creator<ValidPositionsFilter>() {
        public ValidPositionsFilter createFromParcel(Parcel in) {
            return new ValidPositionsFilter(in);
        }

        public ValidPositionsFilter[] newArray(int size) {
            return new ValidPositionsFilter[size];
        }
    };

    protected ValidPositionsFilter(Parcel in) {
        // Passes null for the value because it was never written.
        this(in.readByte() != 0, in.readString(), null);
    }
}
