/*
 * Keeps one process-wide, in-memory list of dating plane entries, newest first, and publishes
 * changes through LiveData. sourceAll carries the whole list after a server pull or a removal,
 * sourceOne carries each single entry added by addOne, and countTime carries a countdown value
 * fetched from the server. All publishing uses postValue, so the changing methods can be called
 * from any thread, while the register methods attach observers. sourceAll is given the manager's
 * own datas list, not a copy, so observers hold the same object that later calls change.
 */
package com.lee.module_base.base.manager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lee.module_base.api.bean.room.DatingPlaneBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DatingPlaneMessageManager {

    private static final DatingPlaneMessageManager INSTANCE = new DatingPlaneMessageManager();

    private MutableLiveData<List<DatingPlaneBean>> sourceAll = new MutableLiveData<List<DatingPlaneBean>>();
    private MutableLiveData<DatingPlaneBean> sourceOne = new MutableLiveData<DatingPlaneBean>();
    public MutableLiveData<Long> countTime = new MutableLiveData<Long>();

    private List<DatingPlaneBean> datas = new LinkedList<>();

    private DatingPlaneMessageManager(){}

    public static DatingPlaneMessageManager get() {
        return INSTANCE;
    }

    /**
     * Drops every stored entry whose user id equals the new one, then puts the new entry at the
     * front, so each user has one entry. For example, [A(user 1), B(user 2)] plus C(user 2)
     * becomes [C, A]. Only sourceOne is posted, so sourceAll observers are not told.
     */
    public void addOne(DatingPlaneBean data) {
        if (datas != null){
            Iterator<DatingPlaneBean> iterator = datas.iterator();
            while (iterator.hasNext()){
                DatingPlaneBean next = iterator.next();
                if (next.getUserId()==data.getUserId()){
                    iterator.remove();
                }
            }
        }
        datas.add(0,data);
        sourceOne.postValue(data);
    }

    public void pullOnce() {
        RoomRequest.loadNewPlaneData(new RequestCallback<List<DatingPlaneBean>>() {
            @Override
            public void onSuccess(List<DatingPlaneBean> data) {
                // The server result replaces the stored list rather than merging with it; on error
                // nothing changes and nothing is posted.
                datas.clear();
                datas.addAll(data);
                sourceAll.postValue(datas);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public void refreshCountTime(){
        RoomRequest.loadCountTime(new RequestCallback<Long>() {
            @Override
            public void onSuccess(Long data) {
                countTime.postValue(data);
            }

            @Override
            public void onError(ApiException e) {
                // Only error code 250002 is handled: its ext payload is read as JSON and its
                // collingTime field is posted as the countdown. Other errors, and payloads that
                // fail to parse, post nothing.
                if(e.getCode()==250002){
                    Object ext = e.getExt();
                    if(ext!=null){
                        try {
                            JSONObject json = new JSONObject(ext.toString());
                            long collingTime = json.getLong("collingTime");
                            countTime.postValue(collingTime);
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                }
            }
        });

    }

    /**
     * observeForever observers stay attached until removeAll or remove is called with the same
     * observer; the LifeOwner variants detach when their owner is destroyed.
     */
    public void registerAll(Observer<List<DatingPlaneBean>> observer) {
        sourceAll.observeForever(observer);
    }
    public void registerAllLifeOwner(LifecycleOwner owner, Observer<List<DatingPlaneBean>> observer) {
        sourceAll.observe(owner,observer);
    }

    public void registerOne(Observer<DatingPlaneBean> observer) {
        sourceOne.observeForever(observer);
    }
    public void registerOneLifeOwner(LifecycleOwner owner, Observer<DatingPlaneBean> observer) {
        sourceOne.observe(owner,observer);
    }

    public void remove(final Observer<DatingPlaneBean> observer) {
        sourceOne.removeObserver(observer);
    }

    public void removeAll(final Observer<List<DatingPlaneBean>> observer) {
        sourceAll.removeObserver(observer);
    }

    public void remove(DatingPlaneBean b) {
        if (datas != null && b != null){
            Iterator<DatingPlaneBean> iterator = datas.iterator();
            while (iterator.hasNext()){
                DatingPlaneBean next = iterator.next();
                if (next.getUserId()==b.getUserId()){
                    iterator.remove();
                }
            }
            sourceAll.postValue(datas);
        }
    }

}
