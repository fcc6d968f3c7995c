/*
 * Bundles a date-range filter and a limit filter, both inactive by default, into one filter set
 * that adds its conditions to a query builder. createUi inflates one filter_category row per
 * category, holding an enable switch and the category's own view. It tags both views with the
 * category's display name. setValuesFromUi later finds those views by the same tags and writes the
 * values and active flags back. So createUi must have populated the same layout first, and display
 * names must be distinct. The pair is parcelled as two nested Parcelables, date range first.
 */
package com.brasara.inventa.filter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.brasara.inventa.R;
import com.brasara.inventa.database.MySelectSQLiteQueryBuilder;
import com.brasara.inventa.util.NullSafeObjectEquals;
import com.brasara.inventa.util.Pair;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

import java.util.ArrayList;
import java.util.List;

public class DefaultWildlifeFilter implements Parcelable {
    public BetweenDateFilter betweenDateFilter;
    public LimitFilter limitFilter;

    public DefaultWildlifeFilter() {
        // The default range ends today in UTC and starts 14 days earlier; for example, epoch day
        // 100 gives a range from epoch day 86 to 100.
        LocalDate now = ZonedDateTime.now(ZoneOffset.UTC).toLocalDate();
        LocalDate twoWeeksAgo = now.minus(2, ChronoUnit.WEEKS);

        this.betweenDateFilter = new BetweenDateFilter(false, "Between dates (UTC+0)",
                new Pair<>(twoWeeksAgo, now));
        // The default limit is 2 weeks, matching the length of the default date range.
        this.limitFilter = new LimitFilter(false, "Limit", 2, LimitFilter.LimitType.WEEKS);
    }

    public boolean isActive() {
        // The set counts as active if either filter is active.
        return betweenDateFilter.isActive() || limitFilter.isActive();
    }

    public DefaultWildlifeFilter createClone() {
        // The constructor's fresh defaults are replaced at once with clones of this set's filters,
        // so the copy shares no filter object with the original.
        DefaultWildlifeFilter dwf = new DefaultWildlifeFilter();
        // createClone on BetweenDateFilter is declared to return FilterCategory, hence the cast;
        // LimitFilter's returns LimitFilter directly.
        dwf.betweenDateFilter = (BetweenDateFilter) this.betweenDateFilter.createClone();
        dwf.limitFilter = this.limitFilter.createClone();
        return dwf;
    }

    public void addToBuilder(MySelectSQLiteQueryBuilder builder) {
        betweenDateFilter.addToBuilder(builder);
        limitFilter.addToBuilder(builder);
    }

    /**
     * The list order decides the order of the rows in the UI and the order in which values are
     * read back.
     */
    protected List<FilterCategory<?>> getCategories() {
        List<FilterCategory<?>> list = new ArrayList<>();
        list.add(betweenDateFilter);
        list.add(limitFilter);
        return list;
    }

    @SuppressWarnings("unchecked")
    public void createUi(Context c, LinearLayout filtersLayout) {
        LinearLayout dialogView;
        SwitchCompat enabledSwitch;
        for (FilterCategory<?> category : getCategories()) {
            dialogView = (LinearLayout) LayoutInflater.from(c)
                    .inflate(R.layout.filter_category, filtersLayout, false);
            enabledSwitch = dialogView.findViewById(R.id.enabled_switch);
            // The "-enabled-" and "-value-" prefixes keep the switch and the value view of one
            // category from matching each other's tag lookup.
            enabledSwitch.setTag("-enabled-" + category.getDisplayName());
            enabledSwitch.setText(category.getDisplayName());
            enabledSwitch.setChecked(category.isActive());

            ViewGroup toAdd = category.getUi(c);
            toAdd.setTag("-value-" + category.getDisplayName());
            // The category's view starts enabled only if the category is active; the switch
            // listener below keeps it in step afterwards.
            toAdd.setEnabled(category.isActive());
            dialogView.addView(toAdd);

            // toAdd is declared inside the loop, so each listener captures its own row's view
            // rather than the last one.
            enabledSwitch.setOnCheckedChangeListener(
                    (buttonView, isChecked) ->
                            toAdd.setEnabled(isChecked));
            filtersLayout.addView(dialogView);
        }
    }

    public void setValuesFromUi(LinearLayout filtersLayout) {
        for (FilterCategory<?> category : getCategories()) {
            setValueFromUi(filtersLayout, category);
        }
    }

    private <ViewType extends ViewGroup> void setValueFromUi(LinearLayout ll,
                                      FilterCategory<ViewType> f) {
        // The value is read before the active flag is set. The cast is unchecked, so a view of the
        // wrong type shows up only as a ClassCastException inside the category's setValueFromUi.
        f.setValueFromUi((ViewType) ll.findViewWithTag("-value-" + f.getDisplayName()));
        f.setActive(((SwitchCompat)ll.findViewWithTag("-enabled-" + f.getDisplayName())).isChecked());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DefaultWildlifeFilter) {
            DefaultWildlifeFilter filter = (DefaultWildlifeFilter) obj;
            // Two sets are equal when both filters are equal, and a null filter equals only a null
            // filter.
            return NullSafeObjectEquals.equals(filter.betweenDateFilter,
                    this.betweenDateFilter) &&
                    NullSafeObjectEquals.equals(filter.limitFilter, this.limitFilter);
        }
        return false;
    }

    protected DefaultWildlifeFilter(Parcel in) {
        // Read order must match writeToParcel: date range first, then limit.
        this.betweenDateFilter = in.readParcelable(BetweenDateFilter.class.getClassLoader());
        this.limitFilter = in.readParcelable(LimitFilter.class.getClassLoader());
    }

    public static final Parcelable.Creator<DefaultWildlifeFilter> CREATOR =
            new Parcelable.Creator<DefaultWildlifeFilter>() {
        @Override
        public DefaultWildlifeFilter createFromParcel(Parcel source) {
            return new DefaultWildlifeFilter(source);
        }

        @Override
        public DefaultWildlifeFilter[] newArray(int size) {
            return new DefaultWildlifeFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.betweenDateFilter, flags);
        dest.writeParcelable(this.limitFilter, flags);
    }
}
