/*
 * Describes one noble face entry with a language-keyed name, a noble level, a sort value and three
 * resource strings. getNobleFaceName resolves the name through UserManager. CompareBySort puts
 * higher sort values first, and toString prints every field, including the raw name map.
 */
package com.lee.module_base.api.bean.staticbean;

import com.lee.module_base.base.manager.UserManager;

import java.util.Comparator;
import java.util.Map;

public class NobleFaceBean {

    //名称
    private Map<String, String> name;
    //主键id
    private long id;
    //爵位等级
    private int level;
    //资源
    private String resource;
    //排序
    private int sort;

    private String staticResource;
    private String pagResource;

    /**
     * 类方法，重写compare（NobleFaceBean o1，NobleFaceBean o2）方法
     * o2减o1  正数，降序
     * o1减o2  正数，生序
     */
    public static class CompareBySort implements Comparator<NobleFaceBean> {
        @Override
        public int compare(NobleFaceBean o1, NobleFaceBean o2) {
            // Reversed comparison: with o1.sort 7 and o2.sort 3, 3.compareTo(7) is negative, so o1
            // comes first and higher sort values lead.
            return o2.getSort().compareTo(o1.getSort());
        }
    }

    public long getId() {
        return this.id;
    }

    public int getLevel() {
        return this.level;
    }

    public Map<String, String> getName() {
        return this.name;
    }

    public String getNobleFaceName() {
        return UserManager.getInstance().getLanguageToString(name);
    }

    public String getPagResource() {
        return pagResource;
    }

    public String getResource() {
        return this.resource;
    }

    /**
     * Boxed so that CompareBySort can call compareTo; never null, since it wraps an int.
     */
    public Integer getSort() {
        return Integer.valueOf(this.sort);
    }

    public String getStaticResource() {
        return this.staticResource;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public void setPagResource(String pagResource) {
        this.pagResource = pagResource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStaticResource(String staticResource) {
        this.staticResource = staticResource;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null resource prints as 'null', while
        // name prints through the map's own toString.
        return "NobleFaceBean{" +
                "name=" + name +
                ", id=" + id +
                ", level=" + level +
                ", resource='" + resource + '\'' +
                ", sort=" + sort +
                ", staticResource='" + staticResource + '\'' +
                ", pagResource='" + pagResource + '\'' +
                '}';
    }

    /**
     * Argument order matches the field declarations; resource, staticResource and pagResource are
     * all Strings, so swapping two of them compiles unnoticed.
     */
    public NobleFaceBean(Map<String, String> name, long id, int level,
                         String resource, int sort, String staticResource, String pagResource) {
        this.name = name;
        this.id = id;
        this.level = level;
        this.resource = resource;
        this.sort = sort;
        this.staticResource = staticResource;
        this.pagResource = pagResource;
    }

    public NobleFaceBean() {
    }

}
