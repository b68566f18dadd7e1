/*
 * Builds a horizontal tab bar from entries added one at a time with setData. start inflates one
 * item view per entry, weights them equally, wires click handlers and marks the first tab
 * selected. setOpen switches each tab between its selected and unselected icon and text color. The
 * BarListener receives the selected index on start and on every click, so setBarListener and
 * setData must both come before start.
 */
package com.dalbelio.talsazo.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelio.talsazo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionBottomBar extends LinearLayout {

    private BarListener barListener;

    public void setBarListener(BarListener barListener) {
        this.barListener = barListener;
    }

    public ActionBottomBar(Context context) {
        super(context);
        init();
    }

    public ActionBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActionBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Holds one JSON object per tab, in tab order, with drawable ids for the two icons, the title,
     * and color resource ids for the two text states.
     */
    private JSONArray array;

    private void init() {
        array = new JSONArray();
    }

    /**
     * Appends a tab, which is not shown until start runs again.
     */
    public void setData(int close, int open, String title,int textClose,int textopen) {
        try {
            JSONObject object = new JSONObject();
            object.put(CLOSE, close);
            object.put(OPEN, open);
            object.put(TITLE, title);
            object.put(CLOSETEXTCOLOR, textClose);
            object.put(OPENTEXTCOLOR, textopen);
            array.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void start() {
        // Clearing first lets start be called again after more setData calls, rebuilding every tab
        // from the whole array.
        removeAllViews();
        setOrientation(LinearLayout.HORIZONTAL);
        if (array == null) return;
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject object = array.getJSONObject(i);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bar_layout, null);
                ((ImageView) view.findViewById(R.id.image)).setImageResource(object.getInt(CLOSE));
                ((TextView) view.findViewById(R.id.title)).setText(object.getString(TITLE));
                addView(view);
                // addView gave the child default LinearLayout params, so this cast holds. Weight 1
                // on every tab gives each an equal share of the leftover width.
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                layoutParams.weight = 1;
                view.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setListener();
        // The first tab starts selected, and the listener is told index 0.
        setOpen(0);
        barListener.onBarViewListener(0);
    }

    private void setListener() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int finalI = i;
            // Each child captures its own index, used both to highlight the tab and as the value
            // passed to the listener.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOpen(finalI);
                    barListener.onBarViewListener(finalI);
                }
            });
        }
    }

    public void setOpen(int postion) {
        // Stops if there are more views than entries, so that every child has an entry at the same
        // index.
        if (array.length() <getChildCount()) return;
        for (int i = 0; i < getChildCount(); i++) {
            try {
                // The item layout's root must be a RelativeLayout for this cast to succeed.
                RelativeLayout relativeLayout = (RelativeLayout) getChildAt(i);
                JSONObject object = array.getJSONObject(i);
                // Only the tab at postion gets the open icon and color; an index outside 0 to
                // childCount-1 leaves every tab closed.
                if (i != postion) {
                    ((ImageView) relativeLayout.findViewById(R.id.image)).setImageResource(object.getInt(CLOSE));
                    ((TextView) relativeLayout.findViewById(R.id.title)).setTextColor(getResources().getColor(object.getInt(CLOSETEXTCOLOR)));
                } else {
                    ((ImageView) relativeLayout.findViewById(R.id.image)).setImageResource(object.getInt(OPEN));
                    ((TextView) relativeLayout.findViewById(R.id.title)).setTextColor(getResources().getColor(object.getInt(OPENTEXTCOLOR)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface BarListener {
        void onBarViewListener(int postion);
    }

    private static final String CLOSE = "CLOSE";
    private static final String OPEN = "OPEN";
    private static final String TITLE = "TITLE";
    private static final String CLOSETEXTCOLOR = "CLOSETEXTCOLOR";
    private static final String OPENTEXTCOLOR = "OPENTEXTCOLOR";
}
