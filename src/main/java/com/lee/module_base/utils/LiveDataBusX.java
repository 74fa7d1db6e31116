/*
 * Keeps one named, app-wide live data channel per string key, created on first request and shared
 * by every caller using that key. Its live data subclass makes lifecycle observers skip the value
 * already held at registration: right after registering, it copies LiveData's internal version
 * into the new observer's wrapper through reflection, so only values set afterwards are delivered.
 */
package com.lee.module_base.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class LiveDataBusX {
    /**
     * Maps key to channel; the requested class is not stored, so one key maps to one instance
     * whatever class callers pass.
     */
    private Map<String, BusMutableLiveData<Object>> bus;

    private static LiveDataBusX liveDataBus = new LiveDataBusX();

    private LiveDataBusX() {
        bus = new HashMap<>();
    }

    /**
     * 获取总线
     *
     * @return LiveDataBusX
     */
    public static LiveDataBusX getInstance() {
        return liveDataBus;
    }


    /**
     * After removal, the next with() for the key creates a new channel, and observers on the old
     * one receive nothing posted through it.
     */
    public synchronized void reomve(String key) {
        if (bus.containsKey(key)) {
            bus.remove(key);
        }
    }


    /**
     * 添加一个liveData
     */
    public synchronized <T> BusMutableLiveData<T> with(String key, Class<T> clz) {
        // clz only sets the generic return type; the cast is unchecked, so callers sharing a key
        // must agree on the value type.
        if (!bus.containsKey(key)) {
            bus.put(key, new BusMutableLiveData<Object>());
        }
        return (BusMutableLiveData<T>) bus.get(key);
    }


    /**
     * Only observe() is overridden, so observers added with observeForever still receive the
     * current value.
     */
    public static class BusMutableLiveData<T> extends MutableLiveData<T> {
        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // Must run after super.observe, because the wrapper whose version is changed is
            // created and stored there.
            super.observe(owner, observer);
            // 设置observer的值
            hook(observer);
        }

        /**
         * 屏蔽注册前已发送的消息（非粘性）
         *
         * @param observer
         */
        private void hook(Observer<? super T> observer) {
            try {
                Class<LiveData> liveDataClass = LiveData.class;
                // 通过反射 获取mObservers对象
                Field fieldObservers = liveDataClass.getDeclaredField("mObservers");
                //设置访问权限
                fieldObservers.setAccessible(true);
                //获取mObservers
                Object objectObservers = fieldObservers.get(this);
                if (objectObservers == null) {
                    return;
                }
                Class<?> classObservers = objectObservers.getClass();
                // 获取到mObservers对应的类，通过类获取get方法
                Method methodGet = classObservers.getDeclaredMethod("get", Object.class);
                // 私有方法，设置访问权限
                methodGet.setAccessible(true);
                // 执行get方法，获取mObservers中的内容，也就是注册的所有Observer
                Object objectWrapperEntry = methodGet.invoke(objectObservers, observer);
                // get returns null when the observer was not added, e.g. when observe was called
                // with an owner already destroyed, and the hook then does nothing.
                if (!(objectWrapperEntry instanceof Map.Entry)) {
                    return;
                }
                Object objectWrapper = ((Map.Entry<?, ?>) objectWrapperEntry).getValue();
                // mLastVersion is declared on the wrapper's superclass, so the lookup goes one
                // level up from the concrete wrapper class.
                Class<?> classObserverWrapper = objectWrapper.getClass().getSuperclass();
                if (classObserverWrapper == null) {
                    return;
                }
                // 这个mLastVersion机制就是为了实现粘性
                Field fieldLastVersion = classObserverWrapper.getDeclaredField("mLastVersion");
                // 设置权限
                fieldLastVersion.setAccessible(true);
                //获取mVersion私有方法
                Method getVersion = LiveData.class.getDeclaredMethod("getVersion");
                // With equal versions, the dispatch run when the owner becomes active finds
                // nothing newer and skips the stored value; later setValue calls raise the version
                // and are delivered.
                getVersion.setAccessible(true);
                // 把LiveData 的mVersion赋值给observer的mLastVersion
                fieldLastVersion.set(objectWrapper, getVersion.invoke(this));
                //使用完关闭权限
                fieldObservers.setAccessible(false);
                methodGet.setAccessible(false);
                fieldLastVersion.setAccessible(false);
                getVersion.setAccessible(false);
            } catch (Exception e) {
                // Any reflection failure, such as a renamed internal member, is printed, and the
                // observer keeps the default behaviour of receiving the current value.
                e.printStackTrace();
            }
        }
    }
}
