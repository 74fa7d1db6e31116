/*
 * Loads the country list and a merged tag list for a DiscoverView, starting both from the
 * constructor. Countries go straight to setCountry. Tags come from two callback requests, getTags
 * and getLabels, each wrapped as an observable. Labels are mapped to TagItemBean, and zip waits
 * for both before sending tags followed by labels to setTag as one list. If either request fails,
 * zip ends with that error and the view gets error with the ApiException code.
 */
package app.presenter;

import com.lee.module_base.api.bean.staticbean.CountryItemBean;
import com.lee.module_base.api.bean.staticbean.LabelOneBean;
import com.lee.module_base.api.bean.staticbean.TagItemBean;
import com.lee.module_base.base.mvp.BasePresenter;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.BiFunction;
import app.contract.DiscoverView;
import app.repository.TagRepository;

public class TagCountryPresenter extends BasePresenter<DiscoverView> {
    private TagRepository repository;
    /**
     * The repository must be assigned before loadCountries and loadTags run, because both use it
     * right away.
     */
    public TagCountryPresenter(DiscoverView view) {
        super(view);
        repository = new TagRepository();
        loadCountries();
        loadTags();
    }
    public void loadCountries() {
        repository.getCountries(new RequestCallback<List<CountryItemBean>>() {
            @Override
            public void onSuccess(List<CountryItemBean> t) {
                eachView(view -> view.setCountry(t));
            }

            @Override
            public void onError(ApiException e) {
                // Only the exception's code reaches the view.
                eachView(view -> view.error(e.getCode()));
            }
        });
    }
    public void loadTags() {
        //补上标签
        Observable<List<TagItemBean>> tags = Observable.create(new ObservableOnSubscribe<List<TagItemBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TagItemBean>> emitter) throws Exception {
                repository.getTags(new RequestCallback<List<TagItemBean>>() {
                    @Override
                    public void onSuccess(List<TagItemBean> t) {
                        emitter.onNext(t);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        emitter.onError(e);
                    }
                });
            }
        });
        // Labels are converted so that zip combines two lists of the same element type.
        Observable<List<TagItemBean>> haloTags = Observable.create(new ObservableOnSubscribe<List<LabelOneBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LabelOneBean>> emitter) throws Exception {
                repository.getLabels(new RequestCallback<List<LabelOneBean>>() {
                    @Override
                    public void onSuccess(List<LabelOneBean> t) {
                        emitter.onNext(t);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        emitter.onError(e);
                    }
                });
            }
        }).map(new io.reactivex.functions.Function<List<LabelOneBean>, List<TagItemBean>>() {
            @Override
            public List<TagItemBean> apply(List<LabelOneBean> list) throws Exception {
                ArrayList<TagItemBean> listHalo = new ArrayList<>();
                if (list != null) {
                    // Only id, name and color are copied into each TagItemBean; other label fields
                    // are dropped.
                    for (LabelOneBean oBean : list) {
                        TagItemBean bean = new TagItemBean();
                        bean.setId(oBean.getId());
                        bean.setName(oBean.getName());
                        bean.setColor(oBean.getColor());
                        listHalo.add(bean);
                    }
                }
                return listHalo;
            }
        });
        // Each source emits once, so zip pairs those two emissions into one combined list. If
        // either source errors, the other result is discarded.
        Observable.zip(tags, haloTags, new BiFunction<List<TagItemBean>, List<TagItemBean>, List<TagItemBean>>() {
            @Override
            public List<TagItemBean> apply(List<TagItemBean> list, List<TagItemBean> list2) throws Exception {
                // A new list keeps the repository's lists unchanged. getTags results come first: 3
                // tags and 2 labels give 5 items, with the labels at positions 3 and 4.
                ArrayList<TagItemBean> tags = new ArrayList<>(list);
                tags.addAll(list2);
                return tags;
            }
        }).subscribe(new Observer<List<TagItemBean>>() {
            // The Disposable is not kept, so the presenter cannot cancel this load.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<TagItemBean> tagItemBeans) {
                eachView(view -> view.setTag(tagItemBeans));
            }

            @Override
            public void onError(Throwable e) {
                // Errors that are not ApiException are swallowed, with no view call.
                if(e instanceof ApiException) eachView(view -> view.error(((ApiException) e).getCode()));

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
