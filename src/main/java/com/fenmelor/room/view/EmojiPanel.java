/*
 * A fragment that shows an emoji picker in a ViewPager, with a gif page added only when it is not
 * opened inside a room. Both pages send their clicks through listeners held here to one ItemClick
 * set by the host, and each call checks for null at click time. Two tab labels mirror the page:
 * the first label for page 0, the second for any other page. The isRoom argument must be read
 * before initView builds the page list.
 */
package com.fenmelor.room.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenmelor.room.R;
import com.fenmelor.room.fragment.GifFragment;
import com.fenmelor.room.utils.EmojInfo;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.emoji.EmojiFragment;

import java.util.ArrayList;
import java.util.List;

public class EmojiPanel extends BaseFragment implements View.OnClickListener {

    private ViewPager faceViewPager;
    private TextView faceFirstSet, faceRecent;
    boolean isRoom;
    private View llEmoji;
    private EmojiFragment.EmojiClick emojiClick;
    private GifFragment.OnGiftClickListener gifListener;

    /**
     * Stores the room flag in the arguments bundle, so initData can read it back after the
     * fragment is recreated.
     */
    public static EmojiPanel newInstance(boolean isRoom) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRoom", isRoom);
        EmojiPanel fragment = new EmojiPanel();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(View parent) {
        // Without arguments, isRoom stays false, so the gif page is included.
        if (getArguments() != null) isRoom = getArguments().getBoolean("isRoom");
        initView(parent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.emoji_panel;
    }

    private void initView(View v) {
        faceViewPager = v.findViewById(R.id.face_viewPager);
        faceFirstSet = v.findViewById(R.id.face_first_set);
        faceRecent = v.findViewById(R.id.face_recent);
        llEmoji = v.findViewById(R.id.ll_emoji);
        List<Fragment> fragments = new ArrayList<>();
        EmojiFragment instance = EmojiFragment.newInstance();
        // Kept in a field so the adapter can attach it again to a restored emoji fragment.
        emojiClick = new EmojiFragment.EmojiClick() {
            @Override
            public void emojiClick(String emoji) {
                if (itemClick != null) {
                    itemClick.clickEmoji(emoji);
                }
            }

            @Override
            public void emojiDelete() {
                if (itemClick != null) {
                    itemClick.clickEmojiDelete();
                }
            }
        };
        instance.setClick(emojiClick);
        fragments.add(instance);
        // the gif page is only offered outside the room
        if (!isRoom) {
            GifFragment gifFragment = GifFragment.Instance(false);
            gifListener = new GifFragment.OnGiftClickListener() {
                @Override
                public void onGiftClick(EmojInfo bean) {
                    // Blocks noble gifs above the user's current noble level: if the gif needs
                    // level 3 and the user is at level 2, a toast appears and nothing is
                    // forwarded.
                    if (bean.isNoble() && bean.getUseNobleLevel() > UserManager.getInstance().getUserCurNobleLevel()) {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_noble_emoji_tip));
                        return;
                    }
                    if (itemClick != null) {
                        itemClick.clickGif(bean);
                    }
                }
            };
            gifFragment.setListener(gifListener);
            fragments.add(gifFragment);
            // The tab row is shown only when there is a second page to switch to.
            llEmoji.setVisibility(View.VISIBLE);
        }

        faceViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The fragment manager can hand back an existing fragment rather than the one in
                // the list, so the listeners are set again on whatever instance is returned.
                Object item = super.instantiateItem(container, position);
                if (item instanceof EmojiFragment) {
                    ((EmojiFragment) item).setClick(emojiClick);
                } else if (item instanceof GifFragment) {
                    ((GifFragment) item).setListener(gifListener);
                }
                return item;
            }
        });

        faceViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab labels in step with swipes; any page after the first highlights
                // the second label.
                if (position == 0) {
                    faceFirstSet.setSelected(true);
                    faceRecent.setSelected(false);
                } else {
                    faceFirstSet.setSelected(false);
                    faceRecent.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        faceFirstSet.setOnClickListener(this);
        faceRecent.setOnClickListener(this);
        faceFirstSet.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.face_recent) {
            faceFirstSet.setSelected(false);
            faceRecent.setSelected(true);
            // In a room there is only one page, and ViewPager clamps the index, so this stays on
            // the emoji page while the second label still shows as selected.
            faceViewPager.setCurrentItem(1);
        } else if (id == R.id.face_first_set) {
            faceFirstSet.setSelected(true);
            faceRecent.setSelected(false);
            faceViewPager.setCurrentItem(0);
        }
    }

    /**
     * May be null or set after creation; the listeners read it on each click, so a late setter
     * still takes effect.
     */
    private ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void clickEmoji(String emoji);

        void clickGif(EmojInfo item);

        void clickEmojiDelete();
    }
}
