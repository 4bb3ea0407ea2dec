/*
 * Builds the concrete binding for fragment_mine. It assigns slots to fourteen view ids and fills a
 * 15-slot array in one pass over the inflated tree. It casts each slot to its parent field, moves
 * the binding tag onto the root and schedules the first rebind. No variables or observed fields
 * exist, so the only state is mDirtyFlags, which invalidateAll, hasPendingBindings and
 * executeBindings touch under this object's lock.
 */
package com.cn.elbevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.elbevik.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers come from the order of registration, from refreshLayout at 1 to rvCommon at
        // 14. Slot 0 is reserved for the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.ivHeader, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvPhone, 4);
        sViewsWithIds.put(R.id.tvInviteCode, 5);
        sViewsWithIds.put(R.id.btnXiaoFeiJuan, 6);
        sViewsWithIds.put(R.id.tvTotalConsumeCoupon, 7);
        sViewsWithIds.put(R.id.btnXiaoFeiKa, 8);
        sViewsWithIds.put(R.id.totalConsumeCard, 9);
        sViewsWithIds.put(R.id.llCoupon, 10);
        sViewsWithIds.put(R.id.tvDirectNum, 11);
        sViewsWithIds.put(R.id.tvBtnOrder, 12);
        sViewsWithIds.put(R.id.rvOrder, 13);
        sViewsWithIds.put(R.id.rvCommon, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is the root plus fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the parent's name order. For example, btnXiaoFeiJuan comes from
        // bindings[6], and rvCommon (slot 14) is passed before rvOrder (slot 13). A cast fails if
        // the layout declares a different class for an id.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's lookup tag before this binding is stored on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0 so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
