/*
 * Maps this module's layout resources to their data-binding classes and back. getDataBinder first
 * turns an R.layout id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, then checks the
 * root view's tag against the expected "layout/<name>_0" string before building the matching
 * binding. getLayoutId walks the reverse path from tag to R.layout id, and convertBrIdToString
 * turns binding variable ids into names. collectDependencies hands back one further mapper from
 * the data binding library's base adapters. All lookup tables are static and filled once during
 * class loading, so they are only read after that.
 */
package com.dalbelio.talsazo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.databinding.ActivityBindPhoneBindingImpl;
import com.dalbelio.talsazo.databinding.ActivityConversationBindingImpl;
import com.dalbelio.talsazo.databinding.ActivityLoginBindingImpl;
import com.dalbelio.talsazo.databinding.ActivityMainBindingImpl;
import com.dalbelio.talsazo.databinding.ActivityPresenationDetailBindingImpl;
import com.dalbelio.talsazo.databinding.ActivitySettingBindingImpl;
import com.dalbelio.talsazo.databinding.ActivityTrtcvideoBindingImpl;
import com.dalbelio.talsazo.databinding.ActivityWebBindingImpl;
import com.dalbelio.talsazo.databinding.ActivityWecomePageBindingImpl;
import com.dalbelio.talsazo.databinding.DialogAgreementBindingImpl;
import com.dalbelio.talsazo.databinding.DialogCheseImgWayBindingImpl;
import com.dalbelio.talsazo.databinding.DialogCheseVideoWayBindingImpl;
import com.dalbelio.talsazo.databinding.DialogHintBindingImpl;
import com.dalbelio.talsazo.databinding.DialogOutBindingImpl;
import com.dalbelio.talsazo.databinding.DialogUpApkBindingImpl;
import com.dalbelio.talsazo.databinding.DialogVideoBindingImpl;
import com.dalbelio.talsazo.databinding.FmHealthManagerBindingImpl;
import com.dalbelio.talsazo.databinding.FmHealthManagerNotVipBindingImpl;
import com.dalbelio.talsazo.databinding.FmHealthManagerVipBindingImpl;
import com.dalbelio.talsazo.databinding.FmHomeBindingImpl;
import com.dalbelio.talsazo.databinding.FmMyBindingImpl;
import com.dalbelio.talsazo.databinding.FmPerviewBindingImpl;
import com.dalbelio.talsazo.databinding.LayoutPullBindingImpl;
import com.dalbelio.talsazo.databinding.LayoutViewpagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run from 1 to 24 with no gaps; 0 is kept free because SparseIntArray.get returns 0
     * for a missing key, which getDataBinder treats as an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYBINDPHONE = 1;

    private static final int LAYOUT_ACTIVITYCONVERSATION = 2;

    private static final int LAYOUT_ACTIVITYLOGIN = 3;

    private static final int LAYOUT_ACTIVITYMAIN = 4;

    private static final int LAYOUT_ACTIVITYPRESENATIONDETAIL = 5;

    private static final int LAYOUT_ACTIVITYSETTING = 6;

    private static final int LAYOUT_ACTIVITYTRTCVIDEO = 7;

    private static final int LAYOUT_ACTIVITYWEB = 8;

    private static final int LAYOUT_ACTIVITYWECOMEPAGE = 9;

    private static final int LAYOUT_DIALOGAGREEMENT = 10;

    private static final int LAYOUT_DIALOGCHESEIMGWAY = 11;

    private static final int LAYOUT_DIALOGCHESEVIDEOWAY = 12;

    private static final int LAYOUT_DIALOGHINT = 13;

    private static final int LAYOUT_DIALOGOUT = 14;

    private static final int LAYOUT_DIALOGUPAPK = 15;

    private static final int LAYOUT_DIALOGVIDEO = 16;

    private static final int LAYOUT_FMHEALTHMANAGER = 17;

    private static final int LAYOUT_FMHEALTHMANAGERNOTVIP = 18;

    private static final int LAYOUT_FMHEALTHMANAGERVIP = 19;

    private static final int LAYOUT_FMHOME = 20;

    private static final int LAYOUT_FMMY = 21;

    private static final int LAYOUT_FMPERVIEW = 22;

    private static final int LAYOUT_LAYOUTPULL = 23;

    private static final int LAYOUT_LAYOUTVIEWPAGER = 24;

    /**
     * Capacity 24 matches the number of entries put below, one per layout, so the array never
     * needs to grow.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

    static {
        // Adding a layout takes four matching edits: a new local id constant, a put here, a case
        // in getDataBinder, and a tag entry in InnerLayoutIdLookup; missing one makes that layout
        // return null or throw.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_presenation_detail, LAYOUT_ACTIVITYPRESENATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trtcvideo, LAYOUT_ACTIVITYTRTCVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wecome_page, LAYOUT_ACTIVITYWECOMEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chese_img_way, LAYOUT_DIALOGCHESEIMGWAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chese_video_way, LAYOUT_DIALOGCHESEVIDEOWAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hint, LAYOUT_DIALOGHINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_out, LAYOUT_DIALOGOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_up_apk, LAYOUT_DIALOGUPAPK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video, LAYOUT_DIALOGVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_health_manager, LAYOUT_FMHEALTHMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_health_manager_not_vip, LAYOUT_FMHEALTHMANAGERNOTVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_health_manager_vip, LAYOUT_FMHEALTHMANAGERVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_home, LAYOUT_FMHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_my, LAYOUT_FMMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_perview, LAYOUT_FMPERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pull, LAYOUT_LAYOUTPULL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viewpager, LAYOUT_LAYOUTVIEWPAGER);
    }

    /**
     * Builds the binding for a single root view. A known layout with the right tag yields its
     * binding, a known layout with a missing or wrong tag throws, and a layout not listed here
     * yields null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id from outside this module is absent from the table and comes back as 0, which
        // skips the whole block.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is only read for layouts this mapper knows; a null tag means the view was
            // not inflated with binding tags, so it stops with a RuntimeException.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts one exact tag string and throws IllegalArgumentException naming
            // the layout otherwise, so a view whose tag belongs to another layout is never bound
            // with the wrong class.
            switch (localizedLayoutId) {
                // Trace: for R.layout.activity_bind_phone the lookup gives 1, and a tag of
                // "layout/activity_bind_phone_0" returns a new ActivityBindPhoneBindingImpl.
                case  LAYOUT_ACTIVITYBINDPHONE: {
                    if ("layout/activity_bind_phone_0".equals(tag)) {
                        return new ActivityBindPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONVERSATION: {
                    if ("layout/activity_conversation_0".equals(tag)) {
                        return new ActivityConversationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRESENATIONDETAIL: {
                    if ("layout/activity_presenation_detail_0".equals(tag)) {
                        return new ActivityPresenationDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_presenation_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRTCVIDEO: {
                    if ("layout/activity_trtcvideo_0".equals(tag)) {
                        return new ActivityTrtcvideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trtcvideo is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEB: {
                    if ("layout/activity_web_0".equals(tag)) {
                        return new ActivityWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWECOMEPAGE: {
                    if ("layout/activity_wecome_page_0".equals(tag)) {
                        return new ActivityWecomePageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wecome_page is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGAGREEMENT: {
                    if ("layout/dialog_agreement_0".equals(tag)) {
                        return new DialogAgreementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCHESEIMGWAY: {
                    if ("layout/dialog_chese_img_way_0".equals(tag)) {
                        return new DialogCheseImgWayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_chese_img_way is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCHESEVIDEOWAY: {
                    if ("layout/dialog_chese_video_way_0".equals(tag)) {
                        return new DialogCheseVideoWayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_chese_video_way is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGHINT: {
                    if ("layout/dialog_hint_0".equals(tag)) {
                        return new DialogHintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_hint is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGOUT: {
                    if ("layout/dialog_out_0".equals(tag)) {
                        return new DialogOutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_out is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGUPAPK: {
                    if ("layout/dialog_up_apk_0".equals(tag)) {
                        return new DialogUpApkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_up_apk is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGVIDEO: {
                    if ("layout/dialog_video_0".equals(tag)) {
                        return new DialogVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_video is invalid. Received: " + tag);
                }
                case  LAYOUT_FMHEALTHMANAGER: {
                    if ("layout/fm_health_manager_0".equals(tag)) {
                        return new FmHealthManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fm_health_manager is invalid. Received: " + tag);
                }
                case  LAYOUT_FMHEALTHMANAGERNOTVIP: {
                    if ("layout/fm_health_manager_not_vip_0".equals(tag)) {
                        return new FmHealthManagerNotVipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fm_health_manager_not_vip is invalid. Received: " + tag);
                }
                case  LAYOUT_FMHEALTHMANAGERVIP: {
                    if ("layout/fm_health_manager_vip_0".equals(tag)) {
                        return new FmHealthManagerVipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fm_health_manager_vip is invalid. Received: " + tag);
                }
                // Example: R.layout.fm_home maps to 20; tag "layout/fm_home_0" builds
                // FmHomeBindingImpl, while tag "layout/fm_my_0" throws here.
                case  LAYOUT_FMHOME: {
                    if ("layout/fm_home_0".equals(tag)) {
                        return new FmHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fm_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FMMY: {
                    if ("layout/fm_my_0".equals(tag)) {
                        return new FmMyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fm_my is invalid. Received: " + tag);
                }
                case  LAYOUT_FMPERVIEW: {
                    if ("layout/fm_perview_0".equals(tag)) {
                        return new FmPerviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fm_perview is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPULL: {
                    if ("layout/layout_pull_0".equals(tag)) {
                        return new LayoutPullBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_pull is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTVIEWPAGER: {
                    if ("layout/layout_viewpager_0".equals(tag)) {
                        return new LayoutViewpagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_viewpager is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id maps to 0, meaning this mapper holds no binding for it.
        return null;
    }

    /**
     * Overload for layouts given as several root views. For a known layout it only checks that the
     * first view has a tag and then returns null, the same as for an unknown layout or an empty
     * array; no binding is ever built here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guards views[0] below against a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; tags on the other views are never read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the tag strings in getDataBinder: "layout/fm_my_0" gives R.layout.fm_my. A null
     * tag or one not in the table gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The boxed Integer is null for an unknown tag, so it is tested before unboxing to avoid a
        // NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the BR field name for ids 0 to 3, e.g. 2 gives "act"; any other id is absent from
     * the SparseArray and comes back as null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * The list is sized for its single entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A fresh instance is made on each call rather than shared.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class with the BR ids and names; its entries must stay equal to the constants in BR,
     * or convertBrIdToString returns wrong names. Capacity 5 is only an initial size for the 4
     * entries.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "dialog");
            sKeys.put(2, "act");
            sKeys.put(3, "fm");
        }
    }

    /**
     * Holder class, so under Java's class-loading rules this map is only built the first time
     * getLayoutId reads sKeys. Its 24 tag strings must match the ones tested in getDataBinder
     * exactly, or the tag-to-layout path and the layout-to-binding path disagree.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

        static {
            sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
            sKeys.put("layout/activity_conversation_0", R.layout.activity_conversation);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_presenation_detail_0", R.layout.activity_presenation_detail);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_trtcvideo_0", R.layout.activity_trtcvideo);
            sKeys.put("layout/activity_web_0", R.layout.activity_web);
            sKeys.put("layout/activity_wecome_page_0", R.layout.activity_wecome_page);
            sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
            sKeys.put("layout/dialog_chese_img_way_0", R.layout.dialog_chese_img_way);
            sKeys.put("layout/dialog_chese_video_way_0", R.layout.dialog_chese_video_way);
            sKeys.put("layout/dialog_hint_0", R.layout.dialog_hint);
            sKeys.put("layout/dialog_out_0", R.layout.dialog_out);
            sKeys.put("layout/dialog_up_apk_0", R.layout.dialog_up_apk);
            sKeys.put("layout/dialog_video_0", R.layout.dialog_video);
            sKeys.put("layout/fm_health_manager_0", R.layout.fm_health_manager);
            sKeys.put("layout/fm_health_manager_not_vip_0", R.layout.fm_health_manager_not_vip);
            sKeys.put("layout/fm_health_manager_vip_0", R.layout.fm_health_manager_vip);
            sKeys.put("layout/fm_home_0", R.layout.fm_home);
            sKeys.put("layout/fm_my_0", R.layout.fm_my);
            sKeys.put("layout/fm_perview_0", R.layout.fm_perview);
            sKeys.put("layout/layout_pull_0", R.layout.layout_pull);
            sKeys.put("layout/layout_viewpager_0", R.layout.layout_viewpager);
        }
    }
}
