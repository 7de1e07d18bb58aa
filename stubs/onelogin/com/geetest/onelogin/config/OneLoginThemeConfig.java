// Stand-in for GeeTest OneLogin SDK com.geetest.onelogin.config.OneLoginThemeConfig(.Builder): the look of the carrier
// auth page. The stand-in never shows that page, so the builder takes the settings and keeps none of them.
package com.geetest.onelogin.config;

public class OneLoginThemeConfig {
    private OneLoginThemeConfig() {
    }

    public static class Builder {
        public Builder setStatusBar(int color, int navigationBarColor, boolean lightColor) {
            return this;
        }

        public Builder setAuthNavReturnImgView(String imgPath, int width, int height, boolean hidden, int offsetX) {
            return this;
        }

        public Builder setLogoImgView(String imgPath, int width, int height, boolean hidden, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setNumberView(int color, int size, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setSloganView(int color, int size, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setLogBtnLayout(String imgPath, int width, int height, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setLogBtnTextView(String text, int color, int size) {
            return this;
        }

        public Builder setPrivacyLayout(int width, int offsetY, int offsetBottomY, int offsetX, boolean isUseNormalWebActivity) {
            return this;
        }

        public Builder setPrivacyTextView(String textOne, String textTwo, String textThree, String textFour) {
            return this;
        }

        public Builder setPrivacyTextGravity(int gravity) {
            return this;
        }

        public Builder setPrivacyUnCheckedToastText(String text) {
            return this;
        }

        public Builder setPrivacyCheckBox(String unCheckedImgPath, String checkedImgPath, boolean isChecked, int width, int height) {
            return this;
        }

        public Builder setPrivacyClauseView(int baseColor, int color, int size) {
            return this;
        }

        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig();
        }
    }
}
