/*
 * Concrete binding for acivity_chat_conf_set: it finds its nine views in one pass over the tree
 * and then leaves all later work to the included top bar. The private constructor receives the
 * mapped slots and casts them into the parent's fields. It then registers the top bar as contained
 * binding 0 and starts fully dirty. Every method that touches mDirtyFlags guards it with
 * synchronized(this), and executeBindings updates no view of its own.
 */
package com.cn.elbevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.elbevik.BR;

public class AcivityChatConfSetBindingImpl extends AcivityChatConfSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is the top bar included inside slot 0, and 2 to 9 are the
        // views keyed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"binding_top_bar_w"},
            new int[] {1},
            new int[] {com.cn.prisator.R.layout.binding_top_bar_w});
        sViewsWithIds = new SparseIntArray();
        // mapBindings stores the view with id llAll in bindings[2], which the constructor casts to
        // RoundLinearLayout; if a number here changes, the matching cast must change too.
        sViewsWithIds.put(com.cn.elbevik.R.id.llAll, 2);
        sViewsWithIds.put(com.cn.elbevik.R.id.llTaboo, 3);
        sViewsWithIds.put(com.cn.elbevik.R.id.ivSetSoundIn, 4);
        sViewsWithIds.put(com.cn.elbevik.R.id.llZhenDong, 5);
        sViewsWithIds.put(com.cn.elbevik.R.id.ivSetZhenDong, 6);
        sViewsWithIds.put(com.cn.elbevik.R.id.llMoShengRen, 7);
        sViewsWithIds.put(com.cn.elbevik.R.id.ivSetMoShengRen, 8);
        sViewsWithIds.put(com.cn.elbevik.R.id.llCleanUp, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcivityChatConfSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AcivityChatConfSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, which the top bar uses as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.cn.prisator.databinding.BindingTopBarWBinding) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.flyco.roundview.RoundLinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        setContainedBinding(this.bar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so it can later
        // be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2) is set here; the top bar tracks its own state through its own
                // invalidateAll call.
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
        // Even with no flags of its own, this binding still reports pending work while the top bar
        // has some.
        if (bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.cn.prisator.databinding.BindingTopBarWBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.cn.prisator.databinding.BindingTopBarWBinding Bar, int fieldId) {
        // Only BR._all (0) marks flag 0 (0x1); returning true tells the base class the change
        // needs a rebind.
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
            // Flags are cleared first, then executeBindingsOn runs any pending bindings of the top
            // bar.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bar
        flag 1 (0x2L): null
    flag mapping end*/
}
