// Stand-in for MagicIndicator (not served in the API the code uses): a tab title that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** enterPercent runs 0..1 while the page at index scrolls into (or out of) view. */
    void onEnter(int index, int totalCount, float enterPercent);
}
