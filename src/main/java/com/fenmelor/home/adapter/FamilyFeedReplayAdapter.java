/*
 * Turns each reply bean into one colored line of text. A direct reply reads author, reply label,
 * target, then content, with author and target colored by their roles. A plain comment reads
 * author then content, with only the author colored.
 */
package com.fenmelor.home.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.util.FamilyFeedHelper;
import com.lee.module_base.api.bean.family.FamilyFeedBean;

import java.util.List;

public class FamilyFeedReplayAdapter extends BaseQuickAdapter<FamilyFeedBean.ReplayBeansBean, BaseViewHolder> {

    public FamilyFeedReplayAdapter(int layoutResId, @Nullable List<FamilyFeedBean.ReplayBeansBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyFeedBean.ReplayBeansBean item) {
        TextView replay = helper.getView(R.id.tv_replay_content);

        // The text stays empty when the needed user info is missing, so a recycled row never keeps
        // an old reply.
        CharSequence showReply = "";

        if (item.isReplay()) {

            FamilyFeedBean.ReplayBeansBean.UserInfoBeanBean author = item.getUserInfoBean();
            FamilyFeedBean.ReplayBeansBean.UserInfoBeanBean toUser = item.getToUserInfoBean();

            if (author != null && toUser != null) {

                StringBuilder builder = new StringBuilder(author.getNickName());
                // Span bounds are recorded while the text is built. Example with author "Ann", a
                // 5-character reply label and target "Bob": firstEnd is 3, secondStart is 3+1+5+1
                // = 10, and secondEnd is 10+3+3 = 16. The target's color therefore also covers the
                // " : " separator.
                int firstEnd = builder.length();

                builder.append(" ").append(mContext.getString(R.string.replay)).append(" ");
                int secondStart = builder.length();
                builder.append(toUser.getNickName());
                builder.append(" : ");

                int secondEnd = builder.length();

                builder.append(item.getContent());

                ForegroundColorSpan firstResource = new ForegroundColorSpan(FamilyFeedHelper.getRoleColor(item.getUserType()));
                ForegroundColorSpan secondResource = new ForegroundColorSpan(FamilyFeedHelper.getRoleColor(item.getToUserType()));

                SpannableString spannableString = new SpannableString(builder);

                spannableString.setSpan(firstResource, 0, firstEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(secondResource, secondStart, secondEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                showReply = spannableString;
            }

        } else {

            FamilyFeedBean.ReplayBeansBean.UserInfoBeanBean author = item.getUserInfoBean();
            if (author != null) {
                StringBuilder builder = new StringBuilder(author.getNickName());
                builder.append(" : ");

                // Everything before the content, separator included, takes the author's role
                // color. For "Ann" that is indices 0 up to 6.
                int targetTextStart = builder.length();

                builder.append(item.getContent());

                SpannableString spannableString = new SpannableString(builder);

                ForegroundColorSpan secondResource = new ForegroundColorSpan(FamilyFeedHelper.getRoleColor(item.getUserType()));
                spannableString.setSpan(secondResource, 0, targetTextStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                showReply = spannableString;
            }
        }

        replay.setText(showReply);
    }
}
