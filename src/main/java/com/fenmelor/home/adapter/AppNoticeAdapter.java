/*
 * Binds notice-history rows for a BaseQuickAdapter list. convert first styles the row background
 * from the theme flag and the item's continue flag, then picks one of three binders by notice
 * type. Each binder looks up gift data in StaticResourceManager, falling back to a bean built from
 * the notice's own image and name. It then fills names, time and avatars and registers child
 * clicks that the adapter's item-child listener receives. CP rows also attach a listener that
 * sends a like request and, on success, rewrites the count only if that TextView still shows the
 * same item. Rows are recycled, so each binder resets the visibility of views that another binder
 * may have changed.
 */
package com.fenmelor.home.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.room.utils.MessageColorUtils;
import com.lee.module_base.api.bean.room.NoticeHistoryBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.widget.UserHeadImage;

/**
 * One layout serves every notice type, so the binders switch the perfume image and the tvCPL1ke
 * text on and off rather than inflating different views.
 */
public class AppNoticeAdapter extends BaseQuickAdapter<NoticeHistoryBean, BaseViewHolder> {

    /**
     * Chosen once at construction and read on every bind to pick between two drawable sets for the
     * stars, the background and the footer.
     */
    private boolean useAltTheme;

    public AppNoticeAdapter(@LayoutRes int layoutResId, boolean useAltTheme) {
        super(layoutResId);
        this.useAltTheme = useAltTheme;
    }

    /**
     * Order matters: the background is bound first for every type, and exactly one content binder
     * runs afterwards. Type 5 goes to bindCpNotice, type 6 to bindSoulNotice, and any other value,
     * including 8, 9, 24 and 25, goes to bindDefaultNotice.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, NoticeHistoryBean item) {
        // Bind background
        bindNoticeBackground(baseViewHolder, item);

        // Bind content by notice type
        if (item.getType() == 5) {
            bindCpNotice(baseViewHolder, item);
        } else if (item.getType() == 6) {
            bindSoulNotice(baseViewHolder, item);
        } else {
            bindDefaultNotice(baseViewHolder, item);
        }
    }

    private void bindNoticeBackground(@NonNull BaseViewHolder baseViewHolder, NoticeHistoryBean item) {
        LinearLayout backgroundView = baseViewHolder.getView(R.id.llNoticeMessageItemParent);
        ImageView wideStar = baseViewHolder.getView(R.id.ivStar1);
        ImageView middleStar = baseViewHolder.getView(R.id.ivStar2);
        ImageView shortStar = baseViewHolder.getView(R.id.ivStar3);
        LinearLayout footerView = baseViewHolder.getView(R.id.llNoticeMessageRoot);

        LogUtils.i("getGoodsType =" + item.getNotice().getGoodsType());
        // Four background combinations result from the two flags. For example, useAltTheme true
        // with isContinue false gives bg_notice_message_alter plus bg_chat_bottom.
        if (useAltTheme) {
            wideStar.setImageResource(R.drawable.ic_notice_bg_star_1);
            middleStar.setImageResource(R.drawable.ic_notice_bg_star_2);
            shortStar.setImageResource(R.drawable.ic_notice_bg_star_3);


            if (item.isContinue()) {
                backgroundView.setBackgroundResource(R.drawable.bg_notice_message_alter_continue);
                footerView.setBackgroundResource(R.drawable.bg_chat_continue);
            } else {
                backgroundView.setBackgroundResource(R.drawable.bg_notice_message_alter);
                footerView.setBackgroundResource(R.drawable.bg_chat_bottom);
            }
        } else {
            wideStar.setImageResource(R.drawable.ic_notice_bg_start_4);
            middleStar.setImageResource(R.drawable.ic_notice_bg_start_5);
            shortStar.setImageResource(R.drawable.ic_notice_bg_start_6);
            if (item.isContinue()) {
                backgroundView.setBackgroundResource(R.drawable.bg_notice_message_continue);
                footerView.setBackgroundResource(R.drawable.shape_bg_notice_bottom_continue);
            } else {
                backgroundView.setBackgroundResource(R.drawable.bg_notice_message);
                footerView.setBackgroundResource(R.drawable.shape_bg_notice_bottom);
            }
        }
    }

    /**
     * Handles every type other than 5 and 6. The tvCPL1ke view is reused here to show the
     * confession text instead of a like count.
     */
    private void bindDefaultNotice(@NonNull BaseViewHolder baseViewHolder, NoticeHistoryBean item) {
        View perfume = baseViewHolder.getView(R.id.ivPerfume);

        if (perfume != null) {
            perfume.setVisibility(View.GONE);
        }

        View cpLike = baseViewHolder.getView(R.id.tvCPL1ke);

        if (perfume != null) {
            cpLike.setVisibility(View.GONE);
        }

        // tvNoticeContent and cpLike are the same tvCPL1ke view, fetched twice.
        TextView tvNoticeName = baseViewHolder.getView(R.id.tvNoticeName);
        TextView tvNoticeContent = baseViewHolder.getView(R.id.tvCPL1ke);

        // Direction is forced on both views on every bind, because a recycled row keeps whatever
        // direction an earlier bind set.
        if (AppUtils.isRTL()) {
            tvNoticeName.setTextDirection(View.TEXT_DIRECTION_RTL);
            tvNoticeContent.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            tvNoticeName.setTextDirection(View.TEXT_DIRECTION_LTR);
            tvNoticeContent.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        // Clears the like listener and tag that bindCpNotice may have left on this recycled view.
        // With the tag reset, a late like response for the old item fails the tag check in
        // onSuccess and does not overwrite this row.
        tvNoticeContent.setOnClickListener(null);
        tvNoticeContent.setTag(null);
        // An empty or null confession hides the view; otherwise it is shown with that text.
        if (!TextUtils.isEmpty(item.getNotice().getConfession())) {
            tvNoticeContent.setVisibility(View.VISIBLE);
            tvNoticeContent.setText(item.getNotice().getConfession());
        } else {
            tvNoticeContent.setVisibility(View.GONE);
        }


        // Default rows look up the gift by the notice's getId, while the CP and soul binders use
        // getGoodsId.
        GiftItemBean giftInfo = StaticResourceManager.getInstance().getGoodsDataById(item.getNotice().getId());
        // When the static resource table has no entry, a minimal bean is built so the text and
        // image calls below still receive a non-null object.
        if (giftInfo == null) {
            // Build Gift item bean
            giftInfo = new GiftItemBean();
            giftInfo.setImage(item.getNotice().getImage());
            giftInfo.setName(item.getNotice().getName());
        }

        // Only types 8 and 9 pass a luck-bag name to the message builder. For example, type 8
        // passes getLuckBagNameS(), while type 3 passes an empty string.
        boolean isLuckBag = item.getType() == 8 || item.getType() == 9;
        String bagName = isLuckBag ? item.getNotice().getLuckBagNameS() : "";
        // The addOnClickListener calls register the avatars and the footer for the adapter's
        // child-click callback. The footer is shown only when item.isOnline() is true.
        baseViewHolder.setTextColor(R.id.tvNoticeName,
                        AppUtils.getContext().getResources().getColor(R.color.c_ffffff))
                .setText(R.id.tvNoticeName, MessageColorUtils.getTopMessageHaveGiftNum(mContext,
                        item.getFromUserNikeName(),
                        item.getToUserNikeName(),
                        giftInfo.getGiftName(),
                        bagName,
                        item.getNotice().getNumber()))
                .setText(R.id.tvNoticeSenderName, item.getFromUserNikeName())
                .setText(R.id.tvNoticeTReceiverName, item.getToUserNikeName())
                .addOnClickListener(R.id.ivNoticeSenderPhoto)
                .addOnClickListener(R.id.ivNoticeReceiverPhoto)
                .setVisible(R.id.llNoticeMessageRoot, item.isOnline())
                .addOnClickListener(R.id.llNoticeMessageRoot)
                .setText(R.id.tvNoticeTime, DateTimeUtils.getActiveStringByNow(item.getCreateTime()));

        UserHeadImage senderHead = baseViewHolder.getView(R.id.ivNoticeSenderPhoto);
        UserHeadImage receiverHead = baseViewHolder.getView(R.id.ivNoticeReceiverPhoto);
        ImageView ivNoticeGift = baseViewHolder.getView(R.id.ivNoticeGift);
        DressUpBean fromUserDress = item.getFromUserDressBean();
        DressUpBean toUserDress = item.getToUserDressBean();


        // The head URL is assigned onto the bean returned by getFromUserDressBean before
        // setHeadData, so the head view receives the avatar and the dress data in one object.
        fromUserDress.headPicImage = item.getFromUserHeadImg();
        senderHead.setHeadData(fromUserDress);

        toUserDress.headPicImage = item.getToUserHeadImg();
        receiverHead.setHeadData(toUserDress);

        // For types 24 and 25, the image comes straight from the notice rather than from the
        // looked-up or fallback gift bean.
        if (item.getType() == 24 || item.getType() == 25) {
            ImageUtil.displayStaticImage(
                    mContext,
                    ivNoticeGift,
                    UrlManager.getRealHeadPath(item.getNotice().getImage())
            );
        } else {
            ImageUtil.displayStaticImage(
                    mContext,
                    ivNoticeGift,
                    UrlManager.getRealHeadPath(giftInfo.getImage())
            );
        }
    }

    /**
     * Soul rows hide the like text and show a perfume image tilted toward the reading direction,
     * with the name text in cyan.
     */
    private void bindSoulNotice(@NonNull BaseViewHolder baseViewHolder, NoticeHistoryBean item) {
        // Hide cp like item
        View cpLike = baseViewHolder.getView(R.id.tvCPL1ke);

        if (cpLike != null) {
            cpLike.setVisibility(View.GONE);
        }

        TextView tvNoticeName = baseViewHolder.getView(R.id.tvNoticeName);
        TextView tvNoticeContent = baseViewHolder.getView(R.id.tvCPL1ke);

        if (AppUtils.isRTL()) {
            tvNoticeName.setTextDirection(View.TEXT_DIRECTION_RTL);
            tvNoticeContent.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            tvNoticeName.setTextDirection(View.TEXT_DIRECTION_LTR);
            tvNoticeContent.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        GiftItemBean giftInfo = StaticResourceManager.getInstance().getGoodsDataById(item.getNotice().getGoodsId());

        if (giftInfo == null) {
            // Build Gift item bean
            giftInfo = new GiftItemBean();
            giftInfo.setImage(item.getNotice().getImage());
            giftInfo.setName(item.getNotice().getName());
        }

        ImageView perfume = baseViewHolder.getView(R.id.ivPerfume);
        perfume.setVisibility(View.VISIBLE);
        // The tilt is 20 degrees for right-to-left layouts and -20 otherwise, so the image leans
        // the same way relative to the text start.
        if (AppUtils.isRTL()) {
            perfume.setRotation(20);
        } else {
            perfume.setRotation(-20);
        }

        // The perfume image and the gift icon below both load the same gift image path.
        ImageUtil.displayStaticImage(
                mContext,
                perfume,
                UrlManager.getRealHeadPath(giftInfo.getImage())
        );

        baseViewHolder.setTextColor(R.id.tvNoticeName, Color.parseColor("#3CFFFB"))
                .setText(R.id.tvNoticeName,
                        buildSoulNoticeText(
                                item.getFromUserNikeName(),
                                item.getToUserNikeName(),
                                giftInfo.getGiftName())
                )
                .setText(R.id.tvNoticeSenderName, item.getFromUserNikeName())
                .setText(R.id.tvNoticeTReceiverName, item.getToUserNikeName())
                .addOnClickListener(R.id.ivNoticeSenderPhoto)
                .addOnClickListener(R.id.ivNoticeReceiverPhoto)
                .setVisible(R.id.llNoticeMessageRoot, item.isOnline())
                .addOnClickListener(R.id.llNoticeMessageRoot)
                .setText(R.id.tvNoticeTime, DateTimeUtils.getActiveStringByNow(item.getCreateTime()));

        UserHeadImage senderHead = baseViewHolder.getView(R.id.ivNoticeSenderPhoto);
        UserHeadImage receiverHead = baseViewHolder.getView(R.id.ivNoticeReceiverPhoto);
        ImageView ivNoticeGift = baseViewHolder.getView(R.id.ivNoticeGift);
        DressUpBean fromUserDress = item.getFromUserDressBean();
        DressUpBean toUserDress = item.getToUserDressBean();

        fromUserDress.headPicImage = item.getFromUserHeadImg();
        senderHead.setHeadData(fromUserDress);

        toUserDress.headPicImage = item.getToUserHeadImg();
        receiverHead.setHeadData(toUserDress);

        ImageUtil.displayStaticImage(
                mContext,
                ivNoticeGift,
                UrlManager.getRealHeadPath(giftInfo.getImage())
        );
    }

    /**
     * CP rows hide the perfume image, then show tvCPL1ke as a clickable like count built from the
     * notice's wish value.
     */
    private void bindCpNotice(@NonNull BaseViewHolder baseViewHolder, NoticeHistoryBean item) {
        // Hide soul perfume item
        View perfume = baseViewHolder.getView(R.id.ivPerfume);

        if (perfume != null) {
            perfume.setVisibility(View.GONE);
        }


        TextView tvNoticeName = baseViewHolder.getView(R.id.tvNoticeName);
        TextView tvNoticeContent = baseViewHolder.getView(R.id.tvCPL1ke);

        if (AppUtils.isRTL()) {
            tvNoticeName.setTextDirection(View.TEXT_DIRECTION_RTL);
            tvNoticeContent.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            tvNoticeName.setTextDirection(View.TEXT_DIRECTION_LTR);
            tvNoticeContent.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        // Same lookup-then-fallback as the other binders, keyed by goods id; here only the image
        // is used, since the CP text takes no gift name.
        GiftItemBean giftInfo = StaticResourceManager.getInstance()
                .getGoodsDataById(item.getNotice().getGoodsId());

        if (giftInfo == null) {
            // Build Gift item bean
            giftInfo = new GiftItemBean();
            giftInfo.setImage(item.getNotice().getImage());
            giftInfo.setName(item.getNotice().getName());
        }

        baseViewHolder.setTextColor(R.id.tvNoticeName, Color.parseColor("#FF296A"))
                .setText(R.id.tvNoticeName, buildCpNoticeText(
                        item.getFromUserNikeName(),
                        item.getToUserNikeName())
                )
                .setText(R.id.tvNoticeSenderName, item.getFromUserNikeName())
                .setText(R.id.tvNoticeTReceiverName, item.getToUserNikeName())
                .addOnClickListener(R.id.ivNoticeSenderPhoto)
                .addOnClickListener(R.id.ivNoticeReceiverPhoto)
                .setVisible(R.id.llNoticeMessageRoot, item.isOnline())
                .addOnClickListener(R.id.llNoticeMessageRoot)
                .setText(R.id.tvNoticeTime, DateTimeUtils.getActiveStringByNow(item.getCreateTime()));

        UserHeadImage senderHead = baseViewHolder.getView(R.id.ivNoticeSenderPhoto);
        UserHeadImage receiverHead = baseViewHolder.getView(R.id.ivNoticeReceiverPhoto);
        ImageView ivNoticeGift = baseViewHolder.getView(R.id.ivNoticeGift);
        DressUpBean fromUserDress = item.getFromUserDressBean();
        DressUpBean toUserDress = item.getToUserDressBean();

        fromUserDress.headPicImage = item.getFromUserHeadImg();
        senderHead.setHeadData(fromUserDress);

        toUserDress.headPicImage = item.getToUserHeadImg();
        receiverHead.setHeadData(toUserDress);

        ImageUtil.displayStaticImage(
                mContext,
                ivNoticeGift,
                UrlManager.getRealHeadPath(giftInfo.getImage())
        );

        // Bind like count
        TextView cpNoticeLikeCount = baseViewHolder.getView(R.id.tvCPL1ke);
        // Must be made visible again, because a previous default or soul bind on this recycled
        // view may have hidden it.
        cpNoticeLikeCount.setVisibility(View.VISIBLE);
        cpNoticeLikeCount.setText(ResourceHelper.format(ResourceHelper.getString(R.string.notice_cp_like),
                new Object[]{"" + item.getNotice().getWish()}));
        // The tag records which item this view currently shows; CpLikeCallback compares against it
        // before writing a new count.
        cpNoticeLikeCount.setTag(item);
        // A new listener is created on every bind, replacing any earlier one, so a click always
        // refers to the item bound last.
        cpNoticeLikeCount.setOnClickListener(new CpLikeClickListener(this, item, cpNoticeLikeCount));
    }

    /**
     * Wraps each of the three values in a pink font tag and fills them into the soul_notice
     * template, then parses the result as HTML. For example, sender "A&B" becomes <font
     * color='#FD62C5'>A&amp;B</font>, so the ampersand is shown literally.
     */
    private Spanned buildSoulNoticeText(String senderName,
                                        String receiverName,
                                        String giftName) {
        String[] param = {"<font color='#FD62C5'>" + escapeHtml(senderName) + "</font>",
                "<font color='#FD62C5'>" + escapeHtml(receiverName) + "</font>",
                "<font color='#FD62C5'>" + escapeHtml(giftName) + "</font>"};

        return Html.fromHtml(ResourceHelper.format(ResourceHelper.getString(R.string.soul_notice), param));
    }

    /**
     * Builds the same kind of markup for two values, sender and receiver, filled into the
     * cp_notice template with String.format.
     */
    private Spanned buildCpNoticeText(String senderName,
                                      String receiverName) {
        String[] param = {"<font color='#FD62C5'>" + escapeHtml(senderName) + "</font>",
                "<font color='#FD62C5'>" + escapeHtml(receiverName) + "</font>",
        };

        return Html.fromHtml(String.format(ResourceHelper.getString(R.string.cp_notice), param));
    }

    // Keeps user-supplied text from being parsed as markup; null stays null
    private static String escapeHtml(String text) {
        // For example, "<b>" becomes "&lt;b&gt;".
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * It is a static class and holds only the item and the TextView, so the pending request keeps
     * references to those two objects and not to the adapter.
     */
    private static class CpLikeClickListener implements View.OnClickListener {
        private NoticeHistoryBean bean;
        private TextView textView;

        CpLikeClickListener(AppNoticeAdapter adapter, NoticeHistoryBean bean, TextView textView) {
            this.bean = bean;
            this.textView = textView;
        }

        @Override
        public void onClick(View v) {
            // The request is keyed by the notice id. The callback receives the updated like count
            // as an Integer.
            RoomRequest.likeCpNotice(bean.getNoticeId(), new CpLikeCallback(this));
        }

        /**
         * It is also a static class, and reaches the bean and the TextView only through the
         * listener passed in.
         */
        private static class CpLikeCallback extends RequestCallback<Integer> {
            final CpLikeClickListener listener;

            CpLikeCallback(CpLikeClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onError(ApiException e) {
                // Only error code 170003 produces feedback, in the form of the cp_like_limit
                // toast. All other errors, and a null exception, are silent.
                if (e != null && e.getCode() == 170003) {
                    ToastUtils.showShort(R.string.cp_like_limit);
                }
            }

            @Override
            public void onSuccess(Integer count) {
                // Identity check against the tag set in bindCpNotice. If the row was recycled to
                // another item, or its tag was cleared by bindDefaultNotice, the response is
                // dropped.
                if (listener.textView.getTag() != listener.bean) {
                    return;
                }
                // Replaces the count with the value returned by the server, not with the old count
                // plus one. For example, a returned 12 fills the notice_cp_like template with
                // "12".
                listener.textView.setText(ResourceHelper.format(ResourceHelper.getString(R.string.notice_cp_like),
                        new Object[]{count.toString()}));
            }
        }
    }
}
