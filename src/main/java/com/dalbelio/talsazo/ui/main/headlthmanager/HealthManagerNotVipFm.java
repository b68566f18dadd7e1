/*
 * Static page for non-members. Giving the binding a reference to the fragment lets layout click
 * handlers reach onViewClicked, whose member button opens a web page.
 */
package com.dalbelio.talsazo.ui.main.headlthmanager;

import android.view.View;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.FmHealthManagerNotVipBinding;
import com.dalbelio.talsazo.ui.base.FmBase;
import com.dalbelio.talsazo.utils.FullScreenUtils;
import com.dalbelio.talsazo.utils.http.Api;

public class HealthManagerNotVipFm extends FmBase<FmHealthManagerNotVipBinding> {

    @Override
    public int LayoutRes() {
        return R.layout.fm_health_manager_not_vip;
    }

    @Override
    public void getData() {
    }

    @Override
    public void initView() {
        bind.setFm(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title margin is reapplied on every resume, not only once at creation.
        FullScreenUtils.viewBarMargin(getContext(), bind.title);
    }
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.member:
                Api.ServiceUrl.openWebAct(getContext(),"https://portal.example/web/#/pages/memberCenter/memberCenter");
                break;
        }
    }
}
