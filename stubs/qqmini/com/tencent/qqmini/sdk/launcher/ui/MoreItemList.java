// Stand-in for the Tencent QQ mini-game SDK (com.tencent.qqmini, not served; its game engine is not
// present): MoreItemList, the builder of a mini game's "more" menu.
package com.tencent.qqmini.sdk.launcher.ui;

import java.util.ArrayList;

public class MoreItemList {
    public static class Builder {
        private static final int ID_SHARE_WX_FRIENDS = 3;
        private static final int ID_SHARE_WX_MOMENTS = 4;
        private static final int ID_SHORTCUT = 7;
        private static final int ID_RESTART = 8;
        private static final int ID_SETTINGS = 9;

        private final ArrayList<MoreItem> items = new ArrayList<>();

        public Builder addShareWxFriends(String text, int drawable) {
            return add(ID_SHARE_WX_FRIENDS, text, drawable);
        }

        public Builder addShareWxMoments(String text, int drawable) {
            return add(ID_SHARE_WX_MOMENTS, text, drawable);
        }

        public Builder addShortcut(String text, int drawable) {
            return add(ID_SHORTCUT, text, drawable);
        }

        public Builder addRestart(String text, int drawable) {
            return add(ID_RESTART, text, drawable);
        }

        public Builder addSettings(String text, int drawable) {
            return add(ID_SETTINGS, text, drawable);
        }

        public ArrayList<MoreItem> build() {
            return new ArrayList<>(items);
        }

        private Builder add(int id, String text, int drawable) {
            MoreItem item = new MoreItem();
            item.id = id;
            item.text = text;
            item.drawable = drawable;
            items.add(item);
            return this;
        }
    }
}
