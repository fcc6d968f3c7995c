/*
 * Base for query results that pair one wildlife data event with the user-account object it belongs
 * to, either a device or an animal, plus that object's name and colour. Subclasses supply the
 * event through getData(). This class adds the object fields and compares rows by object name,
 * object kind and the event's own display comparison. It also prefixes the event's share text with
 * a line naming the object.
 */
package com.brasara.inventa.database.queryresult;

import android.content.Context;

import com.brasara.inventa.R;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.util.NullSafeObjectEquals;

import de.brasara.wildlife.inventa.model.DataEvent;

public abstract class DataWithUserAccountObjectName<T extends DataEvent & MainTableAdapter.MainTableWildlifeContent>
        implements MainTableAdapter.MainTableContent<T> {
    public Long userAccountObjectId;
    public String userAccountObjectName;
    public boolean userAccountObjectIsDevice;
    public String userAccountObjectColorRGBCode;

    @Override
    public boolean userAccountObjectIsDevice() {
        return userAccountObjectIsDevice;
    }

    @Override
    public String userAccountObjectName() {
        return userAccountObjectName;
    }

    @Override
    public Long userAccountObjectId() {
        return userAccountObjectId;
    }

    @Override
    public String userAccountObjectColorRGBCode() {
        return userAccountObjectColorRGBCode;
    }

    @Override
    public boolean displayContentEquals(MainTableAdapter.MainTableContent<T> newContentItem) {
        // Both rows must carry data, so two rows whose data are both null are never equal. The
        // device flags are boxed to pass them through NullSafeObjectEquals.
        return NullSafeObjectEquals.equals(userAccountObjectName, newContentItem.userAccountObjectName())
                && NullSafeObjectEquals.equals(Boolean.valueOf(userAccountObjectIsDevice),
                Boolean.valueOf(newContentItem.userAccountObjectIsDevice()))
                && this.getData() != null && newContentItem.getData() != null
                && this.getData().displayContentEquals(newContentItem.getData());
    }

    @Override
    public String toShareString(Context context, boolean useUtm) {
        // Returns null instead of partial text when the name or the event is missing. For example,
        // a device row named Collar7 holding a TrapEvent gives the prefix and "TrapEvent", then
        // the device label with Collar7, then the event's own lines.
        if (userAccountObjectName == null || getData() == null) {
            return null;
        }
        return context.getString(R.string.share_string_prefix) + " " + getData().getClass().getSimpleName()
                + "\n" + context.getString(userAccountObjectIsDevice ? R.string.device : R.string.animal) + ": "
                + userAccountObjectName + "\n" + getData().toShareString(context, useUtm);
    }
}
