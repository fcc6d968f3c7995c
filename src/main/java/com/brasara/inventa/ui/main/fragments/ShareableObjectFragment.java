/*
 * Base for user-account screens whose first list pairs each shareable object with a Boolean flag
 * and whose second list shows groups of those objects. The constructor hands the legend and
 * heading resources to the superclass and keeps the two group-list settings. createAdapter2 later
 * uses those settings to build the group adapter.
 */
package com.brasara.inventa.ui.main.fragments;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.brasara.inventa.database.queryresult.useraccount.UaObject;
import com.brasara.inventa.database.queryresult.useraccount.UaObjectGroup;
import com.brasara.inventa.ui.main.adapters.ObjectGroupAdapter;
import com.brasara.inventa.util.NotifiableRecyclerViewAdapter;
import com.brasara.inventa.util.Pair;

/**
 * A fragment for objects that can be shared; the second list shows groups of these objects.
 * @param <T1> The object type
 * @param <T2> The object group type
 */
public abstract class ShareableObjectFragment<T1 extends UaObject, T2 extends UaObjectGroup<T1>> extends UserAccountFragment<Pair<T1, Boolean>, UaObjectGroup<T1>> {
    /**
     * Plural resource for the object count shown in each group row, and the layout for group rows;
     * both are fixed at construction.
     */
    private final int objectsPluralForObjectGroupViewHolder, objectGroupsListItemLayout;

    public ShareableObjectFragment(@LayoutRes int legendLayout, @StringRes @Nullable Integer object1StringRes, @StringRes @Nullable Integer object2StringRes, @StringRes @Nullable Integer dividerStringRes, @PluralsRes int objectsPluralForObjectGroupViewHolder, int objectGroupsListItemLayout) {
        super(legendLayout, object1StringRes, object2StringRes, dividerStringRes);
        this.objectsPluralForObjectGroupViewHolder = objectsPluralForObjectGroupViewHolder;
        this.objectGroupsListItemLayout = objectGroupsListItemLayout;
    }

    @Override
    protected NotifiableRecyclerViewAdapter<UaObjectGroup<T1>, ?> createAdapter2() {
        // A fresh adapter on each call; its element type is UaObjectGroup<T1>, matching the
        // superclass's second type argument.
        return new ObjectGroupAdapter<>(requireContext(), objectsPluralForObjectGroupViewHolder, objectGroupsListItemLayout);
    }
}
