// Stand-in for Umeng's share board settings: whether the board shows its title and its cancel
// button (the board here is one list, so it has no page indicator to hide).
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    private boolean titleVisible = true;
    private boolean cancelButtonVisible = true;

    public ShareBoardConfig setTitleVisibility(boolean visible) {
        titleVisible = visible;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        cancelButtonVisible = visible;
        return this;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }

    public boolean isCancelButtonVisible() {
        return cancelButtonVisible;
    }
}
