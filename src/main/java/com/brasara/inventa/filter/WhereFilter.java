/*
 * Base for filters built on one condition. It holds an active flag, a final display name and a
 * typed value. It supplies the FilterCategory accessors, equality over those three fields and a
 * string form. Subclasses supply the query condition, UI and cloning. After construction, active
 * changes through setActive and value through the protected field.
 */
package com.brasara.inventa.filter;

import android.view.ViewGroup;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class WhereFilter<ValueType, ViewType extends ViewGroup> implements FilterCategory<ViewType> {

    protected boolean active;
    protected final String displayName;
    protected ValueType value;

    public WhereFilter(boolean active, String displayName, ValueType value) {
        this.active = active;
        this.displayName = displayName;
        this.value = value;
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

    /**
     * Exposed to Jackson as value, matching the constructor parameter name that subclasses
     * declare.
     */
    @JsonProperty("value")
    public ValueType getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof WhereFilter) {
            WhereFilter filter = (WhereFilter) obj;
            // A null display name or value equals only another null. Otherwise String.equals and
            // the value's equals decide. For example, two inactive filters named alike, both with
            // null value, are equal.
            return filter.active == active
                    && (filter.displayName == null && displayName == null || filter.displayName != null && filter.displayName.equals(displayName))
                    && (filter.value == null && value == null || filter.value != null && filter.value.equals(value));
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "WhereFilter{" +
                "active=" + active +
                ", displayName='" + displayName + '\'' +
                ", value=" + value +
                '}';
    }
}
