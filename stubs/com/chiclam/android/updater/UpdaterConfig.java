/*
 * Stand-in for com.chiclam.android.updater.UpdaterConfig (chiclam updater, not served by any
 * registry): what Updater.download hands to the system DownloadManager.
 */
package com.chiclam.android.updater;

import android.content.Context;

public class UpdaterConfig {

    final Context context;
    final String title;
    final String description;
    final String fileUrl;
    final boolean canMediaScanner;
    final int allowedNetworkTypes;

    private UpdaterConfig(Builder builder) {
        context = builder.context;
        title = builder.title;
        description = builder.description;
        fileUrl = builder.fileUrl;
        canMediaScanner = builder.canMediaScanner;
        allowedNetworkTypes = builder.allowedNetworkTypes;
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String description;
        private String fileUrl;
        private boolean canMediaScanner;
        // DownloadManager.Request's default: any network
        private int allowedNetworkTypes = ~0;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
            return this;
        }

        public Builder setCanMediaScanner(boolean canMediaScanner) {
            this.canMediaScanner = canMediaScanner;
            return this;
        }

        /**
         * DownloadManager.Request.NETWORK_* flags.
         */
        public Builder setAllowedNetworkTypes(int allowedNetworkTypes) {
            this.allowedNetworkTypes = allowedNetworkTypes;
            return this;
        }

        public UpdaterConfig build() {
            return new UpdaterConfig(this);
        }
    }
}
