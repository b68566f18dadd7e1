/*
 * Switches between a member view and a non-member view, held as two child fragments stacked in one
 * container, according to membership status. initView creates the VipController and adds both
 * children hidden. getData then asks the controller for status each time the fragment resumes or
 * becomes unhidden. The status callbacks show one child and hide the other. getData relies on
 * statusController and manager, which only initView assigns, so initView must run before the first
 * resume.
 */
package com.dalbelio.talsazo.ui.main.headlthmanager;

import androidx.fragment.app.FragmentManager;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.FmHealthManagerBinding;
import com.dalbelio.talsazo.mvp.controller.VipController;
import com.dalbelio.talsazo.mvp.impl.VipImpl;
import com.dalbelio.talsazo.ui.base.FmBase;

public class HealthManagerFm extends FmBase<FmHealthManagerBinding> implements VipImpl {

    private    VipController statusController;
    private    FragmentManager     manager;
    private    HealthManagerVipFm   vipFm;
    private    HealthManagerNotVipFm notVipFm;
    /**
     * True until the first status reply arrives, so the loading indicator appears only on the
     * first query and later refreshes run without it.
     */
    private boolean isFirst =true;



    @Override
    public int LayoutRes() {
        return R.layout.fm_health_manager;
    }

    @Override
    public void getData() {
        if (isFirst){
            showLoad();
        }
        statusController.getVipStatus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again re-queries status, in addition to the query made in onResume.
        if (!hidden)
            getData();
    }

    @Override
    public void initView() {
        statusController = new VipController(getContext(), this);
        manager = getChildFragmentManager();
        // Both children share the container R.id.fragment and start hidden, so nothing shows until
        // a status callback picks one. commitAllowingStateLoss lets the transaction commit even
        // after state is saved, where commit() would throw, at the cost of the change possibly
        // being lost on restore.
        manager.beginTransaction()
                .add(R.id.fragment, notVipFm =new HealthManagerNotVipFm())
                .add(R.id.fragment, vipFm =new HealthManagerVipFm())
                .hide(notVipFm)
                .hide(vipFm)
                .commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onNotLogin() {

    }

    @Override
    public void onNotOpenVip() {
        // This is also a first-reply path, so the loading gate is cleared here as well.
        isFirst =false;
        manager.beginTransaction()
                .hide(vipFm)
                .show(notVipFm)
                .commitAllowingStateLoss();
    }

    @Override
    public void onFree() {
        // A free status is shown the same way as a membership that was never opened.
        onNotOpenVip();
    }

    @Override
    public void isHealth() {

    }

    @Override
    public void isCjs(boolean status) {

    }

    @Override
    public void onVipStatus(boolean vipStatus) {
        isFirst =false;
        // Each branch hides the other child first, so exactly one of the two stays visible however
        // often status flips.
        if (vipStatus){
            manager.beginTransaction()
                    .hide(notVipFm)
                    .show(vipFm)
                    .commitAllowingStateLoss();
        }else {
            onNotOpenVip();
        }
    }
}
