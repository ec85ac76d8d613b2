/*
 * Holds the result of a garbage analysis as a tree of plain data objects: the top level carries
 * summary fields, a GarbageInnerVO with counts and proportion lists, and a list of ResultList
 * entries. Each nested type is a static class, so it can be built on its own with new
 * GarbageAnalysisBean.ResultList() and then attached through the matching setter. No code computes
 * or cross-checks any value; counts, lists and percentage fields are stored exactly as they are
 * set. All fields are nullable, and lists are shared by reference between the caller and the bean.
 */
package com.valmeto.classify.bean;

import java.util.List;

public class GarbageAnalysisBean {

    private String acc;
    private String centralPoint;
    /**
     * Declared as Object, so any value type can be stored; a reader must test it with instanceof
     * before casting, or a ClassCastException follows.
     */
    private Object flag;
    private GarbageInnerVO garbageInnerVO;
    /**
     * A boxed Boolean has three states, null, TRUE and FALSE; writing if (getIfTarget()) on a null
     * value throws a NullPointerException when it unboxes.
     */
    private Boolean ifTarget;
    private String name;
    /**
     * Stored separately from resultList, so nothing ensures this number matches the size of that
     * list.
     */
    private Integer photoNum;
    /**
     * May be null or empty; each ResultList entry carries its own name, type and position fields,
     * which repeat the names of the summary fields above.
     */
    private List<ResultList> resultList;
    private Integer signInStatus;
    /**
     * Object like flag, so the stored id may be a number, a string or anything else, and callers
     * must check its type before use.
     */
    private Object taskId;
    private Integer type;

    public String getAcc() {
        return acc;
    }

    public String getCentralPoint() {
        return centralPoint;
    }

    public Object getFlag() {
        return flag;
    }

    public GarbageInnerVO getGarbageInnerVO() {
        return garbageInnerVO;
    }

    public Boolean getIfTarget() {
        return ifTarget;
    }

    public String getName() {
        return name;
    }

    public Integer getPhotoNum() {
        return photoNum;
    }

    public List<ResultList> getResultList() {
        return resultList;
    }

    public Integer getSignInStatus() {
        return signInStatus;
    }

    public Object getTaskId() {
        return taskId;
    }

    public Integer getType() {
        return type;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public void setCentralPoint(String centralPoint) {
        this.centralPoint = centralPoint;
    }

    public void setFlag(Object flag) {
        this.flag = flag;
    }

    public void setGarbageInnerVO(GarbageInnerVO garbageInnerVO) {
        this.garbageInnerVO = garbageInnerVO;
    }

    public void setIfTarget(Boolean ifTarget) {
        this.ifTarget = ifTarget;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoNum(Integer photoNum) {
        this.photoNum = photoNum;
    }

    public void setResultList(List<ResultList> resultList) {
        this.resultList = resultList;
    }

    public void setSignInStatus(Integer signInStatus) {
        this.signInStatus = signInStatus;
    }

    public void setTaskId(Object taskId) {
        this.taskId = taskId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Groups one count, one list of names and three proportion lists; each list is set and read
     * independently, and none is derived from the others.
     */
    public static class GarbageInnerVO {

        private List<String> garbageNameList;
        /**
         * Kept apart from garbageNameList, so this count and that list's size can differ; no code
         * reconciles them.
         */
        private Integer garbageNum;
        private List<GarbageProportion> garbageProportion;
        private List<GarbageTypeProportion> garbageTypeProportion;
        /**
         * MixProportion entries use a Float for the numeric share, while the other two proportion
         * types use Double.
         */
        private List<MixProportion> mixProportion;

        public List<String> getGarbageNameList() {
            return garbageNameList;
        }

        public Integer getGarbageNum() {
            return garbageNum;
        }

        public List<GarbageProportion> getGarbageProportion() {
            return garbageProportion;
        }

        public List<GarbageTypeProportion> getGarbageTypeProportion() {
            return garbageTypeProportion;
        }

        public List<MixProportion> getMixProportion() {
            return mixProportion;
        }

        public void setGarbageNameList(List<String> garbageNameList) {
            this.garbageNameList = garbageNameList;
        }

        public void setGarbageNum(Integer garbageNum) {
            this.garbageNum = garbageNum;
        }

        public void setGarbageProportion(List<GarbageProportion> garbageProportion) {
            this.garbageProportion = garbageProportion;
        }

        public void setGarbageTypeProportion(List<GarbageTypeProportion> garbageTypeProportion) {
            this.garbageTypeProportion = garbageTypeProportion;
        }

        public void setMixProportion(List<MixProportion> mixProportion) {
            this.mixProportion = mixProportion;
        }

        /**
         * Each entry pairs a garbage name with a type name and gives its share twice, as text and
         * as a number; the two are not linked, so setting one does not update the other.
         */
        public static class MixProportion {
            private String garbageName;
            private String garbageTypeName;
            private String proportion;
            /**
             * Float keeps about 7 significant digits against about 15 for Double, so the same
             * share stored here and in GarbageProportion can read back slightly differently.
             */
            private Float proportionNum;

            public String getGarbageName() {
                return garbageName;
            }

            public String getGarbageTypeName() {
                return garbageTypeName;
            }

            public String getProportion() {
                return proportion;
            }

            public Float getProportionNum() {
                return proportionNum;
            }

            public void setGarbageName(String garbageName) {
                this.garbageName = garbageName;
            }

            public void setGarbageTypeName(String garbageTypeName) {
                this.garbageTypeName = garbageTypeName;
            }

            public void setProportion(String proportion) {
                this.proportion = proportion;
            }

            public void setProportionNum(Float proportionNum) {
                this.proportionNum = proportionNum;
            }
        }

        /**
         * Describes one type group: a count in num and the group's share, both as text and as a
         * Double.
         */
        public static class GarbageTypeProportion {
            private String garbageTypeName;
            /**
             * Stored as given; there is no check that the nums of all entries add up to
             * garbageNum.
             */
            private Integer num;
            private String proportion;
            private Double proportionNum;

            public String getGarbageTypeName() {
                return garbageTypeName;
            }

            public Integer getNum() {
                return num;
            }

            public String getProportion() {
                return proportion;
            }

            public Double getProportionNum() {
                return proportionNum;
            }

            public void setGarbageTypeName(String garbageTypeName) {
                this.garbageTypeName = garbageTypeName;
            }

            public void setNum(Integer num) {
                this.num = num;
            }

            public void setProportion(String proportion) {
                this.proportion = proportion;
            }

            public void setProportionNum(Double proportionNum) {
                this.proportionNum = proportionNum;
            }
        }

        /**
         * Same shape as MixProportion except that the numeric share is a Double.
         */
        public static class GarbageProportion {
            private String garbageName;
            private String garbageTypeName;
            private String proportion;
            private Double proportionNum;

            public String getGarbageName() {
                return garbageName;
            }

            public String getGarbageTypeName() {
                return garbageTypeName;
            }

            public String getProportion() {
                return proportion;
            }

            public Double getProportionNum() {
                return proportionNum;
            }

            public void setGarbageName(String garbageName) {
                this.garbageName = garbageName;
            }

            public void setGarbageTypeName(String garbageTypeName) {
                this.garbageTypeName = garbageTypeName;
            }

            public void setProportion(String proportion) {
                this.proportion = proportion;
            }

            public void setProportionNum(Double proportionNum) {
                this.proportionNum = proportionNum;
            }
        }
    }

    /**
     * One entry in resultList, holding a name, type, text fields for acc and central point, an
     * untyped highlight value, and two wildcard lists.
     */
    public static class ResultList {

        private String acc;
        /**
         * List<?> lets any element type in through setBbox, but elements read from it come back as
         * Object, and nothing except null can be added through this reference.
         */
        private List<?> bbox;
        private String centralPoint;
        private List<?> garbageList;
        /**
         * Object, so callers must check the actual type before casting.
         */
        private Object highLight;
        private String name;
        private String source;
        private Integer type;

        public String getAcc() {
            return acc;
        }

        public List<?> getBbox() {
            return bbox;
        }

        public String getCentralPoint() {
            return centralPoint;
        }

        public List<?> getGarbageList() {
            return garbageList;
        }

        public Object getHighLight() {
            return highLight;
        }

        public String getName() {
            return name;
        }

        public String getSource() {
            return source;
        }

        public Integer getType() {
            return type;
        }

        public void setAcc(String acc) {
            this.acc = acc;
        }

        public void setBbox(List<?> bbox) {
            this.bbox = bbox;
        }

        public void setCentralPoint(String centralPoint) {
            this.centralPoint = centralPoint;
        }

        public void setGarbageList(List<?> garbageList) {
            this.garbageList = garbageList;
        }

        public void setHighLight(Object highLight) {
            this.highLight = highLight;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
