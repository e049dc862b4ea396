package com.prinoren.app.chat.entity;

import java.util.List;

/**
 * The face (sticker) sets of GET /chat/v2/faces. The set whose id is "_" holds the user's favourites.
 */
public class FaceBean {
    private String code;
    private boolean success;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String thumb;
        private String version;
        private int max; // most favourites the set may hold
        private int is_single; // 1: each face is sent as a message of its own, 0: it goes into the text
        private List<FacesBean> faces;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getIs_single() {
            return is_single;
        }

        public void setIs_single(int is_single) {
            this.is_single = is_single;
        }

        public List<FacesBean> getFaces() {
            return faces;
        }

        public void setFaces(List<FacesBean> faces) {
            this.faces = faces;
        }

        public static class FacesBean {
            private String media_id;
            private String title;
            private String alt;
            private String src;
            private int width;
            private int height;
            private int isSingle;

            public String getMedia_id() {
                return media_id;
            }

            public void setMedia_id(String media_id) {
                this.media_id = media_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAlt() {
                return alt;
            }

            public void setAlt(String alt) {
                this.alt = alt;
            }

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getIsSingle() {
                return isSingle;
            }

            public void setIsSingle(int isSingle) {
                this.isSingle = isSingle;
            }

            /**
             * Faces are the same face when their media_id is: lists read again from storage hold new
             * instances, and removing favourites finds them by this.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof FacesBean)) return false;
                return java.util.Objects.equals(media_id, ((FacesBean) obj).media_id);
            }

            @Override
            public int hashCode() {
                return java.util.Objects.hashCode(media_id);
            }
        }
    }
}
