/*
 * Concrete binding for acivity_chat_set_single that looks up its eighteen views in one pass and
 * forwards all binding work to the included top bar. mapBindings fills a nineteen-slot array from
 * the id table built in the static block. The private constructor then casts each slot to the type
 * its parent expects, registers the top bar, tags the root with this binding and marks everything
 * dirty. Later rebinds, pending-state checks and lifecycle owners are passed on to the top bar,
 * since no variable of this layout updates a view.
 */
package com.cn.elbevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cn.elbevik.BR;

public class AcivityChatSetSingleBindingImpl extends AcivityChatSetSingleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: 0 is the root LinearLayout, 1 is the top bar include placed inside slot
        // 0, and 2 to 18 are the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"binding_top_bar_w"},
            new int[] {1},
            new int[] {com.cn.prisator.R.layout.binding_top_bar_w});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts below: avatar goes to bindings[2] and becomes the
        // CircleImageView, and tvBtnChat goes to bindings[18], the last slot.
        sViewsWithIds.put(com.cn.elbevik.R.id.avatar, 2);
        sViewsWithIds.put(com.cn.elbevik.R.id.tvName, 3);
        sViewsWithIds.put(com.cn.elbevik.R.id.llBeiZhu, 4);
        sViewsWithIds.put(com.cn.elbevik.R.id.tvBeiZhu, 5);
        sViewsWithIds.put(com.cn.elbevik.R.id.llAll, 6);
        sViewsWithIds.put(com.cn.elbevik.R.id.llDelMsg, 7);
        sViewsWithIds.put(com.cn.elbevik.R.id.llSetTop, 8);
        sViewsWithIds.put(com.cn.elbevik.R.id.ivSetTaboo, 9);
        sViewsWithIds.put(com.cn.elbevik.R.id.tvBtnFriend, 10);
        sViewsWithIds.put(com.cn.elbevik.R.id.llTemp, 11);
        sViewsWithIds.put(com.cn.elbevik.R.id.llAdmin, 12);
        sViewsWithIds.put(com.cn.elbevik.R.id.ivSetAdmin, 13);
        sViewsWithIds.put(com.cn.elbevik.R.id.tvxian, 14);
        sViewsWithIds.put(com.cn.elbevik.R.id.llJinYang, 15);
        sViewsWithIds.put(com.cn.elbevik.R.id.ivSetJinYan, 16);
        sViewsWithIds.put(com.cn.elbevik.R.id.tvBtnGroupDel, 17);
        sViewsWithIds.put(com.cn.elbevik.R.id.tvBtnChat, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcivityChatSetSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AcivityChatSetSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so ivSetAdmin comes from
        // bindings[13] even though it is the third view argument.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (com.cn.prisator.databinding.BindingTopBarWBinding) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.flyco.roundview.RoundLinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (com.flyco.roundview.RoundLinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (com.flyco.roundview.RoundTextView) bindings[18]
            , (com.flyco.roundview.RoundTextView) bindings[10]
            , (com.flyco.roundview.RoundTextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[14]
            );
        setContainedBinding(this.bar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so a later lookup
        // on the root returns this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing it drops any pending 0x1 flag from the top bar;
                // the bar is invalidated directly instead.
                mDirtyFlags = 0x2L;
        }
        bar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any flag set or the top bar still has work; after
            // executeBindings, only the bar's state counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and reports success for every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The top bar gets the same lifecycle owner, so both bindings observe with one owner.
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the top bar registered in the constructor; any other id reports
                // no change.
                return onChangeBar((com.cn.prisator.databinding.BindingTopBarWBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.cn.prisator.databinding.BindingTopBarWBinding Bar, int fieldId) {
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
