/*
 * Shows a list of countries and, depending on how it was launched, either hands the tapped country
 * back to the caller or opens a room list filtered by it. jumpActivity sets a boolean extra that
 * initData reads before building the list and starting loadData. loadData tries the static
 * resource cache first, then a type-101 request, then a bundled JSON asset. The asset is read on
 * an IO thread and delivered to the main thread through a callback. onCreate stretches the window
 * to full width and height, anchored at the bottom.
 */
package com.fenmelor.room.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.room.bean.LocalCountryBean;
import com.lee.module_base.api.bean.staticbean.CountryItemBean;
import com.lee.module_base.api.bean.staticbean.CountryListBean;
import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.common.StaticResourceModel;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ImageUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class SelectCountryActivity extends BaseActivity {

    /**
     * True when the screen was opened to pick a country: a tap then posts the chosen bean on
     * EventBus and closes instead of opening a room list. Read from the "is" extra in initData.
     */
    private boolean isSelect = false;
    private RecyclerView rclView;
    private MyAdapter adapter;
    /**
     * Holds the subscription that reads the country asset.
     */
    private Disposable mDisposable;

    //从local获取 json
    private void getHostUrlByLocal(final RequestCallback<String> requestCallback) {

        // The whole asset becomes one string on the IO scheduler, and the callback runs on the
        // main thread. AutoDispose ends the subscription at the matching end event of this
        // activity's lifecycle, so the callback does not run after that point.
        mDisposable = Observable.create((ObservableOnSubscribe<String>) emitter -> {
            AssetManager assetManager = AppUtils.getContext().getAssets();
            String content;
            try (InputStream inputStream = assetManager.open("infoCountry.json")) {
                // The array is sized from available() and filled by a single read, so the string
                // is built from whatever that read returns.
                int length = inputStream.available(); // 得到流的大小
                byte[] array = new byte[length]; //创建存储空间
                inputStream.read(array);//将inputStream流里的东西读取到字节数组中
                content = new String(array, StandardCharsets.UTF_8);
            }
            // An empty asset goes to the error path instead of reaching onSuccess.
            if (TextUtils.isEmpty(content)) {
                emitter.onError(null);
            } else {
                emitter.onNext(content);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        requestCallback.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        requestCallback.onError(error);
                    }
                });

    }


    /**
     * Fallback source: the asset JSON is parsed into LocalCountryBean and drives the adapter. A
     * failed read leaves the list as it was.
     */
    private void getLocal() {
        getHostUrlByLocal(new RequestCallback<String>() {
            @Override
            public void onError(ApiException apiException) {

            }

            @Override
            public void onSuccess(String string) {

                LocalCountryBean localCountryBean = GsonUtil.GsonToBean(string, LocalCountryBean.class);

                // Each level down to data.country.info is checked, so a partial or malformed JSON
                // leaves the list unchanged instead of throwing.
                if (localCountryBean != null && localCountryBean.getData() != null && localCountryBean.getData().country != null && localCountryBean.getData().country.info != null) {
                    adapter.setNewData(localCountryBean.getData().country.info);
                }
            }
        });
    }

    /**
     * Writes the flag under "is", the same key initData reads. A launch without this extra behaves
     * as non-select mode.
     */
    public static void jumpActivity(Context act, boolean isSelect) {
        Intent intent = new Intent(act, SelectCountryActivity.class);
        intent.putExtra("is", isSelect);
        act.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable = null;
    }


    private void initView() {


        findViewById(R.id.iv_arrow_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rclView = findViewById(R.id.rcl_view);
        rclView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter(R.layout.item_select_country);
        // Resolves the tapped row from the adapter's data. In select mode the bean goes out on
        // EventBus and the screen closes. Otherwise RoomListByTagActivity opens with type "2", the
        // country id as a string and the country name; the tag screen uses "1" for tags.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the outer adapter field through SelectCountryActivity.this, because the
                // listener parameter shadows the name.
                CountryItemBean t = SelectCountryActivity.this.adapter.getData().get(position);

                if (t != null) {

                    if (isSelect) {
                        EventBus.getDefault().post(t);
                        finish();
                    } else {
                        RoomListByTagActivity.Companion.jumpActivity(SelectCountryActivity.this,"2",""+t.getId(),t.getCountry());
                    }

                }
            }
        });
        rclView.setAdapter(adapter);


    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The flag must be read before initView so the click listener sees it. initView must run
        // before loadData, because loadData writes into the adapter that initView creates.
        isSelect = getIntent().getBooleanExtra("is", false);

        initView();

        loadData();


    }

    /**
     * Sources are tried in order: the cached static resources, then request type 101, then the
     * local asset when the request fails or returns no list or an empty one.
     */
    private void loadData() {

        //静态资源的缓存
        List<CountryItemBean> countryData = StaticResourceManager.getInstance().getCountryData();

        // A non-empty cache is used directly and no request is made.
        if (countryData != null && countryData.size() > 0) {
            adapter.setNewData(countryData);
            return;
        }

        // Every branch posts its adapter work through runOnUiThread, so the list is touched on the
        // main thread whichever thread the callback arrives on.
        new StaticResourceModel().getStaticResource(101, new RequestCallback<StaticResourceBean>() {
            @Override
            public void onError(ApiException apiException) {
                runOnUiThread(() -> getLocal());
            }

            @Override
            public void onSuccess(StaticResourceBean bannerResponse) {
                if (bannerResponse != null) {
                    CountryListBean data = bannerResponse.country;

                    if (data != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty list from the server falls back to the asset, the same
                                // as a null response or a missing country block.
                                if (data.getData().size() > 0) {
                                    adapter.setNewData(data.getData());
                                } else {
                                    getLocal();
                                }

                            }
                        });

                    } else {
                        runOnUiThread(() -> getLocal());
                    }
                } else {
                    runOnUiThread(() -> getLocal());
                }
            }
        });

    }

    @Override
    protected void toolBarSetting(BaseToolBar bar) {
        super.toolBarSetting(bar);

        bar.setTitle(R.string.countries);
        //设置透明背景
        bar.setBackgroundToolbar(R.color.transparent);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_country;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isShowAudioRoomView() {
        return false;
    }


    /**
     * Binds each row's name, code and flag. The flag path passes through
     * UrlManager.getRealHeadPath before it is loaded.
     */
    static class MyAdapter extends BaseQuickAdapter<CountryItemBean, BaseViewHolder> {
        public MyAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CountryItemBean country) {
            holder.setText(R.id.tv_country, country.getCountry());
            holder.setText(R.id.tv_country_code, country.getCode());

            ImageUtil.displayStaticImage(mContext, (ImageView) holder.getView(R.id.iv_country),
                    UrlManager.getRealHeadPath(country.getImage()));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // After super, decor padding is removed and the window is set to MATCH_PARENT in both
        // directions with bottom gravity. setLayout(-1, -1) applies MATCH_PARENT again through the
        // window's own layout call.
        super.onCreate(savedInstanceState);

        {
            Window window = getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);

        }

        {
            getWindow().setLayout(-1, -1);
        }

    }

}
