/*
 * Read-only reply data holding one nested version record. It has no setters, so its values come
 * only from parsing the reply.
 */
package com.meldavan.kuaisuchongdiandianchi.bean;

/**
 * The reply of the base request: the newest version of the app.
 */
public class CommonBaseBean {
    private VersionInfoVoBean versionInfoVo;

    public VersionInfoVoBean getVersionInfoVo() {
        return versionInfoVo;
    }

    public static class VersionInfoVoBean {
        private String version;
        private String title;
        private String content;
        private String linkUrl;
        /**
         * true when the server marks the update as forced. Gson leaves it false when the key is
         * absent from the reply.
         */
        private boolean forceUp;

        public String getVersion() {
            return version;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public boolean isForceUp() {
            return forceUp;
        }
    }
}
