/*
 * Header view for the discover list, marked @Deprecated. It holds three horizontal rows:
 * activities, room tags and country images. initViews inflates the layout and wires each
 * RecyclerView to its adapter and click handler. The view implements DiscoverView, so
 * TagCountryPresenter can push tags and countries through setTag and setCountry. The private
 * getActive and getCountry methods load the activity and country rows directly from the requests.
 * The view unregisters from the presenter when it leaves the window.
 */
package com.fenmelor.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.TagCountryPresenter;
import app.contract.DiscoverView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.active.activity.ActiveInfoActivity;
import com.fenmelor.active.activity.ActiveListActivity;
import com.fenmelor.active.adapter.ActiveAdapter;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomListByTagActivity;
import com.lee.module_base.api.bean.active.ActiveInfoBean;
import com.lee.module_base.api.bean.room.AppRankBean;
import com.lee.module_base.api.bean.staticbean.CountryItemBean;
import com.lee.module_base.api.bean.staticbean.TagItemBean;
import com.lee.module_base.api.request.ActiveRequest;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ToastUtils;

import java.util.List;

@Deprecated
public class DisCoverHeadView extends LinearLayout implements DiscoverView {
    /**
     * Tag backgrounds are picked by adapter position modulo 5, which matches the five entries
     * here. For example, position 7 uses index 2, room_list_tag_bg_three.
     */
    public static final int[] backgroundResIds =
            new int[]{R.drawable.room_list_tag_bg_one,
                    R.drawable.room_list_tag_bg_two,
                    R.drawable.room_list_tag_bg_three,
                    R.drawable.room_list_tag_bg_four,
                    R.drawable.room_list_tag_bg_five};

    private View rootView;
    private ActiveAdapter activeAdapter;
    private RecyclerView tagRecycler, countryRecycler, activeRecycler;
    TagAdapter tagAdapter;
    private TextView moreView;
    private CountryAdapter countryAdapter;
    private final TagCountryPresenter presenter;
    private LinearLayout activeContainer;

    public DisCoverHeadView(Context context) {
        super(context);
        // initViews runs before the presenter is created. That way the adapters and recyclers
        // already exist when the presenter receives this view.
        initViews(context);
        presenter = new TagCountryPresenter(this);
    }


    //获取活动
    private void getActive() {
        ActiveRequest.discoveryPageActive(new RequestCallback<List<ActiveInfoBean>>() {
            @Override
            public void onSuccess(List<ActiveInfoBean> response) {
                // A non-empty list shows the activity block. A null or empty list hides the whole
                // container and clears the adapter, so no stale cards remain.
                if (response != null && response.size() > 0) {
                    activeContainer.setVisibility(VISIBLE);
                    activeAdapter.setNewData(response);
                } else {
                    activeContainer.setVisibility(GONE);
                    activeAdapter.setNewData(null);
                }
            }

            // Failures are ignored, so the activity block keeps whatever state it had.
            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    private void getCountry() {
        RoomRequest.loadRoomCountryTag(new RequestCallback<List<CountryItemBean>>() {
            @Override
            public void onSuccess(List<CountryItemBean> response) {
                // A null reply leaves the current countries unchanged. An empty list clears the
                // row.
                if (response != null) {
                    countryAdapter.setNewData(response);
                }
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    private void initViews(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.discover_head_layout, this);
        moreView = findViewById(R.id.tv_more);
        activeRecycler = findViewById(R.id.rv_active);
        activeContainer = findViewById(R.id.home_active_container);
        TextView tvTitle = findViewById(R.id.tv_tags);
        tagRecycler = findViewById(R.id.rv_tag);
        countryRecycler = findViewById(R.id.rv_gallery);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        activeRecycler.setLayoutManager(layoutManager);
        activeAdapter = new ActiveAdapter();
        activeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                // The item is cast from the adapter's data at the clicked index. Its room id is
                // the only value passed to the detail screen.
                ActiveInfoBean activeInfoBean = (ActiveInfoBean) adapter.getData().get(postion);
                ActiveInfoActivity.start(context, activeInfoBean.getRoomId());
            }
        });
        activeRecycler.setAdapter(activeAdapter);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActiveListActivity.Companion.jump(context);
            }
        });


        // For the two region values 1010 and 990, the country row is hidden. It is still wired
        // below, so data set later only becomes visible for other regions.
        if (UserManager.getInstance().getSelfRegion() == 1010L ||
                UserManager.getInstance().getSelfRegion() == 990L) {
            countryRecycler.setVisibility(GONE);
        } else {
            countryRecycler.setVisibility(VISIBLE);
        }

//        两个都是水平的
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        tagRecycler.setLayoutManager(manager);
        tagAdapter = new TagAdapter(R.layout.item_room_list_tag);
        // A tag click is handed to onTagItemClick, which reads from tagAdapter instead of the
        // adapter argument.
        tagAdapter.setOnItemClickListener((adapter, view, position) -> onTagItemClick(adapter, view, position));
        tagRecycler.setAdapter(tagAdapter);

        countryAdapter = new CountryAdapter(R.layout.item_room_list_country_image);
        countryAdapter.setOnItemClickListener((adapter, view, position) -> onCountryItemClick(adapter,
                view, position));
        LinearLayoutManager countryLayout = new LinearLayoutManager(getContext());
        countryLayout.setOrientation(RecyclerView.HORIZONTAL);
        countryRecycler.setLayoutManager(countryLayout);
        countryRecycler.setAdapter(countryAdapter);
    }

    /**
     * Opens the tag room list with type "1" and the tag id as a string. getItem may return null,
     * and in that case the click does nothing.
     */
    private void onTagItemClick(BaseQuickAdapter adapter, View view, int position) {
        TagItemBean itemBean = tagAdapter.getItem(position);
        if (itemBean != null) {
            RoomListByTagActivity.Companion.jumpActivity(getContext(), "1", "" + itemBean.getId(),
                    itemBean.getTag());
        }
    }

    /**
     * Like onTagItemClick, but it passes type "2" and the country's id and name.
     */
    private void onCountryItemClick(BaseQuickAdapter adapter, View view, int position) {
        CountryItemBean bean = countryAdapter.getItem(position);
        if (bean != null){
            RoomListByTagActivity.Companion.jumpActivity(getContext(), "2", "" + bean.getId(),
                    bean.getCountry());
        }
    }

    @Override
    public void error(int code) {
        // Errors are only logged, and the UI shows nothing to the user.
        LogUtils.i("code===" + code);
    }


    public void setRanking(AppRankBean appRankBean) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters from the presenter so it no longer holds this detached view.
        presenter.removeView(this);
    }

    @Override
    public void setCountry(List<CountryItemBean> countries) {
        // The null checks guard against a call arriving before initViews has created the adapters.
        if (countryAdapter != null) {
            countryAdapter.setNewData(countries);
        }
    }

    @Override
    public void setTag(List<TagItemBean> tags) {
        if (tagAdapter != null) {
            tagAdapter.setNewData(tags);
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    static class TagAdapter extends BaseQuickAdapter<TagItemBean, BaseViewHolder> {
        private TagAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, TagItemBean item) {
            helper.setText(R.id.tv_tag, item.getTag());
            helper.setBackgroundRes(R.id.tv_tag,
                    backgroundResIds[helper.getAdapterPosition() % 5]);
        }
    }

    static class CountryAdapter extends BaseQuickAdapter<CountryItemBean, BaseViewHolder> {

        private CountryAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, CountryItemBean item) {
            ImageView view = helper.getView(R.id.iv_country_image);
            // The image path goes through UrlManager.getRealHeadPath before loading, the same as
            // for avatars.
            ImageUtil.displayStaticImage(mContext, view, UrlManager.getRealHeadPath(item.getImage()));
        }
    }
}
