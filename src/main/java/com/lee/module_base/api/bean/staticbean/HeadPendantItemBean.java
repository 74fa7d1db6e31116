/*
 * Holds one head-pendant item: a language-keyed name, an id, regions, and two image/resource
 * pairs. The getters return the round variant whenever it is non-empty and fall back to the plain
 * one otherwise.
 */
package com.lee.module_base.api.bean.staticbean;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class HeadPendantItemBean {

    /**
     * name : {"cn":"name","tw":"name"}
     * image : image
     * id : 0
     * resource : resourse
     * regions : array
     */

    public HeadPendantItemBean() {
    }

    /**
     * The plain and round values are stored separately; which one a caller sees is decided later
     * by getImage and getResource.
     */
    public HeadPendantItemBean(Map<String, String> name, String image, long id, String resource, String roundResource, String roundImage, List<Integer> regions) {
        this.name = name;
        this.image = image;
        this.id = id;
        this.resource = resource;
        this.roundResource = roundResource;
        this.roundImage = roundImage;
        this.regions = regions;
    }

    private Map<String, String> name;
    private String image;
    private long id;
    private String resource;
    private String roundResource;
    private String roundImage;

    public String getRoundResource() {
        return roundResource;
    }

    public void setRoundResource(String roundResource) {
        this.roundResource = roundResource;
    }

    public String getRoundImage() {
        return roundImage;
    }

    public void setRoundImage(String roundImage) {
        this.roundImage = roundImage;
    }
    private List<Integer> regions;


    public Map<String, String> getName() {
        return name;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public String getImage() {
        // TextUtils.isEmpty treats both null and "" as empty. With roundImage "" and image "a.png"
        // the result is "a.png"; with roundImage "r.png" it is "r.png" whatever image holds.
        if (TextUtils.isEmpty(roundImage)) {
            return image;
        } else {
            return roundImage;
        }
    }

    /**
     * Writes only the plain field, so while roundImage is non-empty, getImage will not return the
     * value set here.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getResource() {
        // Same fallback as getImage: roundResource wins when it is non-null and non-empty,
        // otherwise resource is returned.
        if (TextUtils.isEmpty(roundResource)) {
            return resource;
        } else {
            return roundResource;
        }
    }

    /**
     * Like setImage, this is hidden by a non-empty roundResource when read back.
     */
    public void setResource(String resource) {
        this.resource = resource;
    }

    public List<Integer> getRegions() {
        return regions;
    }

    public void setRegions(List<Integer> regions) {
        this.regions = regions;
    }
}
