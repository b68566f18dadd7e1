/*
 * Binds each hint model to the non-member item layout by setting its title and hint text and
 * loading its drawable into the image view.
 */
package com.dalbelio.talsazo.ui.main.headlthmanager.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalbelio.talsazo.R;

public class HealthManagerNotVipHintAdapter extends BaseQuickAdapter<HealthManagerHintModle, BaseViewHolder> {

    public HealthManagerNotVipHintAdapter() {
        super(R.layout.item_health_manager_hint_not_vip);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthManagerHintModle item) {

        ImageView hint_img = helper.getView(R.id.hint_img);

        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.hint,item.getHint());
        hint_img.setImageResource(item.getRes());
    }
}
