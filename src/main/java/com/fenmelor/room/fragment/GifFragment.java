/*
 * Shows a paged grid of emoji to pick from and reports the picked one to a listener. Instance
 * stores a room flag and an ordered list of categories in the arguments, and onCreate reads them
 * back. onCreateView finds the pager and indicator, then calls getEmojiInfo, whose callback merges
 * the requested category lists in the given order and passes them to initViewPager. initViewPager
 * cuts the merged list into pages of columns*rows cells, each page a GridView backed by a
 * GiftAdapter. A tap on a cell goes to the listener given through setListener or taken from the
 * host activity in onAttach.
 */
package com.fenmelor.room.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenmelor.room.R;
import com.fenmelor.room.utils.EmojInfo;
import com.fenmelor.room.utils.EmojiManager;
import com.fenmelor.util.NobleResources;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.CheckUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.KtUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.emoji.EmojiIndicatorView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public class GifFragment extends Fragment {
    private OnGiftClickListener listener;

    /**
     * The default order is special, then noble, then normal, and the merge in getEmojiInfo keeps
     * this order.
     */
    public static GifFragment Instance(boolean isRoom) {
        return Instance(isRoom, EMOJI_SPECIAL, EMOJI_NOBLE, EMOJI_NORMAL);
    }

    /**
     * The varargs become the int array that onCreate reads. Passing no categories stores an empty
     * array, which onCreate replaces with the default three.
     */
    public static GifFragment Instance(boolean isRoom,@EmojiCate  int ... emojiCate) {
        GifFragment gf = new GifFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRoom", isRoom);
        bundle.putIntArray("EmojiCate",emojiCate);
        LogUtils.eTag("EmojiGif","instance");
        gf.setArguments(bundle);
        return gf;
    }

    public void setListener(OnGiftClickListener listener) {
        this.listener = listener;
    }

    ViewPager faceViewPager;
    EmojiIndicatorView faceIndicator;
    /**
     * FaceVPAdapter keeps a reference to this list rather than a copy of it.
     */
    ArrayList<View> ViewPagerItems = new ArrayList<>();
    /**
     * Holds the merged emoji of all requested categories. It is cleared and refilled on each
     * successful load.
     */
    List<EmojInfo> emojiList = new ArrayList<>();

    /**
     * Each page is 5 columns by 10 rows, so 50 cells. getPagerCount and getViewPagerItem use this
     * page size, and onCreateView sets the same values again.
     */
    private int columns = 5;
    private int rows = 10;

    private boolean isRoom;
    private int [] emojiCate;

    private void getEmojiInfo() {
        LogUtils.eTag("EmojiGif","getEmojiInfo");
        EmojiManager.getInstance().loadEmojiMap(new RequestCallback<Map<String, List<EmojInfo>>>() {
            @Override
            public void onSuccess(Map<String, List<EmojInfo>> loadEmojMap) {
                LogUtils.eTag("EmojiGif","loadEmojMap："+loadEmojMap);
                // A category key absent from the map yields null and is skipped below, so the
                // merged list can end up empty.
                List<EmojInfo> normal = loadEmojMap.get("normal");
                List<EmojInfo> special = loadEmojMap.get("special");
                List<EmojInfo> noble = loadEmojMap.get("noble");
                emojiList.clear();
                // Categories are appended in the order given to Instance. A category listed twice
                // is added twice, and a value matching no case adds nothing.
                for (int cate : emojiCate) {
                    switch (cate){
                        case EMOJI_NORMAL:
                            if (normal!=null){
                                emojiList.addAll(normal);
                            }
                            break;
                        case EMOJI_NOBLE:
                            if (noble!=null){
                                emojiList.addAll(noble);
                            }
                            break;
                        case EMOJI_SPECIAL:
                            if (special!=null){
                                // When KtUtils.isVideoLineOpen() is true, the special list passes
                                // through CollectionsKt.filter with a predicate on getEmojId() != 0. Otherwise
                                // the whole list is added.
                                if (KtUtils.isVideoLineOpen()) {
                                    emojiList.addAll(CollectionsKt.filter(special, it -> it.getEmojId()!=0));
                                } else {
                                    emojiList.addAll(special);
                                }
                            }
                            break;
                    }
                }

                // Runs on every successful load and rebuilds all pages from the new merged list.
                initViewPager(emojiList);
            }

            // A failed load does nothing, so the pager keeps what it showed before, or no adapter
            // if nothing has loaded yet.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public static final int EMOJI_NORMAL = 1;
    public static final int EMOJI_NOBLE = 2;
    public static final int EMOJI_SPECIAL = 3;

    @IntDef({EMOJI_NORMAL, EMOJI_NOBLE, EMOJI_SPECIAL})
    @Retention(RetentionPolicy.SOURCE)
    @interface EmojiCate {}
    /**
     * @name 计算本次表情包展示共有几页
     */
    private int getPagerCount(List<EmojInfo> emojs) {
        int count = emojs.size();
        // 判断 count % (columns*rows) == 0 是不是可以整除，如果可整除 求count/(columns*rows)就是总页数，否则+1
        int i  = count % (columns * rows);
        int p = count / (columns * rows);
        // For 120 emoji, 120 % 50 = 20 and 120 / 50 = 2, so there are 3 pages. 100 emoji give
        // exactly 2 pages, and 0 emoji give 0 pages.
        return i == 0 ?  p: p+1;

    }

    /**
     * @name 生成每一页的 gridview
     */
    private View getViewPagerItem(final int position, List<EmojInfo> emojs) {
        // Returns null when the fragment is not attached to an activity, and both callers skip a
        // null page.
        if (getActivity()==null){
            return null;
        }
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_gif_grid, null);
        GridView gv = layout.findViewById(R.id.chart_face_gv);
        if (!isRoom) {
            gv.setVerticalSpacing(ScreenUtil.dp2px(18));
        } else {
            gv.setVerticalSpacing(ScreenUtil.dp2px(6));
        }
        // Page p covers indices 50p up to min(50(p+1), size) - 1, so for 120 emoji page 2 holds
        // indices 100 to 119, which is 20 items. The slice is copied because emojiList is cleared
        // and refilled on each load, which would invalidate a plain subList view.
        List<EmojInfo> child = new ArrayList<>(
                emojs.subList(columns * rows * position, Math.min(columns * rows * (position + 1), emojs.size())));
        final GiftAdapter mGvAdapter = new GiftAdapter(child, getActivity());
        gv.setAdapter(mGvAdapter);
        gv.setNumColumns(columns);
        // 单击表情执行的操作
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // Fast repeat taps are dropped by CheckUtils. position is the cell index within
                // this page's slice, not within the merged list.
                if (CheckUtils.isFastDoubleClick()) return;
                EmojInfo info = child.get(position);
                if (info != null) {
                    mGvAdapter.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onGiftClick(info);
                    }
                }
            }
        });
        return gv;
    }

    private void initViewPager(List<EmojInfo> emojis) {
        LogUtils.eTag("EmojiGif","initViewPager");
        // The indicator is sized from the full page count even in room mode, where only the first
        // page is built.
        faceIndicator.init(getPagerCount(emojis));
        ViewPagerItems.clear();
        // In room mode only the first 50 emoji of the merged list are shown.
        if (isRoom) {//房间礼物只有1页
            View view = getViewPagerItem(0,emojis);
            if (view!=null){
                ViewPagerItems.add(view);
            }
        } else {
            for (int i = 0; i < getPagerCount(emojis); i++) {
                View view = getViewPagerItem(i,emojis);
                if (view!=null){
                    ViewPagerItems.add(view);
                }
            }
            // With no pages, because the list is empty or the fragment is detached, the method
            // returns before setting an adapter. Room mode always goes on to set the adapter, even
            // with zero pages.
            if (ViewPagerItems.size()==0){
                return;
            }
        }
        FaceVPAdapter mVpAdapter = new FaceVPAdapter(ViewPagerItems);
        faceViewPager.setAdapter(mVpAdapter);
        faceViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Remembers the last selected page so the indicator can move from it to the new page.
            // It starts at 0, the page a new adapter shows first.
            int oldPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                faceIndicator.playBy(oldPosition, position);
                oldPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    public GifFragment() {

    }

    @Override
    public void onAttach(Activity activity) {
        // A host activity that implements OnGiftClickListener becomes the listener on attach,
        // replacing any listener set earlier through setListener.
        if (activity instanceof OnGiftClickListener) {
            listener = (OnGiftClickListener) activity;
        }
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            isRoom = getArguments().getBoolean("isRoom");
            emojiCate = getArguments().getIntArray("EmojiCate");
            LogUtils.eTag("EmojiGif","isRoom:"+isRoom+",emoji:"+ Arrays.toString(emojiCate));
            // A null or empty category array falls back to the same default order that
            // Instance(boolean) uses.
            if (emojiCate==null || emojiCate.length==0){
                emojiCate = new int[]{EMOJI_SPECIAL,EMOJI_NOBLE,EMOJI_NORMAL};
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_face, container, false);
        faceViewPager = view.findViewById(R.id.face_viewPager);
        faceIndicator = view.findViewById(R.id.face_indicator);
        LogUtils.eTag("EmojiGif","isRoom："+isRoom);
        columns = 5;
        rows = 10;
        faceViewPager.setPadding(0, ScreenUtil.dp2px(16), 0, 0);
        ViewGroup.LayoutParams layoutParams = faceViewPager.getLayoutParams();
        faceViewPager.setLayoutParams(layoutParams);
        // getEmojiInfo runs only after the pager and indicator are found, because its callback
        // uses both.
        getEmojiInfo();
        return view;
    }

    public interface OnGiftClickListener {
        void onGiftClick(EmojInfo emoji);
    }

    /**
     * The pages are prebuilt views. instantiateItem adds the stored view to the pager and returns
     * that view as the page key, destroyItem removes it, and isViewFromObject matches by identity.
     */
    class FaceVPAdapter extends PagerAdapter {
        private List<View> views;

        public FaceVPAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * Supplies the cells of one page. Cell views are reused through a ViewHolder kept in the view
     * tag.
     */
    class GiftAdapter extends BaseAdapter {

        private Context mContext;

        private List<EmojInfo> list;

        public GiftAdapter(List<EmojInfo> list, Context mContext) {
            this.list = list;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_gif, null);
                holder.iv = view.findViewById(R.id.iv);
                holder.name = view.findViewById(R.id.tv);
                holder.shape = view.findViewById(R.id.iv_shape);
                holder.llShape = view.findViewById(R.id.ll_shape);
                holder.ll = view.findViewById(R.id.ll);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // A null entry keeps its slot but is hidden with INVISIBLE, so the cells after it do
            // not shift.
            EmojInfo emoji = list.get(position);
            if (emoji != null) {
                holder.ll.setVisibility(View.VISIBLE);
                ImageUtil.displayAssetsFile(holder.iv, emoji.getEmojPic());
                // A noble emoji shows the level badge only when the user's current noble level is
                // below the required level. For example, with required level 3 a user at level 2
                // sees the badge and a user at level 3 does not. Every branch sets llShape, which
                // a reused view needs.
                if (emoji.isNoble()) {
                    if (UserManager.getInstance().getUserCurNobleLevel() >= emoji.getUseNobleLevel()) {
                        holder.llShape.setVisibility(View.GONE);
                    } else {
                        holder.llShape.setVisibility(View.VISIBLE);
                        holder.shape.setImageResource(NobleResources.getLevelIcon(emoji.getUseNobleLevel()));
                    }
                } else {
                    holder.llShape.setVisibility(View.GONE);
                }
                // The name text shows only in room mode and only for emoji whose id is 0. Every
                // other case uses INVISIBLE, which keeps its space.
                if (!isRoom || emoji.getEmojId() != 0) {
                    holder.name.setVisibility(View.INVISIBLE);
                } else {
                    holder.name.setVisibility(View.VISIBLE);
                }
            } else {
                holder.name.setVisibility(View.INVISIBLE);
                holder.ll.setVisibility(View.INVISIBLE);
            }
            return view;
        }

        class ViewHolder {
            ImageView iv;
            TextView name;
            ImageView shape;
            LinearLayout llShape;
            View ll;
        }
    }
}
