// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, not served; its sign-in
// service is not present): ShanYanUIConfig, the look of the one-key auth page.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the look of the auth page, which only the nested Builder fills in. Each setter stores its
 * arguments in the one config object the Builder created and returns the Builder for chaining.
 * addCustomView appends to a list, so custom views build up in call order and repeats are kept.
 * build() hands back that same object, so setters called on the Builder afterwards still change a
 * config that was already built.
 */
public class ShanYanUIConfig {
    private int logoOffsetY;
    private int logoWidth;
    private int logoHeight;
    private Drawable logoImg;
    private String navText;
    private int numFieldOffsetY;
    private int numberSize;
    private boolean numberBold;
    private int sloganOffsetY;
    private int sloganTextSize;
    private int sloganOffsetX;
    private Drawable logBtnImg;
    private int logBtnOffsetY;
    private int logBtnTextColor;
    private boolean logBtnTextBold;
    private boolean operatorPrivacyAtLast;
    private boolean privacyState;
    private boolean privacyActivityEnabled;
    private boolean viewPortEnabled;
    private int privacyOffsetY;
    private String appPrivacyOneName;
    private String appPrivacyOneUrl;
    private String appPrivacyTwoName;
    private String appPrivacyTwoUrl;
    private int privacyBaseColor;
    private int privacyColor;
    private final List<CustomView> customViews = new ArrayList<>();

    private ShanYanUIConfig() {
    }

    private static class CustomView {
        final View view;
        final boolean finishOnClick;
        final boolean landscape;
        final ShanYanCustomInterface listener;

        CustomView(View view, boolean finishOnClick, boolean landscape, ShanYanCustomInterface listener) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.landscape = landscape;
            this.listener = listener;
        }
    }

    public static class Builder {
        private final ShanYanUIConfig config = new ShanYanUIConfig();

        public Builder addCustomView(View view, boolean finishOnClick, boolean landscape, ShanYanCustomInterface listener) {
            config.customViews.add(new CustomView(view, finishOnClick, landscape, listener));
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.appPrivacyOneName = name;
            config.appPrivacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.appPrivacyTwoName = name;
            config.appPrivacyTwoUrl = url;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int color) {
            config.privacyBaseColor = baseColor;
            config.privacyColor = color;
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            config.logoOffsetY = value;
            return this;
        }

        public Builder setLogoWidth(int value) {
            config.logoWidth = value;
            return this;
        }

        public Builder setLogoHeight(int value) {
            config.logoHeight = value;
            return this;
        }

        public Builder setLogoImgPath(Drawable value) {
            config.logoImg = value;
            return this;
        }

        public Builder setNavText(String value) {
            config.navText = value;
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            config.numFieldOffsetY = value;
            return this;
        }

        public Builder setNumberSize(int value) {
            config.numberSize = value;
            return this;
        }

        public Builder setNumberBold(boolean value) {
            config.numberBold = value;
            return this;
        }

        public Builder setShanYanSloganOffsetY(int value) {
            config.sloganOffsetY = value;
            return this;
        }

        public Builder setShanYanSloganTextSize(int value) {
            config.sloganTextSize = value;
            return this;
        }

        public Builder setShanYanSloganOffsetX(int value) {
            config.sloganOffsetX = value;
            return this;
        }

        public Builder setLogBtnImgPath(Drawable value) {
            config.logBtnImg = value;
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            config.logBtnOffsetY = value;
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            config.logBtnTextColor = value;
            return this;
        }

        public Builder setLogBtnTextBold(boolean value) {
            config.logBtnTextBold = value;
            return this;
        }

        public Builder setOperatorPrivacyAtLast(boolean value) {
            config.operatorPrivacyAtLast = value;
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            config.privacyState = value;
            return this;
        }

        public Builder setPrivacyActivityEnabled(boolean value) {
            config.privacyActivityEnabled = value;
            return this;
        }

        public Builder setViewPortEnabled(boolean value) {
            config.viewPortEnabled = value;
            return this;
        }

        public Builder setPrivacyOffsetY(int value) {
            config.privacyOffsetY = value;
            return this;
        }

        public ShanYanUIConfig build() {
            return config;
        }
    }
}
