/*
 * Binds each hint model to the VIP item layout. It sets the title, the hint, a title color
 * resolved from a resource, an image on the side the model chooses, and a running two-digit number
 * taken from the row position.
 */
package com.dalbelio.talsazo.ui.main.headlthmanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalbelio.talsazo.R;

public class HealthManagerVipHintAdapter extends BaseQuickAdapter<HealthManagerHintModle, BaseViewHolder> {

    public HealthManagerVipHintAdapter() {
        super(R.layout.item_health_manager_hint_vip);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthManagerHintModle item) {
        ImageView hint_img_1 = helper.getView(R.id.hint_img_1);
        ImageView hint_img_2 = helper.getView(R.id.hint_img_2);

        // Both image views get the same drawable, and isLeft makes exactly one of them visible,
        // which decides the side the image appears on.
        hint_img_1.setImageResource(item.getRes());
        hint_img_2.setImageResource(item.getRes());
        hint_img_1.setVisibility(item.isLeft()?View.VISIBLE:View.GONE);
        hint_img_2.setVisibility(item.isLeft()?View.GONE:View.VISIBLE);

        TextView title = helper.getView(R.id.title);
        TextView hint = helper.getView(R.id.hint);
        TextView number = helper.getView(R.id.number);

        hint.setText(item.getHint());
        title.setText(item.getTitle());
        // two-digit position number, zero-padded below 10
        String numberStr = (helper.getLayoutPosition()+1 <10?"0":"")+(helper.getLayoutPosition()+1);
        // getLayoutPosition is zero-based, so position 0 shows 01, position 8 shows 09 and
        // position 9 shows 10.
        number.setText(numberStr);

        // titleColor is looked up as a color resource, so it must be a valid R.color id.
        title.setTextColor(mContext.getResources().getColor(item.getTitleColor()));
    }
}
