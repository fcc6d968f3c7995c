/*
 * Limits results either by age or by count. For DAYS, WEEKS, MONTHS or YEARS it keeps rows whose
 * acquisitionTime is after a cutoff that LimitPreference computes from (value, type). For EVENTS
 * it asks the builder to limit rows per collar to value. Unlike the WhereFilter-based filters, it
 * keeps its own fields. Jackson reads it through the annotated constructor and writes it through
 * the annotated getters. The parcel layout is an active byte, the display name, the int value,
 * then the type ordinal.
 */
package com.brasara.inventa.filter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.brasara.inventa.database.MySelectSQLiteQueryBuilder;
import com.brasara.inventa.ui.filter.LimitFilterLayout;
import com.brasara.inventa.ui.settings.LimitPreference;
import com.brasara.inventa.util.Pair;

@JsonTypeName("LimitFilter")
public class LimitFilter implements FilterCategory<LimitFilterLayout>, Parcelable {
    private boolean active;
    private final String displayName;
    private int value;
    private LimitType type;

    public LimitFilter(
            @JsonProperty("active") boolean active,
            @JsonProperty("displayName") String displayName,
            @JsonProperty("value") int value,
            @JsonProperty("type") LimitType type) {
        this.active = active;
        this.displayName = displayName;
        this.value = value;
        this.type = type;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public LimitFilter createClone() {
        return new LimitFilter(active, displayName, value, type);
    }

    @Override
    public void addToBuilder(MySelectSQLiteQueryBuilder builder) {
        if (active) {
            // EVENTS is a count rather than a time span, so it cannot become an acquisitionTime
            // bound and goes through limitPerCollar instead.
            if (type != LimitType.EVENTS) {
                // GT is strict, so a row acquired exactly at the cutoff second is dropped.
                builder.where(new MySelectSQLiteQueryBuilder.Condition("acquisitionTime",
                LimitPreference.getDateFromPair(new Pair<>(value, type))
                        .getEpochSecond(),
                MySelectSQLiteQueryBuilder.Condition.ConditionType.GT));
            } else {
                builder.limitPerCollar(true, value);
            }
        }
    }

    @Override
    public LimitFilterLayout getUi(Context c) {
        return new LimitFilterLayout(c, null,
                0, value, type);
    }

    @Override
    public void setValueFromUi(LimitFilterLayout ui) {
        // Empty text falls back to 1; otherwise parseInt turns "5" into 5 and throws
        // NumberFormatException for non-numeric or out-of-int-range text.
        String v = ui.value.getText().toString();
        if (v.equals("")) {
            value = 1;
        } else {
            value = Integer.parseInt(v);
        }
        // The type comes from the layout's own field, not from the text box.
        type = ui.type;
    }

    @JsonProperty("value")
    public Integer getValue() {
        // Boxed to Integer for Jackson's "value" property; the stored int is never null.
        return value;
    }

    @JsonProperty("type")
    public LimitType getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LimitFilter) {
            LimitFilter filter = (LimitFilter) obj;
            // All four fields must match, and two null display names count as equal.
            return filter.active == this.active &&
                    ((filter.displayName == null && this.displayName == null) ||
                            filter.displayName.equals(this.displayName)) &&
                    filter.value == this.value &&
                    filter.type == this.type;
        }
        return false;
    }

    protected LimitFilter(Parcel in) {
        this.active = in.readByte() != 0;
        this.displayName = in.readString();
        this.value = in.readInt();
        // Rebuilds the type from its ordinal, which depends on the declaration order of LimitType.
        this.type = LimitType.values()[in.readInt()];
    }

    public static final Parcelable.Creator<LimitFilter> CREATOR = new Parcelable.Creator<LimitFilter>() {
        @Override
        public LimitFilter createFromParcel(Parcel source) {
            return new LimitFilter(source);
        }

        @Override
        public LimitFilter[] newArray(int size) {
            return new LimitFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.active ? 1 : 0));
        dest.writeString(this.displayName);
        dest.writeInt(this.value);
        dest.writeInt(this.type.ordinal());
    }

    /**
     * Declaration order fixes the ordinals written to parcels, so new constants belong at the end.
     */
    public enum LimitType {
        EVENTS, DAYS, WEEKS,
        MONTHS, YEARS
    }
}
