/*
 * Holds a version string and one InfoBean, which groups fifteen named price entries. Every entry
 * carries the same three values, whatever its type: a gold price, a service type string and a
 * validity in days. A caller reads a price by calling getInfo and then the getter for the wanted
 * key. Any level left unset comes back null, so each step needs a null check. Unlike
 * NumberPlateListBean, ProfilePendantListBean and RedPacketGiftListBean, this class does not
 * implement StaticResourceBean.StaticResourceItem and has no DataVersion key of its own.
 */
package com.lee.module_base.api.bean.staticbean;

public class PricesBean {
    /**
     * Version string for the whole price table; nothing in this class compares it or stores it
     * elsewhere.
     */
    private String version;

    private InfoBean info;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Five keys have their own entry types and the other ten share MEMBERBean. All six types
     * declare the same three fields, yet none is assignable to another, so moving a price between
     * kinds means copying the values.
     */
    public static class InfoBean {
        /**
         * Only BACKGROUNDBean is accepted here; setBACKGROUND takes no other entry type.
         */
        private BACKGROUNDBean BACKGROUND;
        /**
         * The three guard entries each have a distinct class, declared in the order ONE, THREE,
         * TWO; the order of these fields has no effect on the getters.
         */
        private GUARD_ONEBean GUARD_ONE;
        private GUARD_THREEBean GUARD_THREE;
        private GUARD_TWOBean GUARD_TWO;
        /**
         * This field and MEMBER, PLANE, LOCK_ROOM, CREATE_FAMILY, ACTIVITY_RANK,
         * ACTIVITY_DISCOVERY, GAME_ROOM_KICKED_USER, MIC_NAME and MIC_URL share one type, so a
         * single method taking MEMBERBean can read any of these ten prices.
         */
        private MEMBERBean KICKED_USER;
        private MEMBERBean MEMBER;
        /**
         * getPLANE reads this entry, but no setter is declared, so outside code cannot assign it.
         */
        private MEMBERBean PLANE;
        /**
         * PROFILE is the only field of type PROFILEBean.
         */
        private PROFILEBean PROFILE;
        private MEMBERBean LOCK_ROOM;
        private MEMBERBean CREATE_FAMILY;
        private MEMBERBean ACTIVITY_RANK;
        private MEMBERBean ACTIVITY_DISCOVERY;
        private MEMBERBean GAME_ROOM_KICKED_USER;
        private MEMBERBean MIC_NAME;
        private MEMBERBean MIC_URL;

        /**
         * Each getter and setter passes the reference through unchanged; passing null to a setter
         * clears that price entry.
         */
        public MEMBERBean getMIC_URL() {
            return MIC_URL;
        }

        public void setMIC_URL(MEMBERBean MIC_URL) {
            this.MIC_URL = MIC_URL;
        }

        public MEMBERBean getMIC_NAME() {
            return MIC_NAME;
        }

        public void setMIC_NAME(MEMBERBean MIC_NAME) {
            this.MIC_NAME = MIC_NAME;
        }

        public MEMBERBean getGAME_ROOM_KICKED_USER() {
            return GAME_ROOM_KICKED_USER;
        }

        public void setGAME_ROOM_KICKED_USER(MEMBERBean GAME_ROOM_KICKED_USER) {
            this.GAME_ROOM_KICKED_USER = GAME_ROOM_KICKED_USER;
        }

        public MEMBERBean getLOCK_ROOM() {
            return LOCK_ROOM;
        }

        public void setLOCK_ROOM(MEMBERBean LOCK_ROOM) {
            this.LOCK_ROOM = LOCK_ROOM;
        }

        public MEMBERBean getACTIVITY_DISCOVERY() {
            return ACTIVITY_DISCOVERY;
        }

        public void setACTIVITY_DISCOVERY(MEMBERBean ACTIVITY_DISCOVERY) {
            this.ACTIVITY_DISCOVERY = ACTIVITY_DISCOVERY;
        }

        public MEMBERBean getACTIVITY_RANK() {
            return ACTIVITY_RANK;
        }

        public void setACTIVITY_RANK(MEMBERBean ACTIVITY_RANK) {
            this.ACTIVITY_RANK = ACTIVITY_RANK;
        }

        public MEMBERBean getCREATE_FAMILY() {
            return CREATE_FAMILY;
        }

        public void setCREATE_FAMILY(MEMBERBean CREATE_FAMILY) {
            this.CREATE_FAMILY = CREATE_FAMILY;
        }

        public BACKGROUNDBean getBACKGROUND() {
            return BACKGROUND;
        }

        public void setBACKGROUND(BACKGROUNDBean BACKGROUND) {
            this.BACKGROUND = BACKGROUND;
        }

        public GUARD_ONEBean getGUARD_ONE() {
            return GUARD_ONE;
        }

        public void setGUARD_ONE(GUARD_ONEBean GUARD_ONE) {
            this.GUARD_ONE = GUARD_ONE;
        }

        public GUARD_THREEBean getGUARD_THREE() {
            return GUARD_THREE;
        }

        public void setGUARD_THREE(GUARD_THREEBean GUARD_THREE) {
            this.GUARD_THREE = GUARD_THREE;
        }

        public GUARD_TWOBean getGUARD_TWO() {
            return GUARD_TWO;
        }

        public void setGUARD_TWO(GUARD_TWOBean GUARD_TWO) {
            this.GUARD_TWO = GUARD_TWO;
        }

        public MEMBERBean getKICKED_USER() {
            return KICKED_USER;
        }

        public void setKICKED_USER(MEMBERBean KICKED_USER) {
            this.KICKED_USER = KICKED_USER;
        }

        public MEMBERBean getMEMBER() {
            return MEMBER;
        }

        public void setMEMBER(MEMBERBean MEMBER) {
            this.MEMBER = MEMBER;
        }

        public MEMBERBean getPLANE() {
            return PLANE;
        }

        public PROFILEBean getPROFILE() {
            return PROFILE;
        }

        public void setPROFILE(PROFILEBean PROFILE) {
            this.PROFILE = PROFILE;
        }

        /**
         * Price entry for BACKGROUND. goldPrice and validityDay are plain ints, so a value that is
         * never set reads as 0 rather than null, while serviceType reads as null.
         */
        public static class BACKGROUNDBean {
            private int goldPrice;
            private String serviceType;
            /**
             * Counted in whole days; nothing in this class turns it into a date or checks its
             * range.
             */
            private int validityDay;

            public int getGoldPrice() {
                return goldPrice;
            }

            public void setGoldPrice(int goldPrice) {
                this.goldPrice = goldPrice;
            }

            public String getServiceType() {
                return serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public int getValidityDay() {
                return validityDay;
            }

            public void setValidityDay(int validityDay) {
                this.validityDay = validityDay;
            }
        }

        /**
         * Same three fields as BACKGROUNDBean, but as a separate class it is only accepted by
         * setGUARD_ONE.
         */
        public static class GUARD_ONEBean {
            private int goldPrice;
            private String serviceType;
            private int validityDay;

            public int getGoldPrice() {
                return goldPrice;
            }

            public void setGoldPrice(int goldPrice) {
                this.goldPrice = goldPrice;
            }

            public String getServiceType() {
                return serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public int getValidityDay() {
                return validityDay;
            }

            public void setValidityDay(int validityDay) {
                this.validityDay = validityDay;
            }
        }

        /**
         * Same fields again; only setGUARD_THREE takes this type.
         */
        public static class GUARD_THREEBean {
            private int goldPrice;
            private String serviceType;
            private int validityDay;

            public int getGoldPrice() {
                return goldPrice;
            }

            public void setGoldPrice(int goldPrice) {
                this.goldPrice = goldPrice;
            }

            public String getServiceType() {
                return serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public int getValidityDay() {
                return validityDay;
            }

            public void setValidityDay(int validityDay) {
                this.validityDay = validityDay;
            }
        }

        /**
         * Same fields again; only setGUARD_TWO takes this type.
         */
        public static class GUARD_TWOBean {
            private int goldPrice;
            private String serviceType;
            private int validityDay;

            public int getGoldPrice() {
                return goldPrice;
            }

            public void setGoldPrice(int goldPrice) {
                this.goldPrice = goldPrice;
            }

            public String getServiceType() {
                return serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public int getValidityDay() {
                return validityDay;
            }

            public void setValidityDay(int validityDay) {
                this.validityDay = validityDay;
            }
        }

        /**
         * The shared entry type behind ten of the fifteen keys, so a change to its fields applies
         * to all ten at once.
         */
        public static class MEMBERBean {
            private int goldPrice;
            private String serviceType;
            private int validityDay;

            public int getGoldPrice() {
                return goldPrice;
            }

            public void setGoldPrice(int goldPrice) {
                this.goldPrice = goldPrice;
            }

            public String getServiceType() {
                return serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public int getValidityDay() {
                return validityDay;
            }

            public void setValidityDay(int validityDay) {
                this.validityDay = validityDay;
            }
        }

        /**
         * Used only by PROFILE; it has the same fields as MEMBERBean but cannot be passed where a
         * MEMBERBean is expected.
         */
        public static class PROFILEBean {
            private int goldPrice;
            private String serviceType;
            private int validityDay;

            public int getGoldPrice() {
                return goldPrice;
            }

            public void setGoldPrice(int goldPrice) {
                this.goldPrice = goldPrice;
            }

            public String getServiceType() {
                return serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public int getValidityDay() {
                return validityDay;
            }

            public void setValidityDay(int validityDay) {
                this.validityDay = validityDay;
            }
        }
    }
}
