/*
 * Hosts a one-to-one chat with a doctor, and shows a membership web page instead when the screen
 * was opened for membership purchase. Startup runs initView, then getData, then the VIP status
 * callbacks (onVipStatus, onFree or onNotOpenVip), which request doctor data. The reply arrives in
 * onPrivateDoctorPrivateDoctor, or in onPrivateDoctorNotDoctor when there is no doctor. The
 * vipStatus and free flags set by the first step choose which bottom banner and input state that
 * reply shows. The chat layout, the image-sending helper and the static ImUtils holder are set up
 * on creation and released in onDestroy.
 */
package com.dalbelio.talsazo.ui.conversation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.ActivityConversationBinding;
import com.dalbelio.talsazo.db.user.LoginUtils;
import com.dalbelio.talsazo.dialog.CheseVideoWayDialog;
import com.dalbelio.talsazo.mvp.controller.PrivateDoctorStatusController;
import com.dalbelio.talsazo.mvp.controller.VipController;
import com.dalbelio.talsazo.mvp.impl.PrivateDoctorImpl;
import com.dalbelio.talsazo.mvp.impl.VipImpl;
import com.dalbelio.talsazo.mvp.modle.UserInfoBean;
import com.dalbelio.talsazo.ui.BaseWebAct;
import com.dalbelio.talsazo.ui.login.LoginAct;
import com.dalbelio.talsazo.ui.trtc.TRTCVideoAct;
import com.dalbelio.talsazo.utils.http.Api;
import com.dalbelio.talsazo.utils.im.ImUtils;
import com.dalbelio.talsazo.utils.permission.PermissionCallback;
import com.dalbelio.talsazo.utils.permission.PermissioncCamera;
import com.dalbelio.talsazo.utils.picture.GlideEngine;
import com.dalbelio.talsazo.utils.rx.RxManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class ConversationAct extends BaseWebAct<ActivityConversationBinding>
        implements CheseVideoWayDialog.CheseVideoWayListener, MessageListAdapter.ArchivesListener, MessageListAdapter.UserImgListener,
        PrivateDoctorImpl, VipImpl, MessageLayout.OnItemClickListener, OnResultCallbackListener<LocalMedia> {
    /**
     * Intent extra key checked by needWebVip, so that only the openAct(Context, boolean) entry
     * switches the screen to the web view.
     */
    private static final String OPEN_VIP = "OPEN_VIP";


    /**
     * Dialog that lets the user pick video or voice; the pick comes back through onVideo.
     */
    private CheseVideoWayDialog videoWayDialog;
    private PrivateDoctorStatusController privateDoctorStatusController;
    /**
     * Copied from the doctor data; chooses the evaluate button text and whether it is enabled when
     * the user is neither VIP nor free.
     */
    private boolean isEvaluate = false;
    /**
     * Copied from the doctor data and passed to the adapter's showArchives in every chat branch.
     */
    private boolean isComplete = false;
    /**
     * Guard so that initChat configures the chat layout only once, even though both initView and
     * the doctor-data callback call it.
     */
    private boolean isFirstInit = false;
    /**
     * Doctor id appended to the evaluate page address; it starts empty, comes from the DOR_ID
     * extra, and is replaced by the id in the doctor data.
     */
    private String dorId = "";
    private VipController vipController;
    /**
     * Set true only by onVipStatus(true); onFree and onNotOpenVip reset it to false before the
     * doctor data is requested.
     */
    private boolean vipStatus;
    /**
     * True only after onFree, and then the free-user banner takes precedence over the VIP branch.
     */
    private boolean free;
    /**
     * Created inside the one-time initChat block, so it stays null if that block never runs; every
     * use checks for null.
     */
    private SendImgFileUtils sendImgFileUtils;

    /**
     * Opens a chat with a known IM user, first sending a logged-out user to the login screen
     * instead.
     */
    public static final void openAct(Context context, String dor_id, String im_id, String name, String avatar) {
        boolean status = LoginUtils.getInstance(context).getUser().isLogin();
        if (!status) {
            context.startActivity(new Intent(context, LoginAct.class));
            return;
        }
        // An empty IM id ends the call with no screen opened and no event posted.
        if (TextUtils.isEmpty(im_id)) return;
        Intent intent = new Intent(context, ConversationAct.class);
        intent.putExtra("USER_ID", im_id);
        intent.putExtra("DOR_ID", dor_id);
        // A missing name falls back to the same default doctor name that initChat uses.
        intent.putExtra("USER_NAME", TextUtils.isEmpty(name) ? "在线医生" : name);
        intent.putExtra("USER_AVATAR", avatar);
        // New-task flag lets callers pass a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Posts false on the NEW_MESSAGE channel, after the screen has been started.
        new RxManager().post("NEW_MESSAGE", false);
    }

    /**
     * Opens the screen with no chat extras; initView then skips the early initChat, and needWebVip
     * reads the flag passed here.
     */
    public static final void openAct(Context context, boolean openVip) {
        boolean status = LoginUtils.getInstance(context).getUser().isLogin();
        if (!status) {
            context.startActivity(new Intent(context, LoginAct.class));
            return;
        }
        Intent intent = new Intent(context, ConversationAct.class);
        intent.putExtra(OPEN_VIP, openVip);
        context.startActivity(intent);
        new RxManager().post("NEW_MESSAGE", false);
    }


    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_conversation;
    }

    @Override
    public String CreateTitle() {
        return "";
    }

    @Override
    public void initView() {
        // Hands the activity to the data binding layout, which uses it for its click handling.
        this.bind.setAct(this);
        this.bind.chatLayout.initDefault();
        // Hides the base activity's title bar; the chat layout's own title bar is set up in
        // initChat.
        this.getTitleBar().setVisibility(View.GONE);
        videoWayDialog = new CheseVideoWayDialog(this, this);
        // When USER_ID is present the chat opens now with the intent's peer; the later doctor-data
        // initChat call is then skipped by isFirstInit.
        String userID = this.getIntent().getStringExtra("USER_ID");
        if (!TextUtils.isEmpty(userID)) {
            this.dorId = this.getIntent().getStringExtra("DOR_ID");
            initChat(userID, this.getIntent().getStringExtra("USER_NAME"), this.getIntent().getStringExtra("USER_AVATAR"));
        }
        // These four banner views share onViewClicked, which tells them apart by view id.
        this.bind.chatLayout.getInputLayout().getEvaluate().setOnClickListener(this::onViewClicked);
        this.bind.chatLayout.getInputLayout().getMemberWillOutTimeLayout().setOnClickListener(this::onViewClicked);
        this.bind.chatLayout.getInputLayout().getNewUserLayout().setOnClickListener(this::onViewClicked);
        this.bind.chatLayout.getInputLayout().getVipTimeOut().setOnClickListener(this::onViewClicked);
        // Input stays hidden until onPrivateDoctorPrivateDoctor picks a membership branch.
        this.bind.chatLayout.getInputLayout().showChatView(View.GONE);
        this.privateDoctorStatusController = new PrivateDoctorStatusController(this, this);
        this.vipController = new VipController(this, this);
        // Loading state lasts until a doctor callback calls showLoadSuc or showLoadErr.
        this.showLoad();

        getData();
    }

    private void initChat(String im_id, String name, String avatar) {
        // Everything in this block runs on the first call only; later calls with other ids, names
        // or avatars change nothing, since isFirstInit is set at the end either way.
        if (!isFirstInit) {
            this.bind.chatLayout.getTitleBar().getRightIcon().setVisibility(View.GONE);
            this.bind.chatLayout.getTitleBar().setLeftIcon(R.mipmap.icon_back);
            // Built-in file, capture, photo, video, audio and emoji inputs are turned off; the
            // bottom units added by initBottomView replace some of them.
            this.bind.chatLayout.getInputLayout().disableSendFileAction(true);
            this.bind.chatLayout.getInputLayout().disableCaptureAction(true);
            this.bind.chatLayout.getInputLayout().disableSendPhotoAction(true);
            this.bind.chatLayout.getInputLayout().disableVideoRecordAction(true);
            this.bind.chatLayout.getInputLayout().disableAudioInput(true);
            this.bind.chatLayout.getInputLayout().disableEmojiInput(true);
            this.bind.chatLayout.getMessageLayout().setAvatarRadius(50);
            this.initBottomView();
            this.bind.chatLayout.getMessageLayout().setOnCustomMessageDrawListener(new MessageDrawListener(this));
            // The adapter gets the peer avatar plus the logged-in user's avatar, or an empty
            // string when no user info is cached.
            if (LoginUtils.getUserInfoBean() != null) {
                ((MessageListAdapter) this.bind.chatLayout.getMessageLayout().getAdapter()).setImg(avatar, LoginUtils.getUserInfoBean().getAvatar());
            } else {
                ((MessageListAdapter) this.bind.chatLayout.getMessageLayout().getAdapter()).setImg(avatar, "");
            }
            ((MessageListAdapter) this.bind.chatLayout.getMessageLayout().getAdapter()).setArchivesListener(this);
            ((MessageListAdapter) this.bind.chatLayout.getMessageLayout().getAdapter()).setUserImgListener(this);
            ((MessageListAdapter) this.bind.chatLayout.getMessageLayout().getAdapter()).setOnItemClickListener(this);
            this.bind.chatLayout.getMessageLayout().setRightChatContentFontColor(getResources().getColor(R.color.white));
            this.bind.chatLayout.getMessageLayout().setLeftChatContentFontColor(getResources().getColor(R.color.gray5));
            ((MessageListAdapter) this.bind.chatLayout.getMessageLayout().getAdapter()).showHint(avatar, TextUtils.isEmpty(name) ? "在线医生" : name);
            // Builds a one-to-one conversation keyed by the IM id; it must be set on the layout
            // before messages can load for that peer.
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(im_id);
            chatInfo.setChatName(TextUtils.isEmpty(name) ? "在线医生" : name);
            this.bind.chatLayout.setChatInfo(chatInfo);
            this.bind.chatLayout.getTitleBar().setTitle((!TextUtils.isEmpty(name)) ? name : "在线医生", ITitleBarLayout.POSITION.MIDDLE);
            // Created after setChatInfo so the helper works on an already configured chat layout.
            sendImgFileUtils = new SendImgFileUtils(this, this.bind.chatLayout);
        }
        isFirstInit = true;
    }

    @Override
    public void getData() {
        // After the base loading, requests VIP status; the answer drives the rest of startup
        // through the VIP callbacks.
        super.getData();
        vipController.getVipStatus();
        // Registers this chat layout in a static holder; onDestroy clears it to null.
        ImUtils.setChatLayout(this.bind.chatLayout);
    }

    /**
     * Adds four items to the input's more-actions panel, in order: archives, picture, video and
     * comment.
     */
    private void initBottomView() {
        getUnit(R.string.archives, R.mipmap.icon_archives, v -> {
            // Each item first runs the login check, and acts only when it passes.
            if (LoginUtils.getLoginStatus(this, true)) {
                // Opens the archives web page with request code repostMesage, whose result comes
                // back through onActivityResult to sendImgFileUtils.
                Api.ServiceUrl.openWebAct(this, "https://portal.example/web/#/pagesA/pages/healthHER/healthHER", repostMesage);
            }
        });
        getUnit(R.string.pic, R.mipmap.icon_pic, v -> {
            if (LoginUtils.getLoginStatus(this, true)) {
                // Single-image gallery pick with camera option, no compression and GIFs excluded;
                // the result arrives in onResult because this activity is the callback.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine()).isWeChatStyle(false).isUseCustomCamera(false)
                        .maxSelectNum(1).minSelectNum(1).imageSpanCount(4).isOriginalImageControl(true).compress(false)
                        .selectionMode(PictureConfig.SINGLE).isSingleDirectReturn(true).previewImage(true).isCamera(true)
                        .synOrAsy(true).isGif(false).forResult(this);
            }
        });
        getUnit(R.string.video, R.mipmap.icon_video, v -> {
            if (LoginUtils.getLoginStatus(this, true)) {
                videoWayDialog.show();
            }
        });
        getUnit(R.string.comment, R.mipmap.icon_comment, v -> {
            if (LoginUtils.getLoginStatus(this, true)) {
                Api.ServiceUrl.openWebAct(this, "https://portal.example/web/#/pages/evaluate/evaluate?id=" + dorId);
            }
        });
    }


    /**
     * Wraps an icon, a title and a click handler in an action unit and appends it to the input
     * layout, so the call order sets the panel order.
     */
    private void getUnit(int strId, int resId, View.OnClickListener listener) {
        InputMoreActionUnit unit = new InputMoreActionUnit();
        unit.setIconResId(resId);
        unit.setTitleId(strId);
        unit.setOnClickListener(listener);
        this.bind.chatLayout.getInputLayout().addAction(unit);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.evaluate:
                // Same evaluate page as the comment action, keyed by the current dorId.
                Api.ServiceUrl.openWebAct(this, "https://portal.example/web/#/pages/evaluate/evaluate?id=" + dorId);
                break;
            case R.id.member_will_outTime_layout:
            case R.id.new_user_layout:
            case R.id.vip_time_out:
                // The three membership banners share one target: the member center page for
                // logged-in users, otherwise the login screen.
                if (LoginUtils.getInstance(this).getUser().isLogin()) {
                    Api.ServiceUrl.openWebAct(this, "https://portal.example/web/#/pages/memberCenter/memberCenter");
                } else {
                    openActivity(LoginAct.class);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes cached image files created by the picture selector.
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        // Clears the static reference set in getData.
        ImUtils.setChatLayout(null);
        if (sendImgFileUtils != null) {
            sendImgFileUtils.onDestory();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results, including the archives page's repostMesage code, go to the image helper when it
        // exists.
        if (sendImgFileUtils != null) {
            sendImgFileUtils.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Request code for the archives page, used by both the panel action and onArchivesListener.
     */
    private static final int repostMesage = 1358;

    @Override
    public void onArchivesListener() {
        if (LoginUtils.getLoginStatus(this, true)) {
            Api.ServiceUrl.openWebAct(this, "https://portal.example/web/#/pagesA/pages/healthHER/healthHER", repostMesage);
        }
    }

    @Override
    public void onVideo(boolean isVoice) {
        // Enters the video screen only after the camera permission callback succeeds; nothing
        // happens otherwise.
        new PermissioncCamera(this, new PermissionCallback(this) {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                // A fresh room id is created for each call, and the peer id is read from the
                // chat's current ChatInfo.
                TRTCVideoAct.enter(ConversationAct.this, TRTCVideoAct.newRoomId(), true, bind.chatLayout.getChatManager().getCurrentChatInfo().getId(), isVoice);
            }
        });
    }

    @Override
    public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
        if (LoginUtils.getLoginStatus(this, true)) {
            Api.ServiceUrl.openWebAct(this, "https://portal.example/web/#/pages/doctorDetails/doctorDetails");
        }
    }

    @Override
    public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

    }

    @Override
    public void lookReport() {
        if (LoginUtils.getLoginStatus(this, true)) {
            Api.ServiceUrl.openWebAct(this, "https://portal.example/web/#/pages/consultationReport/consultationReport");
        }
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Passes the picked image to the helper; if initChat never ran, the result is dropped.
        if (sendImgFileUtils != null) {
            sendImgFileUtils.onResult(result);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onPrivateDoctorNotDoctor() {
        // No doctor is assigned, so the loading view becomes an error view.
        showLoadErr();
    }

    @Override
    public void onPrivateDoctorPrivateDoctor(UserInfoBean data) {
        showLoadSuc();
        // Chat is set up only when the doctor is not frozen and has an IM id; otherwise the frozen
        // message is shown.
        if (data.getIs_freeze() != 1 && !TextUtils.isEmpty(data.getIm_doctor())) {
            this.isEvaluate = data.isIs_evaluate();
            this.isComplete = data.isIs_complete();
            // The numeric id becomes a string here, for example 42 gives "42", and replaces any
            // DOR_ID extra.
            this.dorId = data.getId() + "";
            initChat(data.getIm_doctor(), data.getName(), data.getAvatar());
            // Free takes precedence over VIP: onFree sets free to true and vipStatus to false, so
            // at most one of the two flags is true.
            if (free) {
                bind.webLayout.setVisibility(View.GONE);
                bind.chatLayout.setVisibility(View.VISIBLE);
                this.bind.chatLayout.getInputLayout().getNewUserLayout().setVisibility(View.VISIBLE);
                this.bind.chatLayout.getInputLayout().getNotVipLayout().setVisibility(View.GONE);
                this.bind.chatLayout.getInputLayout().getMemberWillOutTimeLayout().setVisibility(View.GONE);
                this.bind.chatLayout.getInputLayout().showChatView(View.VISIBLE);
                ((MessageListAdapter) this.bind.chatLayout.getMessageLayout().getAdapter()).showArchives(isComplete);
            } else if (vipStatus) {
                bind.webLayout.setVisibility(View.GONE);
                bind.chatLayout.setVisibility(View.VISIBLE);
                // When the cached user has fewer than 7 days left (for example 3), the expiry
                // banner shows that count and chat stays enabled; with 7 or more, or no cached
                // user, no banner is shown.
                if (LoginUtils.getUserInfoBean() != null && LoginUtils.getUserInfoBean().getDays() < 7) {
                    this.bind.chatLayout.getInputLayout().getNewUserLayout().setVisibility(View.GONE);
                    this.bind.chatLayout.getInputLayout().getNotVipLayout().setVisibility(View.GONE);
                    this.bind.chatLayout.getInputLayout().getMemberWillOutTimeLayout().setVisibility(View.VISIBLE);
                    this.bind.chatLayout.getInputLayout().getEndTime().setText("您的会员体验还剩" + LoginUtils.getUserInfoBean().getDays() + "天，建议您尽快续费噢");
                    this.bind.chatLayout.getInputLayout().showChatView(View.VISIBLE);
                } else {
                    this.bind.chatLayout.getInputLayout().getNewUserLayout().setVisibility(View.GONE);
                    this.bind.chatLayout.getInputLayout().getNotVipLayout().setVisibility(View.GONE);
                    this.bind.chatLayout.getInputLayout().getMemberWillOutTimeLayout().setVisibility(View.GONE);
                    this.bind.chatLayout.getInputLayout().showChatView(View.VISIBLE);
                }
                ((MessageListAdapter) this.bind.chatLayout.getMessageLayout().getAdapter()).showArchives(isComplete);
            } else {
                // Neither VIP nor free: the not-VIP banner shows, text input stays hidden, and
                // only the evaluate button's state changes.
                bind.webLayout.setVisibility(View.GONE);
                bind.chatLayout.setVisibility(View.VISIBLE);
                this.bind.chatLayout.getInputLayout().getNewUserLayout().setVisibility(View.GONE);
                this.bind.chatLayout.getInputLayout().getNotVipLayout().setVisibility(View.VISIBLE);
                this.bind.chatLayout.getInputLayout().showChatView(View.GONE);
                if (isEvaluate) {
                    this.bind.chatLayout.getInputLayout().getEvaluate().setText("您已提交评价");
                    this.bind.chatLayout.getInputLayout().getEvaluate().setEnabled(false);
                } else {
                    this.bind.chatLayout.getInputLayout().getEvaluate().setText("对本次服务满意吗？去评价");
                    this.bind.chatLayout.getInputLayout().getEvaluate().setEnabled(true);
                }
                ((MessageListAdapter) this.bind.chatLayout.getMessageLayout().getAdapter()).showArchives(isComplete);
            }
        } else {
            // The frozen state replaces the content with an error image and message, but
            // scrollToEnd below still runs.
            this.showLoadErr(R.mipmap.icon_doctor_frozen, "您的私人医生暂被冻结，请联系客服", false);
        }
        this.bind.chatLayout.getMessageLayout().scrollToEnd();
    }

    @Override
    public void onNotLogin() {
        this.openActivity(LoginAct.class);
    }

    @Override
    public void onNotOpenVip() {
        // Both flags are reset before the early return, so a later doctor reply sees a non-member.
        vipStatus = false;
        free = false;
        // When opened for membership purchase, the web page is shown and no doctor data is
        // requested.
        if (needWebVip()) return;
        // Non-members get the quick-consultation request, while onVipStatus requests the private
        // doctor.
        privateDoctorStatusController.getQuickConsultation();
    }

    @Override
    public void onFree() {
        vipStatus = false;
        free = true;
        if (needWebVip()) return;
        privateDoctorStatusController.getQuickConsultation();
    }

    @Override
    public void isHealth() {

    }

    @Override
    public void onVipStatus(boolean vipStatus) {
        // Unlike onFree and onNotOpenVip, this path does not call needWebVip before requesting
        // doctor data.
        this.vipStatus = vipStatus;
        free = false;
        privateDoctorStatusController.getPrivateDoctor();
    }

    // When opened for VIP purchase, show the member center page instead of the chat
    private boolean needWebVip() {
        // Defaults to false, so only the openAct(Context, boolean) entry with true reaches the web
        // branch.
        if (getIntent().getBooleanExtra(OPEN_VIP, false)) {
            bind.webLayout.setVisibility(View.VISIBLE);
            bind.chatLayout.setVisibility(View.GONE);
            // Loads the member center address through Api.ServiceUrl.getUrl into the web view,
            // with flVideo passed as the video container.
            setWebView(bind.webView, bind.flVideo, Api.ServiceUrl.getUrl(this, "https://portal.example/web/#/pages/memberCenter/memberCenter"));
            return true;
        }
        return false;
    }

    @Override
    public void isCjs(boolean status) {

    }
}
