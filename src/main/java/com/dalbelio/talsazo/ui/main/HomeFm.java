/*
 * Drives the home tab: getData requests banners and display config, plus VIP status when a user is
 * logged in, and runs again on resume, on being shown again, and on each USER_INFO event.
 * FMController is built with this fragment as its HomeImpl target, and its callbacks set the
 * shared flags isFree, isVip, isHealth and isCanOpenChat. Config text and the status flags can
 * arrive in either order, so each of them re-runs intConfig, which renders only once configBean is
 * present. Click handling then reads those flags to choose between a web page, the conversation
 * screen, the login screen and the video dialog.
 */
package com.dalbelio.talsazo.ui.main;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.FmHomeBinding;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.dialog.VideoDialog;
import com.dalbelio.talsazo.mvp.controller.FMController;
import com.dalbelio.talsazo.mvp.controller.OtherController;
import com.dalbelio.talsazo.mvp.impl.HomeImpl;
import com.dalbelio.talsazo.mvp.modle.BannerBean;
import com.dalbelio.talsazo.mvp.modle.ConfigBean;
import com.dalbelio.talsazo.mvp.modle.UserInfoBean;
import com.dalbelio.talsazo.mvp.modle.kingKongDistrictBean;
import com.dalbelio.talsazo.ui.base.FmBase;
import com.dalbelio.talsazo.ui.conversation.ConversationAct;
import com.dalbelio.talsazo.ui.login.LoginAct;
import com.dalbelio.talsazo.ui.preview.BannerImageAdapter;
import com.dalbelio.talsazo.ui.preview.BannerImageHolder;
import com.dalbelio.talsazo.utils.DensityUtil;
import com.dalbelio.talsazo.utils.FullScreenUtils;
import com.dalbelio.talsazo.utils.ToastUtils;
import com.dalbelio.talsazo.utils.http.Api;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class HomeFm extends FmBase<FmHomeBinding> implements HomeImpl {
    FMController controller;
    public static final String NEW_MESSAGE = "NEW_MESSAGE";
    private boolean isVip;
    private boolean isHealth;
    /**
     * Starts at 1, so the free-tip texts are what intConfig shows until a status callback says
     * otherwise.
     */
    private int isFree = 1;
    boolean isCanOpenChat;
    /**
     * IM id of the private doctor, set only by onPrivateDoctorPrivateDoctor; it stays null until
     * then, and the fast_tv click checks for that.
     */
    private String ChatId;
    private ConfigBean configBean;

    @Override
    public int LayoutRes() {
        return R.layout.fm_home;
    }

    @Override
    public void getData() {
        controller.getBanner();
        controller.getCinfig();
        if (LoginUtils.getInstance(getContext()).getUser().isLogin()) {
            controller.getVipStatus();
        } else {
            // A logged-out user gets no status callback, so the free texts are chosen here
            // directly; without config yet, intConfig does nothing.
            isFree = 1;
            intConfig();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before refetching, so it only stays true if the isHealth callback fires again
        // for the current user.
        isHealth = false;
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tabs are switched with hide/show, which does not resume the fragment, so data is
        // refreshed here instead.
        if (!hidden) {
            getData();
        }
    }

    @Override
    public void initView() {
        controller = new FMController(getActivity(), this);
        // banner height follows the screen width at a 375:227 ratio
        ViewGroup.LayoutParams params = bind.relBanner.getLayoutParams();
        // A width of 1080 gives 1080 / 375 = 2.88, times 227 = 653.76, truncated to 653.
        params.height = (int) ((DensityUtil.getWidth(getActivity()) / 375f) * 227);

        ViewGroup.LayoutParams bannerLayoutParams = bind.banner.getLayoutParams();
        bannerLayoutParams.height = (int) ((DensityUtil.getWidth(getActivity()) / 375f) * 227);
        bind.setFm(this);
        FullScreenUtils.viewBarMargin(getContext(), bind.headTv);
        // Unread-message events show or hide both indicators together.
        getRxManager().add(NEW_MESSAGE, (Boolean hasNew) -> {
            bind.fastRed.setVisibility(hasNew ? View.VISIBLE : View.GONE);
            bind.imgD.setVisibility(!hasNew ? View.GONE : View.VISIBLE);
        });
        // Any user-info change re-runs the whole fetch, so the VIP state follows a login or
        // logout.
        getRxManager().add("USER_INFO", (UserInfoBean b) -> {
            getData();
        });

    }


    @Override
    public void loadBaner(List<BannerBean> bannerBeanList, List<kingKongDistrictBean> kingKongDistrictBeans) {
        if (bannerBeanList != null) {
            useBanner(bannerBeanList);
        }
        // Entries map to the four tiles by index: 0 consultation, 1 private doctor, 2 famous
        // person, 3 service. Tiles with no entry keep what they showed before, and entries past
        // index 3 are ignored.
        if (kingKongDistrictBeans != null) {
            if (kingKongDistrictBeans.size() > 0) {
                Glide.with(getActivity()).load(kingKongDistrictBeans.get(0).getImage()).into(bind.imgZx);
                bind.titleZx.setText(kingKongDistrictBeans.get(0).getTitle());
            }
            if (kingKongDistrictBeans.size() > 1) {
                Glide.with(getActivity()).load(kingKongDistrictBeans.get(1).getImage()).into(bind.privceDoctorImg);
                bind.privceDoctorTitle.setText(kingKongDistrictBeans.get(1).getTitle());
            }
            if (kingKongDistrictBeans.size() > 2) {
                Glide.with(getActivity()).load(kingKongDistrictBeans.get(2).getImage()).into(bind.famousPersonImage);
                bind.famousPersonTitle.setText(kingKongDistrictBeans.get(2).getTitle());
            }
            if (kingKongDistrictBeans.size() > 3) {
                Glide.with(getActivity()).load(kingKongDistrictBeans.get(3).getImage()).into(bind.serviceImage);
                bind.serviceTitle.setText(kingKongDistrictBeans.get(3).getTitle());
            }
        }
    }

    @Override
    public void config(ConfigBean configBean) {
        this.configBean = configBean;
        intConfig();
    }

    /**
     * Does nothing while configBean is null. With isFree == 1 it shows tvZxDetail with the free
     * tips and hides tvZxDetail2. Any other value shows tvZxDetail2 with the "old" tip texts
     * instead.
     */
    private void intConfig() {
        if (configBean != null) {
            bind.wechatTitle.setText(configBean.getHome_video_consultation_title());
            if (isFree == 1) {
                bind.tvZxDetail.setText(configBean.getHome_free_tips_for_graphic_information());
                bind.tvZxDetail.setVisibility(View.VISIBLE);
                bind.tvZxDetail2.setVisibility(View.GONE);
                bind.wechatTips.setText(configBean.getHome_free_tips_for_video_consultation());
            } else {
                bind.tvZxDetail2.setText(configBean.getHome_old_free_tips_for_graphic_information());
                bind.tvZxDetail2.setVisibility(View.VISIBLE);
                bind.tvZxDetail.setVisibility(View.GONE);
                bind.wechatTips.setText(configBean.getHome_old_free_tips_for_video_consultation());
            }
        }
    }

    public void useBanner(List<BannerBean> bannerBeanList) {
        bind.banner.setAdapter(new BannerImageAdapter<BannerBean>(bannerBeanList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                Log.d("----", data.getImage());
                // Loading through the application context means Glide does not tie these requests
                // to the fragment's lifecycle. The memory cache is skipped, but the disk cache
                // keeps both source and transformed images.
                Glide.with(getActivity().getApplicationContext())
                        .load(data.getImage())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imageView);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A logged-out tap goes to the login screen instead of the page.
                        if (!getLoginStatus())
                            return;
                        Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pages/memberCenter/memberCenter");
                    }
                });
            }

        }).setIndicator(new CircleIndicator(getActivity()));
        bind.banner.start();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.prvice_doctor_layout:
                if (!getLoginStatus())
                    return;
                // A health-package user is checked first and always goes to the member center.
                // Otherwise VIPs get the health package page and everyone else gets the member
                // center.
                if (isHealth) {
                    Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pages/memberCenter/memberCenter");
                } else {
                    if (isVip) {
                        Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pagesA/pages/healthPackage/healthPackage");
                    } else {
                        Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pages/memberCenter/memberCenter");
                    }
                }
                break;
            case R.id.famous_person_layout:
                if (!getLoginStatus())
                    return;
                Api.ServiceUrl.openHttpWebAct(getContext(), "https://portal.example/web/#/pages/appointmentExpert/appointmentExpert");
                break;
            case R.id.appointment_layout:
                if (!getLoginStatus())
                    return;
                Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pages/medicalOrder/medicalOrder");
                break;
            case R.id.service_layout:
                if (!getLoginStatus())
                    return;
                Api.ServiceUrl.openHttpWebAct(getContext(), "https://portal.example/web/#/pages/expressService/expressService");
                break;
            // Opens the conversation screen with no login check, unlike the other tiles.
            case R.id.rel_zx:
                ConversationAct.openAct(getContext(),false);
                break;
            case R.id.vip_hint_layout:
                if (!getLoginStatus())
                    return;
                Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pages/memberCenter/memberCenter");
                break;
            case R.id.physical_layout:
                // The longitude and latitude are appended only when a location is already known.
                if (OtherController.location != null) {
                    Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pages/medicalChecklist/medicalChecklist?longitude=" + OtherController.location.getLongitude() + "&latitude=" + OtherController.location.getLatitude());
                } else {
                    Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pages/medicalChecklist/medicalChecklist");
                }
                break;
            case R.id.fast_tv:
                if (!getLoginStatus())
                    return;
                // Chat is allowed after onFree or a true VIP status. If the doctor id has not
                // arrived yet, a toast is shown. Users without access go to the member center.
                if (isCanOpenChat) {
                    if (ChatId != null) {
                        new VideoDialog(getActivity(), ChatId).show();
                    } else {
                        ToastUtils.s(getActivity(), "未获取到私人医生");
                    }
                } else {
                    Api.ServiceUrl.openWebAct(getContext(), "https://portal.example/web/#/pages/memberCenter/memberCenter");
                }
                break;
        }
    }

    /**
     * Redirects to the login screen as a side effect, so callers just return when it yields false.
     */
    private boolean getLoginStatus() {
        boolean isLogin = LoginUtils.getInstance(getContext()).getUser().isLogin();
        if (!isLogin) {
            openActivity(LoginAct.class);
        }
        return isLogin;
    }


    @Override
    public void onNotLogin() {
        // Drops chat access and falls back to the free tip texts.
        isCanOpenChat = false;
        isFree = 1;
        intConfig();
    }

    @Override
    public void onNotOpenVip() {
        // Switches the tips to the "old" texts but leaves isCanOpenChat unchanged.
        isFree = 0;
        intConfig();
    }

    @Override
    public void isHealth() {
        isHealth = true;
        // Marks a health-package user, which the private-doctor click checks before isVip.
        isFree = 0;
        intConfig();
    }

    @Override
    public void onFree() {
        isCanOpenChat = true;
        isFree = 1;
        intConfig();
        // Chat is enabled before the request is sent, so until a doctor id arrives the fast_tv
        // click shows the toast.
        controller.getQuickConsultation();
    }

    @Override
    public void onVipStatus(boolean isVip) {
        this.isVip = isVip;
        isFree = 0;
        intConfig();
        // A false status leaves isCanOpenChat at its previous value. Only a VIP triggers the
        // private-doctor lookup.
        if (isVip) {
            isCanOpenChat = true;
            controller.getPrivateDoctor();
        }
    }

    @Override
    public void onPrivateDoctorPrivateDoctor(UserInfoBean body) {
        // Stores the doctor's IM id for the video dialog and registers a one-to-one chat with the
        // shared chat manager singleton. An empty name falls back to a default label.
        ChatId = body.getIm_doctor();
        C2CChatManagerKit mC2CChatManager = C2CChatManagerKit.getInstance();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(ChatId);
        chatInfo.setChatName(TextUtils.isEmpty(body.getName()) ? "在线医生" : body.getName());
        mC2CChatManager.setCurrentChatInfo(chatInfo);
    }

    @Override
    public void isCjs(boolean status) {

    }


}
