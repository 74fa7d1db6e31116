/*
 * Maps string route keys to Activity classes in one process-wide map and starts them through a
 * chained builder. Callers register classes with addActivity, then call build(path), add extras
 * with the with* methods and finish with navigation. Both navigation methods first check the login
 * state in UserManager; when logged out they replace the target with the login route but keep the
 * extras. A path with no registered class ends the call without starting anything.
 */
package com.lee.module_base.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.AppUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * DidoRouter 路由类
*
*/

public class DidoRouter {

    /**
     * Every Build reads this map through the outer singleton; registering the same key twice keeps
     * the later class.
     */
    private Map<String, Class> pathMap = new HashMap<>();


    public static DidoRouter getInstance() {
        return DidoRouter.Inner.instance;
    }

    /**
     * Holder class: the instance is created when getInstance first touches Inner, and class
     * initialization makes that happen once.
     */
    private static class Inner {
        private static DidoRouter instance = new DidoRouter();
    }

    private DidoRouter() {

    }


    public void addActivity(String key,Class activity){
        pathMap.put(key,activity);
    }

    public Build build(String path) {
        return new Build(path);
    }

    public class Build {
        private String path;
        private Bundle bundle;

        public Build(String path) {
            this.path = path;
            bundle = new Bundle();
        }

        public Build withBoolean(String key, Boolean value) {
            bundle.putBoolean(key, value);
            return this;
        }

        public Build withString(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public Build withInt(String key, int value) {
            bundle.putInt(key, value);
            return this;
        }

        public Build withLong(String key, long value) {
            bundle.putLong(key, value);
            return this;
        }

        public Build withDouble(String key, double value) {
            bundle.putDouble(key, value);
            return this;
        }

        public Build withFloat(String key, float value) {
            bundle.putFloat(key, value);
            return this;
        }

        public Build withSerializable(String key, Serializable value) {
            bundle.putSerializable(key, value);
            return this;
        }

        public Build withParcelable(String key, Parcelable value) {
            bundle.putParcelable(key, value);
            return this;
        }

        /**
         * Uses the application context from AppUtils, which is not an Activity, so
         * FLAG_ACTIVITY_NEW_TASK is needed for startActivity to succeed.
         */
        public void navigation() {
            if (!UserManager.getInstance().isLogin()){
                path = RouterPath.LOGIN;
            }
            Context context = AppUtils.getContext();
            Class clazz = pathMap.get(path);
            if (clazz == null){
                return;
            }
            Intent intent = new Intent(context, clazz);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        /**
         * The login redirect runs before the null check, so the path changes even when nothing is
         * started. A finishing or destroyed Activity gets no launch, and any non-Activity Context
         * needs the new-task flag.
         */
        public void navigation(Context context) {
            if (!UserManager.getInstance().isLogin()){
                path = RouterPath.LOGIN;
            }
            if (context == null){
                return;
            }
            Class clazz = pathMap.get(path);
            if (clazz == null){
                return;
            }
            Intent intent = new Intent(context, clazz);
            intent.putExtras(bundle);
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()){
                    return;
                }
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Returns null for an unregistered path; this is the same lookup that navigation uses.
     */
    public Class getClassByPath(String path){
        if(pathMap!=null){
            Class temp = pathMap.get(path);
            if(temp!=null) return temp;
        }
        return null;
    }



}
