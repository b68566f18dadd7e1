/*
 * Member page that fetches health-manager data through HealthManagerStatusController on every
 * resume and keeps the assigned doctor for the call button. Other buttons open web pages through
 * Api.ServiceUrl. The not-logged-in and not-opened callbacks both route into
 * onHealthManagerNotVip. isFisrt limits the loading indicator to requests made before the first
 * reply.
 */
package com.dalbelio.talsazo.ui.main.headlthmanager;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.FmHealthManagerVipBinding;
import com.dalbelio.talsazo.mvp.controller.HealthManagerStatusController;
import com.dalbelio.talsazo.mvp.impl.HealthManagerImpl;
import com.dalbelio.talsazo.mvp.modle.HealthBean;
import com.dalbelio.talsazo.ui.base.FmBase;
import com.dalbelio.talsazo.ui.main.MainActivity;
import com.dalbelio.talsazo.ui.main.headlthmanager.adapter.HealthManagerVipHintAdapter;
import com.dalbelio.talsazo.utils.FullScreenUtils;
import com.dalbelio.talsazo.utils.ToastUtils;
import com.dalbelio.talsazo.utils.http.Api;

public class HealthManagerVipFm extends FmBase<FmHealthManagerVipBinding> implements HealthManagerImpl {


    private    HealthManagerVipHintAdapter adapter;
    private HealthBean.Doctor doctor;
    private HealthManagerStatusController statusController;
    private boolean isFisrt =true ;

    @Override
    public int LayoutRes() {
        return R.layout.fm_health_manager_vip;
    }

    @Override
    public void initView() {
        bind.setFm(this);

        FullScreenUtils.viewBarMargin(getContext(), bind.title);

        // The controller needs the host as a MainActivity, so this fragment must be attached to
        // MainActivity, or the cast throws ClassCastException.
        statusController=new HealthManagerStatusController((MainActivity) getActivity(),this);
    }

    @Override
    public void getData() {
        // Only requests made before a reply show the loader, because both reply callbacks clear
        // the flag.
        if (isFisrt)
            showLoad();

        statusController.getHealthManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        FullScreenUtils.viewBarMargin(getContext(), bind.title);
        getData();
    }



    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.member:
                Api.ServiceUrl.openWebAct(getContext(),"https://portal.example/web/#/pages/memberCenter/memberCenter");
                break;
            case R.id.quick_service:
                Api.ServiceUrl.openHttpWebAct(getContext(),"https://portal.example/web/#/pages/expressService/expressService");
                break;
            case R.id.call_service:
                // doctor stays null until onHealthManager delivers data, and also when that data
                // carries no doctor; in that case the user only gets a toast.
                if (doctor==null){
                    ToastUtils.s(getContext(),"等待平台分配健康管家");
                    return;
                }

                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + doctor.getPhone());
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onHealthManagerNotLogin() {
        onHealthManagerNotVip();
    }

    @Override
    public void onHealthManagerNotVip() {

    }

    @Override
    public void onHealthManagerNotManage() {

    }

    @Override
    public void onHealthManagerNotOpenVip() {
        onHealthManagerNotVip();
        // The not-opened reply also ends the first-load phase, after the shared not-member
        // handling runs.
        isFisrt =false;
    }

    @Override
    public void onHealthManager(HealthBean data) {
        isFisrt =false;
        // Each reply overwrites the stored doctor, so a later reply without one resets the call
        // button to the toast path.
        doctor = data.getDoctor();
    }

    @Override
    public void isCjs(boolean status) {

    }
}
