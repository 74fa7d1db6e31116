/*
 * Presenter base whose constructor creates the model by reflection from the first generic type
 * argument of the concrete subclass.
 */
package com.lee.module_base.base.mvp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AbstractPresenter<Model extends BaseModel, B extends BaseView> extends BasePresenter<B> {

    public Model model;

    @SuppressWarnings("unchecked")
    public AbstractPresenter () {
        // 通过子类的第一个泛型参数实例化Model
        Type type = getClass().getGenericSuperclass();
        // Requires a direct subclass with concrete type arguments; otherwise this cast to
        // ParameterizedType throws.
        Class<Model> clazz = (Class<Model>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            model = clazz.newInstance();
        }catch (Exception e) { }
    }

}
