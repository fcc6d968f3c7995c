/*
 * Binds a user account's name, email, organisation and phone to four text fields of the profile
 * screen through Android data binding. Setting the account or invalidating marks bits in a
 * dirty-flag word and asks for a rebind. executeBindings later takes and clears those bits under
 * the object lock, reads the account's getters and writes the texts. Bit 0x1 marks a changed
 * account and 0x2 a full refresh.
 */
package com.brasara.inventa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasara.inventa.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has no binding expression but still needs an id lookup, so it lands in slot
        // 5 of the six-slot bindings array.
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the root and its child views into an array of six, which the private
        // constructor casts into typed fields by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileEmail.setTag(null);
        this.profileName.setTag(null);
        this.profileOrganisation.setTag(null);
        this.profilePhone.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules a rebind, so the texts are written even before
        // any account is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-refresh bit is left pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, whether an account change or a full refresh, means a rebind is
            // still due. The flags are read under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the userAccount variable. Any other id returns false, telling the
        // caller nothing was set.
        if (1 == variableId) {
            setUserAccount((de.brasara.wildlife.inventa.dto.web.UserAccountDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserAccount(@Nullable de.brasara.wildlife.inventa.dto.web.UserAccountDto UserAccount) {
        this.mUserAccount = UserAccount;
        synchronized(this) {
            // ORs in the account bit so that an already pending full refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of variable id 1 about the change before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change made during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.brasara.wildlife.inventa.dto.web.UserAccountDto userAccount = mUserAccount;
        java.lang.String userAccountPhone = null;
        java.lang.String userAccountOrganisation = null;
        java.lang.String userAccountName = null;
        java.lang.String userAccountEmail = null;

        // The mask 0x3 covers both bits, so either an account change or a full refresh re-reads
        // the values. After invalidateAll, for example, the flags are 0x2, and 0x2 & 0x3 is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null account all four strings stay null, and null is written to every
                // field.
                if (userAccount != null) {
                    // read userAccount.phone
                    userAccountPhone = userAccount.getPhone();
                    // read userAccount.organisation
                    userAccountOrganisation = userAccount.getOrganisation();
                    // read userAccount.name
                    userAccountName = userAccount.getName();
                    // read userAccount.email
                    userAccountEmail = userAccount.getEmail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileEmail, userAccountEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, userAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileOrganisation, userAccountOrganisation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profilePhone, userAccountPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userAccount
        flag 1 (0x2L): null
    flag mapping end*/
}
