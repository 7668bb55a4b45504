/*
 * Stand-in for the ultra-ptr pull-to-refresh library fork the app uses (not served by any
 * registry): the header offset a PtrFrameLayout keeps while it is pulled.
 */
package in.srain.cube.views.ptr.indicator;

public class PtrIndicator {

    private int currentPosY;
    private int headerHeight;
    private final float ratioOfHeaderHeightToRefresh = 1.2f;
    private final float resistance = 1.7f;
    private boolean underTouch;

    public int getCurrentPosY() {
        return currentPosY;
    }

    public void setCurrentPos(int posY) {
        currentPosY = Math.max(0, posY);
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    /** Pulled distance as a share of the header height: 1 when the header shows in full. */
    public float getCurrentPercent() {
        return headerHeight == 0 ? 0 : currentPosY * 1f / headerHeight;
    }

    public float getResistance() {
        return resistance;
    }

    public int getOffsetToRefresh() {
        return (int) (headerHeight * ratioOfHeaderHeightToRefresh);
    }

    public int getOffsetToKeepHeaderWhileLoading() {
        return headerHeight;
    }

    public boolean isOverOffsetToRefresh() {
        return currentPosY >= getOffsetToRefresh();
    }

    public boolean isInStartPosition() {
        return currentPosY == 0;
    }

    public boolean hasLeftStartPosition() {
        return currentPosY > 0;
    }

    public boolean isUnderTouch() {
        return underTouch;
    }

    public void setUnderTouch(boolean underTouch) {
        this.underTouch = underTouch;
    }
}
