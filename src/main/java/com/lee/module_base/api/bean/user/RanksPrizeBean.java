/*
 * Describes a ranking prize entry with an id, schedule, state and total, a list of AwardBeansBean
 * rewards, and two public fields, isChecked and productId. Each award carries counts, prices and
 * type codes, plus a language-keyed name map resolved through UserManager. NameBean is a nested
 * holder for three strings bound to the JSON keys "100", "200" and "300".
 */
package com.lee.module_base.api.bean.user;

import com.lee.module_base.base.manager.UserManager;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class RanksPrizeBean {

    private int id;
    private int schedule;
    private int state;
    private int total;
    /**
     * Public and without accessors, so other code reads and writes these two fields directly; they
     * are not part of the getter and setter pairs.
     */
    public boolean isChecked;
    public String productId;
    /**
     * getAwardBeans hands out this list itself, so changes made through it show up in this object;
     * it is null until set.
     */
    private List<AwardBeansBean> awardBeans;

    public List<AwardBeansBean> getAwardBeans() {
        return awardBeans;
    }

    public int getId() {
        return id;
    }

    public int getSchedule() {
        return schedule;
    }

    public int getState() {
        return state;
    }

    public int getTotal() {
        return total;
    }

    public void setAwardBeans(List<AwardBeansBean> awardBeans) {
        this.awardBeans = awardBeans;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class AwardBeansBean {

        private int                       chip;
        private int                       expire;
        private String                    image;
        private int                       number;
        private int                       price;
        private int                       special;
        private int                       specialType;
        private int                       star;
        private int                       type;
        /**
         * Kept private with only a setter; reading goes through getName, which resolves one string
         * from the map.
         */
        private Map<String, String>       name;

        public int getChip() {
            return chip;
        }

        public int getExpire() {
            return expire;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            // Passes the map to UserManager.getLanguageToString, so the result depends on that
            // manager's current state and on which keys the map holds.
            return  UserManager.getInstance().getLanguageToString(name);
        }

        public int getNumber() {
            return number;
        }

        public int getPrice() {
            return price;
        }

        public int getSpecial() {
            return special;
        }

        public int getSpecialType() {
            return specialType;
        }

        public int getStar() {
            return star;
        }

        public int getType() {
            return type;
        }

        public void setChip(int chip) {
            this.chip = chip;
        }

        public void setExpire(int expire) {
            this.expire = expire;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(Map<String, String> name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setSpecial(int special) {
            this.special = special;
        }

        public void setSpecialType(int specialType) {
            this.specialType = specialType;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public void setType(int type) {
            this.type = type;
        }


        /**
         * Maps three JSON keys that start with a digit onto Java fields, since a Java identifier
         * cannot begin with a digit; for example, the key "200" fills _$200.
         */
        public static class NameBean {
            /**
             * Gson matches the key in this annotation, not the field name, so the field can be
             * renamed freely.
             */
            @SerializedName("100")
            private String _$100;
            @SerializedName("200")
            private String _$200;
            @SerializedName("300")
            private String _$300;

            public String get_$100() {
                return _$100;
            }

            public String get_$200() {
                return _$200;
            }

            public String get_$300() {
                return _$300;
            }

            public void set_$100(String _$100) {
                this._$100 = _$100;
            }

            public void set_$200(String _$200) {
                this._$200 = _$200;
            }

            public void set_$300(String _$300) {
                this._$300 = _$300;
            }
        }
    }
}
