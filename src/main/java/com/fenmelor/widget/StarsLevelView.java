package com.fenmelor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenmelor.R;

/**
 * 自定义星星等级视图组件，支持通过XML属性自定义星星数量、大小、间距和图标
 * <p> 核心功能：
 * <ul>
 *   <li>动态生成指定数量的星星视图</li>
 *   <li>支持自定义星星图标、尺寸和间距</li>
 *   <li>水平居中排列星星</li>
 *   <li>运行时动态调整星星数量</li>
 * </ul>
 */
public class StarsLevelView extends LinearLayout {

    /**
     * 星星数量
     */
    private int starCount;
    /**
     * 星星大小(px值)
     */
    private int starSize;
    /**
     * 星星间距(px值)
     */
    private int starSpacing;
    /**
     * 星星图标资源
     */
    private Drawable starDrawable;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public StarsLevelView(Context context) {
        this(context, null);
    }

    /**
     * 带属性集的构造方法
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    public StarsLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 带属性集和样式的构造方法
     *
     * @param context      上下文
     * @param attrs        属性集
     * @param defStyleAttr 默认样式
     */
    public StarsLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context.obtainStyledAttributes(attrs, R.styleable.StarsLevelView));
    }

    /**
     * 应用XML属性到视图
     *
     * @param array 属性数组
     */
    private void applyAttributes(TypedArray array) {
        // Attribute indexes: 3 is count, 0 is size, 1 is spacing, 2 is drawable. Without
        // attributes the view has no stars, size 0 and spacing 2 px.
        starCount = array.getInt(3, 0);
        starSize = array.getDimensionPixelSize(0, 0);
        starSpacing = array.getDimensionPixelSize(1, 2);
        starDrawable = array.getDrawable(2);
        array.recycle();

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Stars are built only for a positive count; otherwise the layout stays empty.
        if (starCount > 0) {
            rebuildStars();
        }
    }


    /**
     * 创建单个星星视图
     *
     * @param index 星星位置索引
     * @return 配置好的ImageView对象
     */
    public ImageView createStarView(int index) {
        // 1. 设置星星尺寸
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(starSize, starSize);

        // 2. 创建ImageView
        ImageView starView = new ImageView(getContext());

        // 3. 设置间距（首个星星无左侧边距）
        params.setMargins(0, 0, 0, 0);
        // Every star after the first gets starSpacing as its left margin. So n stars take n*size +
        // (n-1)*spacing, e.g. 5 stars of 20 px with 2 px spacing = 108 px.
        if (index > 0) {
            params.setMargins(starSpacing, 0, 0, 0);
        }

        // 4. 应用布局参数和图标
        starView.setLayoutParams(params);
        // All stars share the same Drawable instance, so a state change on it shows on every star.
        starView.setImageDrawable(starDrawable);

        return starView;
    }

    /**
     * 重建所有星星视图
     */
    public void rebuildStars() {
        // 1. 清除现有视图
        removeAllViews();

        // 2. 添加新星星
        for (int i = 0; i < starCount; i++) {
            addView(createStarView(i));
        }
    }

    /**
     * 设置星星数量并更新显示
     *
     * @param count 星星数量
     */
    public void setStartCount(int count) {
        // Always rebuilds, even when the count is unchanged. Zero or a negative count leaves the
        // view empty.
        starCount = count;
        rebuildStars();
    }
}
