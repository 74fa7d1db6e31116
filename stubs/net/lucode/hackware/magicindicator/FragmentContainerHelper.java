// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.FragmentContainerHelper): only the
// position helper the indicators use for pages outside the laid-out titles.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {

    /**
     * Position of title {@code index}; for an index past either end, a box of the nearest title's
     * size placed that many widths further out.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index <= positionDataList.size() - 1) {
            return positionDataList.get(index);
        }
        PositionData result = new PositionData();
        PositionData reference;
        int offset;
        if (index < 0) {
            reference = positionDataList.get(0);
            offset = index;
        } else {
            reference = positionDataList.get(positionDataList.size() - 1);
            offset = index - positionDataList.size() + 1;
        }
        result.mLeft = reference.mLeft + offset * reference.width();
        result.mTop = reference.mTop;
        result.mRight = reference.mRight + offset * reference.width();
        result.mBottom = reference.mBottom;
        result.mContentLeft = reference.mContentLeft + offset * reference.width();
        result.mContentTop = reference.mContentTop;
        result.mContentRight = reference.mContentRight + offset * reference.width();
        result.mContentBottom = reference.mContentBottom;
        return result;
    }
}
