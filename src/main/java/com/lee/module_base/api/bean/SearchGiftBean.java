/*
 * Mirrors the nested JSON of a GIF search answer: results hold media lists, and each media entry
 * offers a nanogif and a gif, each with only a URL. Reading a URL means walking results, then
 * media, then nanogif or gif.
 */
package com.lee.module_base.api.bean;

import java.util.List;

/**
 * Answer of the GIF search service.
 */
public class SearchGiftBean {
    /**
     * Null rather than empty when the answer has no results, since nothing sets a default.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * One GIF, in several media formats.
     */
    public static class ResultsBean {
        private List<MediaBean> media;

        public List<MediaBean> getMedia() {
            return media;
        }

        public void setMedia(List<MediaBean> media) {
            this.media = media;
        }

        public static class MediaBean {
            /**
             * Either format may be null when the answer omits it, so check each level before
             * reading url.
             */
            private NanogifBean nanogif;
            private GifBean gif;

            public NanogifBean getNanogif() {
                return nanogif;
            }

            public void setNanogif(NanogifBean nanogif) {
                this.nanogif = nanogif;
            }

            public GifBean getGif() {
                return gif;
            }

            public void setGif(GifBean gif) {
                this.gif = gif;
            }

            /**
             * NanogifBean and GifBean have the same single field but are distinct types, so one
             * cannot stand in for the other.
             */
            public static class NanogifBean {
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            public static class GifBean {
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
