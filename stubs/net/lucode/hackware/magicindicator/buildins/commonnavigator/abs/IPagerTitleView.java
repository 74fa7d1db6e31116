// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView):
// one tab title; told when its page becomes (or stops being) the selected one, and how far it is
// entered/left while the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent goes from 0 (fully selected) to 1 (fully left). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent goes from 0 (not selected) to 1 (fully entered). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
