/*
 * Drives three WheelViews from one layout as a cascading picker: wheel 2's list depends on wheel
 * 1's selection, and wheel 3's list on both. setPickerData stores the three data levels, loads the
 * lists under entry 0 and hides wheels whose level is null. It also attaches handlers that rebuild
 * the dependent adapters when a wheel scrolls and report the resulting indices to the select
 * listener. setCurrentItems relies on the levels stored by setPickerData. setSelectListener must
 * come before setPickerData for wheel 3's own scrolls to be reported. Most styling setters apply
 * one value to all three wheels.
 */
package app.picker;

import android.graphics.Typeface;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.List;

public class OptionsPicker<T> {
    private View view;
    private WheelView optionsWheel1;
    private WheelView optionsWheel2;
    private WheelView optionsWheel3;
    /**
     * Cascade handlers built by setPickerData. firstListener calls secondListener directly, so a
     * change on wheel 1 also rebuilds wheel 3.
     */
    private OnItemSelectedListener firstListener;
    private OnItemSelectedListener secondListener;

    /**
     * items2.get(i) lists wheel 2's entries under wheel 1's entry i, and items3.get(i).get(j)
     * lists wheel 3's entries under that pair. A null level hides its wheel.
     */
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    /**
     * Receives the wheel 1, wheel 2 and wheel 3 indices after each cascade. The cascade handlers
     * read it when a wheel fires, but the wheel-3 handler is installed only if this is already set
     * when setPickerData runs.
     */
    private OnOptionsSelectChangeListener optionsSelectListener;

    /**
     * 联动标志，默认联动
     */
    private boolean linkage = true;

    /**
     * 不保持原来位置
     */
    private boolean noKeepPosition;

    /**
     * 在当前选择的基础上，滚动到相应位置
     */
    private void setInitialPositions(int option1, int option2, int option3) {
        // option1 must be a valid index into items2 and items3, because both are looked up with it
        // below.
        if (items1 != null) {
            optionsWheel1.setCurrentItem(option1);
        }

        // Loads wheel 2 with the children of option1 before positioning it. For example, items2 =
        // [[a,b],[c]] with option1 = 1 leaves wheel 2 showing just c.
        if (items2 != null) {
            optionsWheel2.setAdapter(new ArrayWheelAdapter<>(items2.get(option1)));
            optionsWheel2.setCurrentItem(option2);
        }

        if (items3 != null) {
            optionsWheel3.setAdapter(new ArrayWheelAdapter<>(items3.get(option1).get(option2)));
            optionsWheel3.setCurrentItem(option3);
        }
    }

    /**
     * 获取滚轮当前所选位置
     */
    public int[] getCurrentPositions() {
        int[] currentPositions = new int[3];
        currentPositions[0] = optionsWheel1.getCurrentItem();//得到中间选项的位置

        // A wheel can still hold an index past the end of its current list, and such an index is
        // reported as 0. For example, with wheel 1 at 1, a one-entry list at items2.get(1) and
        // wheel 2 at 3: 3 > 0, so position 1 is reported as 0.
        if (items2 != null && items2.size() > 0) {
            currentPositions[1] = optionsWheel2.getCurrentItem() > items2.get(currentPositions[0]).size() - 1 ? 0 : optionsWheel2.getCurrentItem();
        } else {
            currentPositions[1] = optionsWheel2.getCurrentItem();
        }

        // Uses the already corrected wheel-2 position to find the wheel-3 list.
        if (items3 != null && items3.size() > 0) {
            currentPositions[2] = optionsWheel3.getCurrentItem() > items3.get(currentPositions[0]).get(currentPositions[1]).size() - 1 ? 0 : optionsWheel3.getCurrentItem();
        } else {
            currentPositions[2] = optionsWheel3.getCurrentItem();
        }
        return currentPositions;
    }

    public void setCenterLabel(boolean centerLabel) {
        this.optionsWheel1.isCenterLabel(centerLabel);
        this.optionsWheel2.isCenterLabel(centerLabel);
        this.optionsWheel3.isCenterLabel(centerLabel);
    }

    public void setAlphaGradientEnabled(boolean enabled){
        this.optionsWheel1.setAlphaGradient(enabled);
        this.optionsWheel2.setAlphaGradient(enabled);
        this.optionsWheel3.setAlphaGradient(enabled);
    }

    /**
     * 设置选中项
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        // Because linkage starts true, this goes through setInitialPositions, so wheels 2 and 3
        // get the lists for the chosen parents before their positions are set.
        if (linkage) {
            setInitialPositions(option1, option2, option3);
        } else {
            optionsWheel1.setCurrentItem(option1);
            optionsWheel2.setCurrentItem(option2);
            optionsWheel3.setCurrentItem(option3);
        }
    }

    /**
     * Each wheel gets its own cyclic flag, unlike most other styling setters.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        optionsWheel1.setCyclic(cyclic1);
        optionsWheel2.setCyclic(cyclic2);
        optionsWheel3.setCyclic(cyclic3);
    }

    public void setDividerColor(int dividerColor) {
        this.optionsWheel1.setDividerColor(dividerColor);
        this.optionsWheel2.setDividerColor(dividerColor);
        this.optionsWheel3.setDividerColor(dividerColor);
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        this.optionsWheel1.setDividerType(dividerType);
        this.optionsWheel2.setDividerType(dividerType);
        this.optionsWheel3.setDividerType(dividerType);
    }

    public void setItemsVisibleCount(int count) {

        optionsWheel1.setItemsVisibleCount(count);
        optionsWheel2.setItemsVisibleCount(count);
        optionsWheel3.setItemsVisibleCount(count);
    }

    public void setLabels(String label1, String label2, String label3) {
        // A null label leaves that wheel's label unchanged.
        if (label1 != null) {
            optionsWheel1.setLabel(label1);
        }
        if (label2 != null) {
            optionsWheel2.setLabel(label2);
        }
        if (label3 != null) {
            optionsWheel3.setLabel(label3);
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.optionsWheel1.setLineSpacingMultiplier(lineSpacingMultiplier);
        this.optionsWheel2.setLineSpacingMultiplier(lineSpacingMultiplier);
        this.optionsWheel3.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    public void setSelectListener(OnOptionsSelectChangeListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void setPickerData(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;

        // adapter
        optionsWheel1.setAdapter(new ArrayWheelAdapter<>(items1));//设置选项1适配器
        // Wheel 1 starts at 0, so wheels 2 and 3 are loaded with the lists under entry 0 (and
        // 0,0). Those lists must exist whenever their level is non-null.
        optionsWheel1.setCurrentItem(0);//初始化时显示的数据
        if (items2 != null) {
            optionsWheel2.setAdapter(new ArrayWheelAdapter<>(items2.get(0)));
        }
        // Re-applies wheel 2's existing index against its new adapter; wheel 3 gets the same
        // treatment below.
        optionsWheel2.setCurrentItem(optionsWheel2.getCurrentItem());
        if (items3 != null) {
            optionsWheel3.setAdapter(new ArrayWheelAdapter<>(items3.get(0).get(0)));
        }
        optionsWheel3.setCurrentItem(optionsWheel3.getCurrentItem());

        optionsWheel1.setIsOptions(true);
        optionsWheel2.setIsOptions(true);
        optionsWheel3.setIsOptions(true);

        // 联动判断
        if (items2 == null) {
            optionsWheel2.setVisibility(View.GONE);
        } else {
            optionsWheel2.setVisibility(View.VISIBLE);
        }

        if (items3 == null) {
            optionsWheel3.setVisibility(View.GONE);
        } else {
            optionsWheel3.setVisibility(View.VISIBLE);
        }


        // Both handlers are assigned before any is attached at the end, and they read the wheels
        // and items when they fire. That is why firstListener can call secondListener, although
        // secondListener is assigned after it.
        firstListener = new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                // Stays 0 when noKeepPosition is set, so wheel 2 resets to its first entry.
                int opt2Select = 0;
                if (items2 == null) { // 非联动
                    if (optionsSelectListener != null) {
                        optionsSelectListener.onOptionsSelectChanged(optionsWheel1.getCurrentItem(), 0, 0);
                    }
                } else { // 二级联动效果
                    if (!noKeepPosition) {
                        // 保持上次的位置，变换数据源后要获取正确的位置
                        opt2Select = optionsWheel2.getCurrentItem();
                        // Caps the kept index at the new list's last entry. For example, wheel 2
                        // at 4 with a new list of 3 entries gives 2.
                        if (opt2Select >= items2.get(index).size() - 1) {
                            opt2Select = items2.get(index).size() - 1;
                        }
                    }

                    optionsWheel2.setAdapter(new ArrayWheelAdapter<>(items2.get(index)));
                    optionsWheel2.setCurrentItem(opt2Select);

                    // With a third level, secondListener rebuilds wheel 3 and sends the report, so
                    // this branch does not report anything itself.
                    if (items3 != null) {
                        secondListener.onItemSelected(opt2Select);
                    } else {
                        if (optionsSelectListener != null) {
                            optionsSelectListener.onOptionsSelectChanged(index, opt2Select, 0);
                        }
                    }
                }
            }
        };

        secondListener = new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                if (items3 != null) {
                    int opt1Select = optionsWheel1.getCurrentItem();
                    // Both indices are capped at the last valid entry before lookup. For example,
                    // with wheel 1 at 0 and items2.get(0) holding 2 entries, index 5 becomes 1.
                    opt1Select = opt1Select >= items3.size() - 1 ? items3.size() - 1 : opt1Select;
                    index = index >= items2.get(opt1Select).size() - 1 ? items2.get(opt1Select).size() - 1 : index;
                    int opt3Select = 0;
                    if (!noKeepPosition) {
                        // 保持上次的位置，变换数据源后要获取正确的位置
                        opt3Select = optionsWheel3.getCurrentItem() >= items3.get(opt1Select).get(index).size() - 1 ?
                                items3.get(opt1Select).get(index).size() - 1 : optionsWheel3.getCurrentItem();
                    }

                    optionsWheel3.setAdapter(new ArrayWheelAdapter<>(items3.get(optionsWheel1.getCurrentItem()).get(index)));
                    optionsWheel3.setCurrentItem(opt3Select);

                    // Reports wheel 1's current index, the capped wheel-2 index, and the kept or
                    // reset wheel-3 index.
                    if (optionsSelectListener != null) {
                        optionsSelectListener.onOptionsSelectChanged(optionsWheel1.getCurrentItem(), index, opt3Select);
                    }
                } else {
                    // Without a third level, the report carries 0 for wheel 3.
                    if (optionsSelectListener != null) {
                        optionsSelectListener.onOptionsSelectChanged(optionsWheel1.getCurrentItem(), index, 0);
                    }
                }
            }
        };


        // 添加联动监听
        if (options1Items != null && linkage) {
            // Handlers are attached only for levels that are non-null.
            optionsWheel1.setOnItemSelectedListener(firstListener);
        }
        if (options2Items != null && linkage) {
            optionsWheel2.setOnItemSelectedListener(secondListener);
        }
        if (options3Items != null && linkage) {
            // The wheel-3 handler only reports the three raw indices, and it is not attached at
            // all when no listener is set yet.
            if (optionsSelectListener != null) {
                optionsWheel3.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        optionsSelectListener.onOptionsSelectChanged(optionsWheel1.getCurrentItem(), optionsWheel2.getCurrentItem(), index);
                    }
                });
            }
        }
    }


    /**
     * The view must contain wheels with the ids options1, options2 and options3. noKeepPosition is
     * set only here, so it holds for the picker's lifetime: when true, a dependent wheel returns
     * to 0 whenever its parent changes instead of keeping its capped index.
     */
    public OptionsPicker(View view, boolean noKeepPosition) {
        this.noKeepPosition = noKeepPosition;
        this.view = view;
        optionsWheel1 = view.findViewById(R.id.options1);//初始化选项1
        optionsWheel2 = view.findViewById(R.id.options2);//初始化选项2
        optionsWheel3 = view.findViewById(R.id.options3);//初始化选项3
    }

    /**
     * 设置选项的文字居中颜色.
     */
    public void setTextColorCenter(int textColorCenter) {
        optionsWheel1.setTextColorCenter(textColorCenter);
        optionsWheel2.setTextColorCenter(textColorCenter);
        optionsWheel3.setTextColorCenter(textColorCenter);
    }

    /**
     * 设置选项的文字外部颜色.
     */
    public void setTextColorOut( int textColorOut) {
        optionsWheel1.setTextColorOut(textColorOut);
        optionsWheel2.setTextColorOut(textColorOut);
        optionsWheel3.setTextColorOut(textColorOut);
    }

    /**
     * 设置选项文字大小.
     */
    public void setTextSize(int textSize) {
        optionsWheel1.setTextSize(textSize);
        optionsWheel2.setTextSize(textSize);
        optionsWheel3.setTextSize(textSize);
    }

    /**
     * 设置字体样式
     */
    public void setTypeface(Typeface font) {
        optionsWheel1.setTypeface(font);
        optionsWheel2.setTypeface(font);
        optionsWheel3.setTypeface(font);
    }

    /**
     * 根据实际情况调节文字的X轴位移，达到文字对齐效果
     */
    public void setTextXOffsets(int xOffset1, int xOffset2, int xOffset3) {
        // Each wheel gets its own offset, unlike the size and colour setters.
        optionsWheel1.setTextXOffset(xOffset1);
        optionsWheel2.setTextXOffset(xOffset2);
        optionsWheel3.setTextXOffset(xOffset3);
    }
}
