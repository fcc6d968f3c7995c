/*
 * Contract for one query filter: a display name and active flag, a UI view type it builds and
 * reads back, cloning, and adding its conditions to a query builder. For JSON, Jackson writes a
 * "type" property holding one of the subtype names listed below and uses it to choose the class
 * when reading. The UI methods and setActive are kept out of JSON.
 */
package com.brasara.inventa.filter;

import android.content.Context;
import android.view.ViewGroup;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.brasara.inventa.database.MySelectSQLiteQueryBuilder;

@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type")
@JsonSubTypes({
        // Each name must match the subclass's @JsonTypeName, and a filter class must be listed
        // here for Jackson to deserialize it by type.
        @JsonSubTypes.Type(
                value = LimitFilter.class, name = "LimitFilter"),
        @JsonSubTypes.Type(
                value = BetweenDateFilter.class, name = "BetweenDateFilter"),
        @JsonSubTypes.Type(
                value = ValidPositionsFilter.class, name = "ValidPositionsFilter"),
        @JsonSubTypes.Type(
                value = DopFilter.class, name = "DopFilter"),
        @JsonSubTypes.Type(
                value = AliveFilter.class, name = "AliveFilter"),
        @JsonSubTypes.Type(
                value = TriggeredFilter.class, name = "TriggeredFilter")
})
public interface FilterCategory<ViewType extends ViewGroup> {
    @JsonProperty("displayName")
    String getDisplayName();
    @JsonProperty("active")
    boolean isActive();
    @JsonIgnore
    ViewType getUi(Context c);
    @JsonIgnore
    void setValueFromUi(ViewType t);
    FilterCategory createClone();
    void addToBuilder(MySelectSQLiteQueryBuilder builder);
    @JsonIgnore
    void setActive(boolean active);
}
