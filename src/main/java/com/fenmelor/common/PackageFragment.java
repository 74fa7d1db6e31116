/*
 * Shows the gifts the current user owns as pages of a 4×2 grid inside a ViewPager with a dot
 * indicator. onCreateView inflates the views and calls loadPackages, whose callback rebuilds
 * packages from the user profile and then calls initViewPager. That method slices the list into
 * pages, builds one GiftGridAdapter per page and connects the pager to the indicator. Clicking a
 * gift stores its id in selectedGiftId, tells the host activity's GiftSelectListener and refreshes
 * every grid, so only the matching item is highlighted. releaseResources, run from onDestroy,
 * drops the listener and clears the shared lists.
 */
package com.fenmelor.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.staticbean.PackageItemBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.api.request.UserRequest;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.emoji.EmojiIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class PackageFragment extends Fragment {
    /**
     * Set in onCreateView, which also starts loadPackages, so these views exist before its
     * callback builds the pages.
     */
    ViewPager viewPager;
    EmojiIndicatorView indicator;
    /**
     * Shared with PagePagerAdapter, which keeps this same list rather than a copy, so clearing it
     * here empties the adapter too.
     */
    ArrayList<View> pages = new ArrayList<>();
    private PagePagerAdapter pagerAdapter;
    private GiftSelectListener listener;
    private int columns = 4;
    private int rows = 2;
    /**
     * Slots left empty on each page; page capacity is columns * rows - itemsOffset, which is 8
     * with the current values.
     */
    private int itemsOffset = 0;
    /**
     * Compared by id in every grid adapter, so the highlight follows the gift across pages and
     * rebuilds.
     */
    private long selectedGiftId;
    List<PackageItemBean> packages;

    /**
     * Each adapter built by getViewPagerItem is appended here, and none is removed until
     * releaseResources.
     */
    List<GiftGridAdapter> gridAdapters = new ArrayList<>();

    private void onGiftItemClick(List<PackageItemBean> curPackages, AdapterView<?> parent, View view, int position, long id) {
        // position indexes the page's own slice, not the full list, which is why the click lambda
        // passes curPageList.
        PackageItemBean giftSetItem = curPackages.get(position);
        if (giftSetItem == null) {
            return;
        }
        GiftItemBean giftItemBean = giftSetItem.giftItemBean;
        if (giftItemBean == null) {
            return;
        }
        selectedGiftId = giftItemBean.getId();
        if (listener != null) {
            listener.onGiftSelected(giftItemBean);
        }

        // Every grid is redrawn, not only the clicked one, so a highlight on another page is
        // cleared.
        for (GiftGridAdapter giftGridAdapter : gridAdapters) {
            if (giftGridAdapter != null) {
                giftGridAdapter.notifyDataSetChanged();
            }
        }
    }

    private int getPagerCount(List<PackageItemBean> curPackages) {
        // Ceiling division by page capacity: 17 gifts with capacity 8 give 17 % 8 = 1, so 17 / 8 +
        // 1 = 3 pages; 16 gifts give exactly 2; an empty list gives 0.
        int count = curPackages.size();
        return count % (columns * rows - itemsOffset) == 0 ? count / (columns * rows - itemsOffset) : count / (columns * rows - itemsOffset) + 1;
    }

    private View getViewPagerItem(int position, List<PackageItemBean> curPackages) {
        if (getActivity() == null) {
            return null;
        }
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);//获取系统服务
        View view = layoutInflater.inflate(R.layout.layout_gift_grid, null);//实例化存放GridView的布局文件
        GridView gridView = view.findViewById(R.id.chart_face_gv);//获取GridView实例
        // Copies the slice [position * capacity, min((position + 1) * capacity, size)); for page 2
        // of 17 gifts that is [16, 17), one item. The copy keeps the adapter independent of later
        // changes to curPackages.
        List<PackageItemBean> curPageList = new ArrayList<>(curPackages.subList(position * (columns * rows - itemsOffset), (position + 1) * (columns * rows - itemsOffset) > curPackages.size() ? curPackages.size() : (position + 1) * (columns * rows - itemsOffset)));
        GiftGridAdapter giftAdapter = new GiftGridAdapter(curPageList, getActivity());

        gridAdapters.add(giftAdapter);
        gridView.setAdapter(giftAdapter);
        gridView.setNumColumns(columns);
        gridView.setVerticalSpacing(ScreenUtil.dp2px(5));
        // Each page's listener captures its own slice, so click positions map to the right gifts.
        gridView.setOnItemClickListener((parent, view1, position1, id) -> onGiftItemClick(curPageList, parent, view1, position1, id));
        // The GridView, not the inflated layout root, is returned as the page view.
        return gridView;
    }

    public static PackageFragment newInstance() {
        PackageFragment fragment = new PackageFragment();//实例化fragment
        fragment.setArguments(new Bundle());//设置属性
        return fragment;
    }

    //viewpager初始化
    private void initViewPager(List<PackageItemBean> curPackages) {
        // The indicator is reset to the new page count before the pages are rebuilt.
        updateIndicator(curPackages);
        pages.clear();
        // pages was just cleared and is shared with the old adapter, so notifying it tells the
        // pager the old pages are gone before the new adapter replaces it.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        View view;
        for (int i = 0; i < this.getPagerCount(curPackages); i++) {
            view = getViewPagerItem(i, curPackages);
            if (view != null) {
                pages.add(view);
            }
        }
        pagerAdapter = new PagePagerAdapter(pages);//为viewpager构建适配器
        viewPager.setAdapter(pagerAdapter);//设置适配器
        // Keeps every page alive, so grids are not rebuilt while swiping; with one page or none
        // the value falls below 1, which ViewPager raises to its default.
        viewPager.setOffscreenPageLimit(pages.size() - 1);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Holds the previous page, so the indicator can animate from it to the newly selected
            // one.
            int currentPage = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indicator.playBy(currentPage, position);
                currentPage = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pagerAdapter.notifyDataSetChanged();
    }

    //初始化整个view
    private void initViews() {
        initViewPager(packages);
    }

    //指示器变化
    private void updateIndicator(List<PackageItemBean> curPackages) {
        if (indicator != null) {
            indicator.init(getPagerCount(curPackages));
        }
    }

    public void loadPackages() {
        List<String> pars = new ArrayList<>();
        pars.add("gift");
        // Asks for the gift section of the current user's profile only.
        UserRequest.user_profile(this, new RequestCallback<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean data) {
                UserProfileBean.GiftBean giftBean = data.getGift();
                // With no gift section, the previous list and pages stay as they are.
                if (giftBean == null) {
                    return;
                }
                List<UserProfileBean.GiftBean.DataBeanXX> giftItems = giftBean.getData();
                packages = new ArrayList<>();

                if (giftItems != null) {
                    for (UserProfileBean.GiftBean.DataBeanXX itemBean : giftItems) {
                        // Each owned entry's special id is looked up in the static goods list;
                        // entries that do not resolve are dropped, and haveNum carries the owned
                        // count.
                        GiftItemBean giftItemBean = StaticResourceManager.getInstance().getGoodsDataById(itemBean.getSpecial());
                        if (giftItemBean != null) {
                            PackageItemBean packageItemBean = new PackageItemBean();
                            packageItemBean.giftItemBean = giftItemBean;
                            packageItemBean.haveNum = itemBean.getNumber();
                            packages.add(packageItemBean);
                        }
                    }
                }

                initViews();
            }

            @Override
            public void onError(ApiException e) {

            }
        }, UserManager.getInstance().getUserId(), pars);
    }

    @Override
    public void onAttach(Activity activity) {
        // The host becomes the listener only if it implements GiftSelectListener; otherwise a
        // selection only updates the highlight.
        if (activity instanceof GiftSelectListener) {
            listener = (GiftSelectListener) activity;//获取监听
        }
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift, container, false);//实例化fragment根布局
        viewPager = (ViewPager) view.findViewById(R.id.face_viewPager);//根据id获取实例
        indicator = (EmojiIndicatorView) view.findViewById(R.id.face_indicator);
        loadPackages();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }


    /**
     * 释放资源
     */
    public void releaseResources() {
        // packages is cleared in place, so anything still holding that list also sees it empty.
        listener = null;
        if (gridAdapters != null) {
            gridAdapters.clear();
        }
        if (pages != null) {
            pages.clear();
        }
        if (packages != null) {
            packages.clear();
        }
    }

    /**
     * Implemented by the host activity to receive the chosen gift; it is called on every click,
     * including a click on the gift already selected.
     */
    public interface GiftSelectListener {

        void onGiftSelected(GiftItemBean giftItemBean);
    }

    //Viewpager适配器
    class PagePagerAdapter extends PagerAdapter {
        private List<View> pages;

        public PagePagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            // The size is read live from the shared pages list.
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages serve as their own keys, which is why instantiateItem returns the view it
            // adds.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    class GiftGridAdapter extends BaseAdapter {
        private List<PackageItemBean> items;
        private Context context;

        public GiftGridAdapter(List<PackageItemBean> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            // One slice per page, holding at most the page capacity.
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            GiftViewHolder holder;
            View view;
            // A new cell is inflated only when there is no view to reuse; otherwise the holder
            // stored as its tag supplies the child views without new lookups.
            if (convertView == null) {
                holder = new GiftViewHolder();
                view = LayoutInflater.from(context).inflate(2131559026, null);
                holder.svgaTag = view.findViewById(R.id.svgaTag);
                TextView desView = view.findViewById(R.id.desView);
                holder.giftImage = view.findViewById(R.id.giftImage);
                holder.countView = view.findViewById(R.id.countView);
                holder.priceTag = view.findViewById(R.id.priceTag);
                holder.background = view.findViewById(R.id.background);
                holder.nameView = view.findViewById(R.id.nameView);
                holder.priceView = view.findViewById(R.id.priceView);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (GiftViewHolder) view.getTag();
            }
            PackageItemBean packageItemBean = items.get(i);
            GiftItemBean item = packageItemBean.giftItemBean;
            if (item != null) {
                //选中的礼物显示动画
                if (item.getId() == selectedGiftId) {
                    // Pulses the selected gift between 80% and 100% size around its centre, 600 ms
                    // each way, reversing without end until the cell is bound to another item.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(0.8F, 1.0F, 0.8F, 1.0F, 1,
                            (float) 0.5, 1, (float) 0.5);
                    scaleAnimation.setDuration(600);
                    scaleAnimation.setRepeatMode(Animation.REVERSE);
                    scaleAnimation.setRepeatCount(Animation.INFINITE);
                    holder.giftImage.setAnimation(scaleAnimation);
                    holder.giftImage.startAnimation(holder.giftImage.getAnimation());
                    holder.background.setBackgroundResource(2131233994);
                } else {
                    // A reused cell must drop the animation and highlight of whatever gift it
                    // showed before.
                    holder.giftImage.clearAnimation();
                    holder.background.setBackgroundResource(R.drawable.shape_00000000);
                }
                int count = packageItemBean.haveNum;
                holder.countView.setText(count + "");
                holder.countView.setVisibility(View.VISIBLE);
                ImageUtil.displayStaticImage(context, holder.giftImage, UrlManager.getRealHeadPath(item.getImage()));
                holder.nameView.setText(item.getGiftName());
                holder.priceView.setText(item.getPrice() + "");
                // Gifts priced at 2000 or more show priceTag.
                if (item.getPrice() >= 2000) {
                    holder.priceTag.setVisibility(View.VISIBLE);
                } else {
                    holder.priceTag.setVisibility(View.GONE);
                }

                String resource = item.getResource();
                if (TextUtils.isEmpty(resource)) {
                    holder.svgaTag.setVisibility(View.GONE);
                } else {
                    // svgaTag appears only when the gift's resource path ends in "svga".
                    if (resource.endsWith("svga")) {
                        holder.svgaTag.setVisibility(View.VISIBLE);
                    } else {
                        holder.svgaTag.setVisibility(View.GONE);
                    }
                }
            }
            return view;
        }

        class GiftViewHolder {
            ImageView giftImage;
            ImageView priceTag;
            TextView countView;
            View background;
            TextView nameView;
            TextView priceView;
            ImageView svgaTag;
        }
    }
}
