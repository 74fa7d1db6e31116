/*
 * Presenter base that holds its views through weak references, so the presenter does not keep a
 * view from being collected. Subclasses push results to the views through eachView, which skips
 * collected views.
 */
package com.lee.module_base.base.mvp;

import com.lee.module_base.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BasePresenter<T extends BaseView>{
	
    protected List<WeakReference<T>> viewList = new ArrayList<>();

    public BasePresenter(){}

    public BasePresenter(T view){
        super();
        viewList.add(new WeakReference<>(view));
    }

    public void addView(T view){
        viewList.add(new WeakReference<>(view));
    }

    /**
     * Calls function once for each live view. An exception from one view is logged, and the loop
     * goes on to the next view.
     */
    protected void eachView(Function<T> function){
        for(WeakReference<T> view : viewList){
            if(view.get() != null){
                try{
                    function.apply(view.get());
                }catch(Exception e){
                    LogUtils.i("Presenter异常：" + e.getMessage());
                }
            }
        }
    }

    public interface Function<T>{
        void apply(T t);
    }

    public void removeView(T view){
        List<WeakReference<T>> removeViewList = new ArrayList<>();
        for(WeakReference<T> viewReference : viewList){
            // Also prunes references whose view has been collected. Matching uses equals, so every
            // entry for the same view is removed.
            if(viewReference.get() == null || viewReference.get().equals(view)){
                removeViewList.add(viewReference);
            }
        }
        viewList.removeAll(removeViewList);
        // clear is an empty hook that runs after each removal.
        clear();
    }

    public void clear(){
    }
}
