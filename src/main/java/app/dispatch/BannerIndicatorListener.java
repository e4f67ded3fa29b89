/*
 * Carries owner, value and kind into BannerView as an indicator listener; all three are final and
 * fixed at construction.
 */
package app.dispatch;

import elritix.io.component.widget.BannerView;

/**
 * Indicator listener of the mine screen's banner. It carries no callback of its own: BannerView
 * reads owner (the MineFragment) and value (the ActOperationList shown) when the indicator moves,
 * and reports the banner at that position. kind is the id its builder passes (13).
 */
public final class BannerIndicatorListener implements BannerView.OnIndicatorPositionChangedListener {
    public final Object owner;
    public final Object value;
    public final int kind;

    public BannerIndicatorListener(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }
}
