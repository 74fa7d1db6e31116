/*
 * Shows a GIF search box whose text is searched after a pause, with results in a horizontal list.
 * Each edit flows from a TextWatcher through an RxJava chain. A keyword check request runs first,
 * and only when it succeeds is the search URL fetched on a new thread and parsed with Gson. The
 * result is then turned into GifItems on the main thread. The shared disposable ties the watcher
 * to the chain, so picking a GIF or closing disposes it, clears the input and list, and starts a
 * fresh chain.
 */
package com.fenmelor.chat.view;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.widget.WrapContentLinearLayoutManager;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.lee.module_base.api.bean.SearchGiftBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;

public class SearchGiftView extends RelativeLayout {
    private EditText searchInput;
    private ImageView closeButton;
    private RecyclerView resultList;
    private GifAdapter adapter;
    private OnGifSelectListener listener;
    /**
     * Holds the current search chain. Disposing it also removes its text watcher, and both
     * dismissal paths replace it through initSearch.
     */
    Disposable disposable;

    /** API Key  */
    private static final String API_KEY = "YOUR_TENOR_API_KEY";
    /** Search result limit */
    private static final int LIMIT = 10;

    public SearchGiftView(Context context) {
        super(context);

        initView(context);
    }

    /**
     * Each subscription registers its own watcher on the input, so the stream emits the non-empty
     * text after every edit and never completes on its own.
     */
    private Observable<String> getObservable() {
        return Observable.create(emitter -> {
            bindTextWatcher(emitter);
        });
    }

    /**
     * Only a 200 or 201 reply is parsed. Any other code becomes a ConnectException that, like
     * every other failure here, is caught and printed, so the caller gets null. The connection is
     * disconnected in finally whatever happens.
     */
    private SearchGiftBean fetchGifs(String urlString) throws IOException, JSONException {
        HttpURLConnection con = null;
        SearchGiftBean searchGifs = null;

        try {
            URL u = new URL(urlString);
            // The Firebase Performance wrapper measures the request; the cast relies on the
            // wrapped object still being an HttpURLConnection.
            con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());

            con.setDoInput(true);
            con.setDoOutput(false);
            con.setRequestMethod("GET");

            con.setRequestProperty("Content-Type", "application/json");
            con.setRequestProperty("Accept", "application/json");
            // setRequestProperty replaces an earlier value for the same key, so this Content-Type
            // is the one sent.
            con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");

            int responseCode = con.getResponseCode();
            if (responseCode == HttpsURLConnection.HTTP_OK || responseCode == HttpsURLConnection.HTTP_CREATED) {
                searchGifs = readBean(con);
            } else {
                // the query string carries the API key, so only host and path are reported
                String msg = String.format("HTTP Code: '%1$s' from '%2$s'", responseCode, u.getHost() + u.getPath());

                throw new ConnectException(msg);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }

        return searchGifs;
    }

    /**
     * Debounce drops edits made within 500 ms of the next one, so only the text left after a pause
     * is searched. switchMap drops an earlier search once a newer term arrives, so only its results show.
     */
    private void initSearch() {
        LogUtils.d("敏感词===", "initSearch");
        // observeOn hands each bean to the main thread, which showResults needs because it changes
        // the adapter and the list visibility.
        disposable = this.getObservable()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .switchMap(content -> createCheckObservable(content))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchGifBean -> showResults(searchGifBean));
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.search_gif_view, this);

        RelativeLayout searchLayout = (RelativeLayout) findViewById(R.id.search_layout);

        resultList = (RecyclerView) findViewById(R.id.rcl_view);
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        resultList.setLayoutManager(linearLayoutManager);

        adapter = new GifAdapter(R.layout.item_search_gift);
        resultList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Nothing happens without a listener, and the size check ignores a click on a
                // position no longer in the data.
                if (listener != null) {
                    List <GifItem> data = SearchGiftView.this.adapter.getData();
                    if (data.size() > position) {
                        // Disposing first detaches the current watcher through its cancellable, so
                        // clearing the text below cannot trigger a search. initSearch then binds a
                        // new watcher so later typing searches again.
                        if (disposable != null && !disposable.isDisposed()){
                            disposable.dispose();
                        }
                        // The text is read before it is cleared, so the listener gets the term
                        // that produced the pick.
                        String searchContent = searchInput.getText().toString();
                        listener.click(data.get(position), searchContent);
                        setVisibility(GONE);
                        searchInput.setText("");
                        resetSearch();
                        initSearch();
                    }
                }
            }
        });

        searchInput = (EditText) findViewById(R.id.et_search);

        closeButton = (ImageView) findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing runs the same reset as picking an item, but calls dismiss on the
                // listener instead of click.
                setVisibility(GONE);
                if (listener != null) {
                    listener.dismiss();
                }

                if (disposable != null && !disposable.isDisposed()){
                    disposable.dispose();
                }
                searchInput.setText("");
                resetSearch();
                initSearch();
            }
        });

        initSearch();
    }

    private void bindTextWatcher(final ObservableEmitter emitter) throws Exception {
                final TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String content = s.toString();
                        // Empty text is dropped, so clearing the field never searches and leaves
                        // the last results showing until resetSearch hides them.
                        if (emitter != null && !TextUtils.isEmpty(content)) {
                            emitter.onNext(content);
                        }
                    }
                };
                searchInput.addTextChangedListener(watcher);
                // Disposal removes the watcher, so a disposed chain stops listening to the input.
                emitter.setCancellable(() -> searchInput.removeTextChangedListener(watcher));
    }

    /**
     * 拦截指令关键词检测
     */
    private void requestKeyWordCheck(final String keyWord, final ObservableEmitter emitter) throws Exception {
        // The keyword check gates the search. On error only the code is logged and nothing is
        // emitted, so that term shows no results. On success the response body is not inspected,
        // and the blocking search runs on a new thread. A null bean is not emitted, which leaves
        // the previous list in place.
        LogUtils.d("敏感词===", "内容：" + keyWord);
        RoomRequest.checkKeyWord(keyWord, new RequestCallback <String>() {
            @Override
            public void onError(ApiException apiException) {
                LogUtils.e("checkKeyWord======" + apiException.getCode());
            }

            @Override
            public void onSuccess(String data) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SearchGiftBean searchGifs = searchGifs(keyWord);
                        if (emitter != null && searchGifs != null){
                            emitter.onNext(searchGifs);
                        }

                        if (searchGifs == null && disposable.isDisposed()){
                            disposable.dispose();
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * switchMap disposes this observable when a newer term arrives, and the emitter then ignores
     * any bean its thread sends later.
     */
    private ObservableSource<SearchGiftBean> createCheckObservable(final String keyWord) throws Exception {
        return Observable.create(emitter -> requestKeyWordCheck(keyWord, emitter));
    }

    /**
     * One GifItem is built per result that has at least one media entry, using only the first
     * entry's nanogif and gif URLs when present. For example, ten results of which two have empty
     * media give eight items. A null bean empties and hides the list.
     */
    private void showResults(SearchGiftBean searchGiftBean) throws Exception {
        if (searchGiftBean != null) {
            LogUtils.d("敏感词===", "searchGiftBean != null");
            List<SearchGiftBean.ResultsBean> results = searchGiftBean.getResults();
            List<SearchGiftView.GifItem> gifItems = new ArrayList <>();
            for (int i = 0; i < results.size(); i++) {
                SearchGiftBean.ResultsBean resultsBean = results.get(i);
                List<SearchGiftBean.ResultsBean.MediaBean> media = resultsBean.getMedia();
                if (media.size() > 0) {
                    SearchGiftBean.ResultsBean.MediaBean mediaBean = media.get(0);
                    GifItem gifItem = new GifItem();
                    SearchGiftBean.ResultsBean.MediaBean.NanogifBean nanogif = mediaBean.getNanogif();
                    if (nanogif != null) {
                        gifItem.nanogifUrl = nanogif.getUrl();
                    }
                    SearchGiftBean.ResultsBean.MediaBean.GifBean gif = mediaBean.getGif();
                    if (gif != null) {
                        gifItem.gifUrl = gif.getUrl();
                    }
                    gifItems.add(gifItem);
                }
            }

            adapter.setNewData(gifItems);
            resultList.setVisibility(VISIBLE);
        } else {
            LogUtils.d("敏感词===", "searchGiftBean == null");
            adapter.setNewData(new ArrayList <>());
            resultList.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the whole body as UTF-8 in 4096-char chunks, then maps the string with Gson. An
     * IOException while reading is swallowed and yields null, and the stream is closed either way.
     */
    private SearchGiftBean readBean(HttpURLConnection con)
            throws JSONException {
        SearchGiftBean data = null;

        InputStream is = null;
        try {
            is = new BufferedInputStream(con.getInputStream());

            int bufferSize = 4096;
            Reader reader = new InputStreamReader(is, "UTF-8");
            StringWriter writer = new StringWriter();
            char[] buffer = new char[bufferSize];
            int charsRead = 0;
            while (-1 != (charsRead = reader.read(buffer))) {
                writer.write(buffer, 0, charsRead);
            }
            Gson gson = new Gson();
            data = gson.fromJson(writer.toString(), SearchGiftBean.class);

        } catch (IOException e) {


        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {

                }
            }
        }
        return data;
    }

    public EditText getEditView() {
        return searchInput;
    }

    public void resetSearch() {
        // The adapter is cleared only when it holds data, but the list is hidden every time.
        if (adapter != null && !adapter.getData().isEmpty()){
            adapter.setNewData(null);
        }
        resultList.setVisibility(View.GONE);
    }

    public SearchGiftBean searchGifs(String searchTerm) {
        // The GIF service's address is a setting (app.gif_api_url), as the bootstrap host is.
        String apiUrl = System.getProperty("app.gif_api_url", "https://api.tenor.com/v1/") + "search?q=%1$s&key=%2$s&limit=%3$s";
        // For the term "happy cat", q becomes happy%20cat, followed by the key and a limit of 10.
        // The base address must end with a slash, since the path is appended directly.
        String urlString = String.format(apiUrl, Uri.encode(searchTerm), API_KEY, LIMIT);

        try {
            // A non-2xx code, a failed connection or an unreadable body all come back from
            // fetchGifs as null.
            return fetchGifs(urlString);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setListener(OnGifSelectListener listener) {
        this.listener = listener;
    }

    /**
     * click receives the chosen item and the text typed when it was picked; dismiss comes only
     * from the close button.
     */
    public interface OnGifSelectListener {
        void click(GifItem gifItem, String searchContent);
        void dismiss();
    }

    public SearchGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public SearchGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    static class GifAdapter extends BaseQuickAdapter <GifItem, BaseViewHolder>{
        public GifAdapter(int layoutResId){
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GifItem item) {
            ImageView ivGifImg = helper.getView(R.id.iv_gif_img);
            ImageUtil.displayStaticImage(mContext,ivGifImg, item.nanogifUrl);
        }
    }

    public static class GifItem{
        private String gifUrl;
        private String nanogifUrl;

        /**
         * The nanogif URL wins, and the gif URL is the fallback when it is null or empty, since
         * showResults may leave either one unset.
         */
        public String getDisplayUrl(){
            return TextUtils.isEmpty(nanogifUrl) ? gifUrl : nanogifUrl;
        }
    }
}
