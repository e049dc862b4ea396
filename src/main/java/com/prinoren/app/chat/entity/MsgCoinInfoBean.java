/*
 * Holds a coin card's content in two levels: the outer object names the market by slug and nests a
 * DataBean with the int id, an image and the quote fields, all set and read through plain
 * accessors.
 */
package com.prinoren.app.chat.entity;

/**
 * The content of a coin card message (content type 7): the market's slug and its quote.
 */
public class MsgCoinInfoBean {
    private String slug;
    /**
     * Null until setData is called, so readers of the quote go through getData and must handle a
     * missing DataBean.
     */
    private DataBean data;

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id; // market id
        private String image;
        /**
         * last, changeRate, high and low stay strings exactly as received; no parsing or rounding
         * happens here.
         */
        private String last;
        private String changeRate;
        private String high;
        private String low;

        /**
         * An id that was never set reads as 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLast() {
            return last;
        }

        public void setLast(String last) {
            this.last = last;
        }

        public String getChangeRate() {
            return changeRate;
        }

        public void setChangeRate(String changeRate) {
            this.changeRate = changeRate;
        }

        public String getHigh() {
            return high;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public String getLow() {
            return low;
        }

        public void setLow(String low) {
            this.low = low;
        }
    }
}
