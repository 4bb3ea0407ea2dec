/*
 * Fills the twenty-three fields of ActivitySetUpBinding from a view tree and keeps the included
 * top-bar binding in step with this one. mapBindings walks the tree into a 24-slot array laid out
 * by sIncludes and sViewsWithIds, and the private constructor casts each slot into the parent's
 * parameter order. mDirtyFlags, guarded by this object's lock, records what needs a rebind. It is
 * set by invalidateAll and by changes to bar, read by hasPendingBindings, and cleared by
 * executeBindings, which then runs bar's own pending bindings.
 */
package com.cn.elbevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.elbevik.BR;
import com.cn.elbevik.R;

public class ActivitySetUpBindingImpl extends ActivitySetUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 slots: 0 for the root LinearLayout, 1 for the included binding_top_bar, and 2 to 23
        // for the id-mapped views. This count must equal the 24 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The root view in slot 0 contains the binding_top_bar include, whose binding goes into
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"binding_top_bar"},
            new int[] {1},
            new int[] {com.cn.prisator.R.layout.binding_top_bar});
        // Each id names the slot its view is stored in. For example, R.id.tvBtnOut goes to slot
        // 22, and the private constructor passes bindings[22] as tvBtnOut.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.llBtnHead, 3);
        sViewsWithIds.put(R.id.imgHead, 4);
        sViewsWithIds.put(R.id.llBtnName, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvPhone, 7);
        sViewsWithIds.put(R.id.tvAccountAuth, 8);
        sViewsWithIds.put(R.id.llBtnLoginPwd, 9);
        sViewsWithIds.put(R.id.tvLoginpwd, 10);
        sViewsWithIds.put(R.id.llBtnPayPwd, 11);
        sViewsWithIds.put(R.id.tvPayPwd, 12);
        sViewsWithIds.put(R.id.llBtnAgreement, 13);
        sViewsWithIds.put(R.id.tvAgreement, 14);
        sViewsWithIds.put(R.id.llBtnPolicy, 15);
        sViewsWithIds.put(R.id.tvPolicy, 16);
        sViewsWithIds.put(R.id.llBtnCache, 17);
        sViewsWithIds.put(R.id.tvCache, 18);
        sViewsWithIds.put(R.id.llBtnEdition, 19);
        sViewsWithIds.put(R.id.tvEdition, 20);
        sViewsWithIds.put(R.id.llBtnAboutUs, 21);
        sViewsWithIds.put(R.id.tvBtnOut, 22);
        sViewsWithIds.put(R.id.tvBtnDelete, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySetUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object array of 24 entries indexed by the slot numbers above,
        // which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySetUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the parent's parameter order. For example,
        // llBtnAboutUs, the third parameter, comes from slot 21, and refreshLayout comes from slot
        // 2. The 1 is the single observed local field, bar.
        super(bindingComponent, root, 1
            , (com.cn.prisator.databinding.BindingTopBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        // Makes this binding the parent of bar, so the included layout rebinds within this
        // binding's pass.
        setContainedBinding(this.bar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root, leaving root free for setRootTag to mark
        // with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so views are bound even before any
        // change is reported.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit tied to no field, over the initial all-ones value.
                // The nested bar is invalidated too, since its pass runs from executeBindings.
                mDirtyFlags = 0x2L;
        }
        bar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work left only in the included bar also counts as pending.
        if (bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored for any variableId, and the method always reports success.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included bar the same lifecycle owner as this binding.
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is bar, the only observed field; any other id falls through to
                // false.
                return onChangeBar((com.cn.prisator.databinding.BindingTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.cn.prisator.databinding.BindingTopBarBinding Bar, int fieldId) {
        // Only a BR._all change sets bit 0x1 and returns true; other field ids leave the mask
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared first, so a change arriving while bar rebinds sets a bit again
            // and is picked up by the next pass.
            mDirtyFlags = 0;
        }
        // Running bar's pending bindings is the only work; this layout's own views receive no
        // values here.
        executeBindingsOn(bar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): null
    flag mapping end*/
}
