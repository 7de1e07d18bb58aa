// Stand-in for RongCloud push's io.rong.push.pushconfig.PushConfig: which vendor channels are enabled, with their keys.
package io.rong.push.pushconfig;

public class PushConfig {
    boolean hwPush, vivoPush, fcm;
    String oppoAppKey, oppoAppSecret, miAppId, miAppKey, meiZuAppId, meiZuAppKey;

    public static class Builder {
        private final PushConfig config = new PushConfig();

        public Builder enableHWPush(boolean enable) {
            config.hwPush = enable;
            return this;
        }

        public Builder enableVivoPush(boolean enable) {
            config.vivoPush = enable;
            return this;
        }

        public Builder enableFCM(boolean enable) {
            config.fcm = enable;
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            config.oppoAppKey = appKey;
            config.oppoAppSecret = appSecret;
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            config.miAppId = appId;
            config.miAppKey = appKey;
            return this;
        }

        public Builder enableMeiZuPush(String appId, String appKey) {
            config.meiZuAppId = appId;
            config.meiZuAppKey = appKey;
            return this;
        }

        public PushConfig build() {
            return config;
        }
    }
}
