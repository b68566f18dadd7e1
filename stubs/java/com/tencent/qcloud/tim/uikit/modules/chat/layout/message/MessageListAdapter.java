// Stand-in for the Tencent IM UI kit (TUIKit) as modified by this app, which is not served here.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.graphics.Outline;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageArchivesHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageHintHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageReportHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the chat list: the doctor's greeting and the archives prompt on top (the app's
 * additions), then the messages in order. Text and image messages show in a bubble beside the
 * sender's avatar; custom ones are drawn by the MessageLayout's draw listener.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageBaseHolder> {
    private final List<MessageInfo> data = new ArrayList<>();
    private MessageLayout layout;
    private String otherImg;
    private String selfImg;
    private String hintImg;
    private String reportName;
    private boolean archivesShown;
    private ArchivesListener archivesListener;
    private UserImgListener userImgListener;
    private MessageLayout.OnItemClickListener onItemClickListener;

    /**
     * A tap on the archives prompt.
     */
    public interface ArchivesListener {
        void onArchivesListener();
    }

    /**
     * A tap on "look" of a consultation report row.
     */
    public interface UserImgListener {
        void lookReport();
    }

    /**
     * The peer's avatar (left rows) and the user's own (right rows).
     */
    public void setImg(String otherImg, String selfImg) {
        this.otherImg = otherImg;
        this.selfImg = selfImg;
        notifyDataSetChanged();
    }

    /**
     * Puts the doctor's greeting with avatar on top; name is shown in the report rows.
     */
    public void showHint(String avatar, String name) {
        hintImg = avatar;
        reportName = name;
        if (data.isEmpty() || data.get(0).getMsgType() != MessageInfo.MSG_TYPE_HINT) {
            data.add(0, row(MessageInfo.MSG_TYPE_HINT));
            notifyItemInserted(0);
        } else {
            notifyItemChanged(0);
        }
    }

    /**
     * Shows or collapses the archives prompt below the greeting.
     */
    public void showArchives(boolean show) {
        archivesShown = show;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMsgType() == MessageInfo.MSG_TYPE_ARCHIVES) {
                notifyItemChanged(i);
                return;
            }
        }
        int pos = !data.isEmpty() && data.get(0).getMsgType() == MessageInfo.MSG_TYPE_HINT ? 1 : 0;
        data.add(pos, row(MessageInfo.MSG_TYPE_ARCHIVES));
        notifyItemInserted(pos);
    }

    public void setArchivesListener(ArchivesListener listener) {
        archivesListener = listener;
    }

    public void setUserImgListener(UserImgListener listener) {
        userImgListener = listener;
    }

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public MessageInfo getItem(int position) {
        return data.get(position);
    }

    public void addMessage(MessageInfo msg) {
        data.add(msg);
        notifyItemInserted(data.size() - 1);
    }

    public void notifyMessageChanged(MessageInfo msg) {
        int i = data.indexOf(msg);
        if (i >= 0) {
            notifyItemChanged(i);
        }
    }

    private static MessageInfo row(int type) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(type);
        return info;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        layout = (MessageLayout) recyclerView;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getMsgType();
    }

    @NonNull
    @Override
    public MessageBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case MessageInfo.MSG_TYPE_HINT:
                return new MessageHintHolder(inflater.inflate(R.layout.message_adapter_hint, parent, false));
            case MessageInfo.MSG_TYPE_ARCHIVES:
                return new MessageArchivesHolder(inflater.inflate(R.layout.message_adapter_archives, parent, false));
            case MessageInfo.MSG_TYPE_REPORT:
                return new MessageReportHolder(inflater.inflate(R.layout.message_adapter_report, parent, false));
            default:
                return new ContentHolder(inflater.inflate(R.layout.message_adapter_content, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageBaseHolder holder, int position) {
        if (holder instanceof MessageHintHolder) {
            ((MessageHintHolder) holder).setUrl(hintImg);
        } else if (holder instanceof MessageReportHolder) {
            ((MessageReportHolder) holder).setName(reportName);
            ((MessageReportHolder) holder).look.setOnClickListener(v -> {
                if (userImgListener != null) {
                    userImgListener.lookReport();
                }
            });
        } else if (holder instanceof MessageArchivesHolder) {
            ((MessageArchivesHolder) holder).setLoadingStatus(archivesShown);
            ((MessageArchivesHolder) holder).textView.setOnClickListener(v -> {
                if (archivesListener != null) {
                    archivesListener.onArchivesListener();
                }
            });
            ((MessageArchivesHolder) holder).cancel.setOnClickListener(v -> showArchives(false));
        }
        holder.layoutViews(data.get(position), position);
    }

    /**
     * A message row: avatar, bubble and a failed-send mark, or a whole-row view from the draw
     * listener.
     */
    class ContentHolder extends MessageBaseHolder implements ICustomMessageViewGroup {
        private final LinearLayout row;
        private final ImageView leftIcon;
        private final ImageView rightIcon;
        private final TextView status;
        private final FrameLayout content;
        private final FrameLayout item;

        ContentHolder(View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.msg_row);
            leftIcon = itemView.findViewById(R.id.msg_left_icon);
            rightIcon = itemView.findViewById(R.id.msg_right_icon);
            status = itemView.findViewById(R.id.msg_status);
            content = itemView.findViewById(R.id.msg_content);
            item = itemView.findViewById(R.id.msg_item);
        }

        @Override
        public void layoutViews(MessageInfo msg, int position) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) rootView.getLayoutParams();
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rootView.setLayoutParams(param);
            rootView.setVisibility(View.VISIBLE);
            row.setVisibility(View.VISIBLE);
            item.setVisibility(View.GONE);
            item.removeAllViews();
            content.removeAllViews();
            boolean self = msg.isSelf();
            row.setGravity(self ? Gravity.END : Gravity.START);
            avatar(leftIcon, !self, otherImg, msg);
            avatar(rightIcon, self, selfImg, msg);
            // Only a failed send is marked here, while TUIKit also shows a progress spinner on a
            // message that is still sending.
            status.setVisibility(msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
            // Bubbles get a fixed flat color here, while TUIKit draws them from left and right
            // bubble drawables that MessageLayout can replace.
            content.setBackgroundColor(self ? 0xFF3070F0 : 0xFFFFFFFF);
            content.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, getBindingAdapterPosition(), msg);
                }
                return true;
            });
            float density = rootView.getResources().getDisplayMetrics().density;
            if (msg.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
                TextView text = new TextView(rootView.getContext());
                text.setMaxWidth((int) (220 * density));
                // Text size is fixed at 15sp here, while TUIKit lets MessageLayout set the chat
                // content font size.
                text.setTextSize(15);
                text.setTextColor(self ? layout.rightFontColor : layout.leftFontColor);
                text.setText(String.valueOf(msg.getExtra()));
                content.addView(text);
            } else if (msg.getMsgType() == MessageInfo.MSG_TYPE_IMAGE) {
                ImageView image = new ImageView(rootView.getContext());
                image.setLayoutParams(new FrameLayout.LayoutParams((int) (120 * density), (int) (120 * density)));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(image.getContext()).load(msg.getDataPath()).into(image);
                content.addView(image);
            } else if (layout.onCustomMessageDrawListener != null) {
                layout.onCustomMessageDrawListener.onDraw(this, msg);
            }
        }

        private void avatar(ImageView icon, boolean shown, String url, MessageInfo msg) {
            icon.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (!shown) {
                return;
            }
            int radius = layout.avatarRadius;
            icon.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            icon.setClipToOutline(radius > 0);
            Glide.with(icon.getContext()).load(url).apply(MessageHintHolder.getOption()).into(icon);
            icon.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconClick(v, getBindingAdapterPosition(), msg);
                }
            });
        }

        @Override
        public void addMessageItemView(View view) {
            row.setVisibility(View.GONE);
            if (view == null) {
                RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) rootView.getLayoutParams();
                param.width = 0;
                param.height = 0;
                rootView.setLayoutParams(param);
                rootView.setVisibility(View.GONE);
                return;
            }
            item.addView(view);
            item.setVisibility(View.VISIBLE);
        }

        @Override
        public void addMessageContentView(View view) {
            content.addView(view);
        }
    }
}
