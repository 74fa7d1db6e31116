/*
 * RecyclerView that lays items in one line and keeps one child snapped to its centre, optionally
 * shrinking and fading children by their distance from it. setOrientation builds the
 * OrientationHelper and a LinearLayoutManager, and all distance math reads child positions through
 * that helper. A scroll listener tracks drag and settle states; on idle it snaps the nearest child
 * to the centre and reports a new selection through dispatchSelected. Each onScrolled call
 * reapplies edge margins and the scale and alpha transform. Touch handling takes over presses on a
 * non-centre child and scrolls that child to the centre instead.
 */
package com.fenmelor.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GalleryRecyclerView extends RecyclerView {


    /**
     * Rebuilt by setOrientation, which the constructor reaches through init, so it exists before
     * any scroll or touch callback reads it.
     */
    private OrientationHelper orientationHelper;
    private LinearLayoutManager layoutManager;

    /**
     * isDragging marks a user drag that must be snapped on idle; isSettling is raised by a fling
     * and kept until idle so a drag state during the fling is not counted as a user drag.
     */
    private boolean isDragging = false,isSettling = false;
    private int currentPosition,scrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Time of the previous dispatched touch event, compared against 20 ms in dispatchTouchEvent.
     */
    private long lastTouchTime = 0;
    private Handler handler = new Handler();
    /**
     * Guards the one-time snap on the first child attach.
     */
    private boolean hasAttached;


    private OnItemSelectedListener onItemSelectedListener;

    private boolean canScale = false ;
    private boolean canAlpha = false;
    private Orientation orientation = Orientation.HORIZONTAL;

    /**
     * Share of scale and alpha removed per unit of offset ratio; the setters store 1 minus their
     * argument, so setBaseScale(0.7f) stores 0.3.
     */
    private float baseScale = 0.7f;
    private float baseAlpha = 0.7f;
    private ScrollStateListener scrollStateListener;
    private OnTouchDownListener touchDownListener;



    public GalleryRecyclerView(Context context) {
        this(context, null);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public GalleryRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Centre along the scroll axis in this view's own coordinates, taken from the measured size,
     * so it is 0 before the first measure.
     */
    private int getCenterLocation() {
        if(orientation == Orientation.VERTICAL)
            return getMeasuredHeight() / 2;
        return getMeasuredWidth() / 2;
    }

    private void initListeners() {

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A drag that starts while a fling is settling does not set isDragging here;
                // dispatchTouchEvent covers that case.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    if( !isSettling ) {
                        isDragging = true;
                        // scrollStateListener is optional and set through setScroll.
                        if (scrollStateListener != null)
                            scrollStateListener.onScrollingChanged(true);
                    }
                }else if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    // Snaps a released drag to the child nearest the centre.
                    if(isDragging) {
                        smoothScrollToView(getCenterView());
                    }
                    if (scrollStateListener != null)
                        scrollStateListener.onScrollingChanged(false);
                    isDragging = false;
                    isSettling = false;
                    // Each snap ends in another idle callback, so this repeats until the centre
                    // child's offset reaches 0, where smoothScrollToView stops scrolling.
                    if (getCenterView() != null) {
                        float ratio = computeOffsetRatio(getCenterView());
                        if (ratio > 0) {
                            smoothScrollToView(getCenterView());
                        }
                    }
                    dispatchSelected();
                }else if(newState == SCROLL_STATE_SETTLING){
                    isSettling = true ;
                }
                scrollState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Margins and transforms are reapplied on every scroll step, before the superclass
                // call.
                updateChildrenTransform();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Linear scan for the attached child whose centre lies closest to location on the scroll axis;
     * ties keep the earlier child. Returns null with no children, or when every centre is 9999 px
     * or more away, since that is the starting minimum.
     */
    private View findChildNear(int location){

        if(getChildCount() <= 0) return null;

        View nearView = null;
        int minDistance = 9999;
        for ( int i = 0 ; i < getChildCount() ; i ++){
            View child = getChildAt(i);
            int distance = (int) orientationHelper.getCenter(child) - location;
            if(Math.abs(distance) < Math.abs(minDistance)){
                minDistance = distance;
                nearView = child;
            }
        }
        return nearView;
    }

    /**
     * Distance between the child's centre and the view's centre, divided by the centre location
     * plus the child's size; 0 for a centred child. Example: view width 1000, child width 200
     * centred at 700 gives 200 / (500 + 200) ≈ 0.29, so with the default baseScale the scale is 1
     * - 0.7 * 0.29 ≈ 0.8.
     */
    private float computeOffsetRatio(View view) {
        float centerLocation = getCenterLocation();
        float viewCenter = orientationHelper.getCenter(view);
        float maxOffset = Math.max(centerLocation, viewCenter) - Math.min(centerLocation, viewCenter);
        float maxSize = centerLocation + orientationHelper.getSize(view) ;
        return maxOffset / maxSize;
    }

    /**
     * Signed pixels to scroll so the child's centre meets the view's centre; positive when the
     * child sits after the centre.
     */
    private int getOffsetFromCenter(View view) {
        return (int) orientationHelper.getCenter(view) - getCenterLocation();
    }


    /**
     * setOrientation installs the layout manager and orientationHelper that every later
     * calculation reads.
     */
    private void init(){
        setHasFixedSize(true);
        setOrientation(orientation);
        initListeners();
    }


    /**
     * Fires only when the centre child's adapter position differs from the last one;
     * currentPosition starts at 0, so first settling on item 0 reports nothing.
     */
    private void dispatchSelected() {
        View view = getCenterView();
        int position = getChildAdapterPosition(view);
        if ( onItemSelectedListener != null && position != currentPosition ){
            onItemSelectedListener.onItemSelected(view , position);
        }
        currentPosition = position;
    }


    /**
     * stopScroll cancels any running fling first, so the offset, measured from current positions,
     * is not overtaken by leftover momentum.
     */
    private void smoothScrollToView(View view) {
        if (view == null) return;

        stopScroll();

        int offset = getOffsetFromCenter(view);
        if(offset != 0){
            smoothScrollByOffset(offset);
        }
    }

    /**
     * Gives the first item a leading margin and the last item a trailing margin of half the view's
     * size, and every other item zero margins, so even the end items can reach the centre; a width
     * of 1000 puts 500 px before item 0. Left and right swap for RTL children.
     */
    private void setMarginsForChild(View child) {

        int margin = 0  , endMargin = 0  , topMargin = 0  , bottomMargin  = 0,lastPosition = getLayoutManager().getItemCount() - 1;

        int chilePosition = getChildAdapterPosition(child);

        if(orientation == Orientation.VERTICAL){
            topMargin = chilePosition == 0 ? getCenterLocation() : 0;
            bottomMargin = chilePosition == lastPosition ? getCenterLocation() : 0;
        }else{
            margin = chilePosition == 0 ? getCenterLocation() : 0;
            endMargin = chilePosition == lastPosition ? getCenterLocation() : 0;
        }

        // On API 17 and up, horizontal lists set start and end margins and then the absolute
        // margins too.
        if (orientation == Orientation.HORIZONTAL && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ((MarginLayoutParams) child.getLayoutParams()).setMarginStart(margin);
            ((MarginLayoutParams) child.getLayoutParams()).setMarginEnd(endMargin);
            if (ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                ((MarginLayoutParams) child.getLayoutParams()).setMargins(endMargin, topMargin, margin, bottomMargin);
            } else {
                ((MarginLayoutParams) child.getLayoutParams()).setMargins(margin, topMargin, endMargin, bottomMargin);
            }
        } else {
            if (ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                ((MarginLayoutParams) child.getLayoutParams()).setMargins(endMargin, topMargin, margin, bottomMargin);
            } else {
                ((MarginLayoutParams) child.getLayoutParams()).setMargins(margin, topMargin, endMargin, bottomMargin);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (!child.isInLayout()) {
                child.requestLayout();
            }
        }
    }

    /**
     * Runs over every attached child on each scroll callback; with canScale and canAlpha both
     * false only the margins change.
     */
    private void updateChildrenTransform() {

        for ( int i = 0 ; i < getChildCount() ; i ++){
            View child = getChildAt(i);

            setMarginsForChild(child);

            float ratio = computeOffsetRatio(child);

            float scale =  1 - baseScale * ratio;
            float alpha =  1 - baseAlpha * ratio;

            if(canScale) {
                child.setScaleX(scale);
                child.setScaleY(scale);
            }

            if(canAlpha)
                child.setAlpha( alpha);

        }

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * Two events under 20 ms apart while settling with the state at dragging count as a user drag,
     * so the idle handler will snap.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        long currentTime = System.currentTimeMillis();

        if ( isSettling && scrollState == SCROLL_STATE_DRAGGING && currentTime - lastTouchTime < 20 ){
            isDragging = true ;
        }
        lastTouchTime = currentTime;

        // Event coordinates are relative to this view, matching the child getX and getY used by
        // findChildNear.
        int center = (int) (orientation == Orientation.VERTICAL ? ev.getY() : ev.getX());

        View centeView = findChildNear(center);

        // A release outside a drag that lands nearest a child other than the centre one scrolls
        // that child to the centre and consumes the event.
        if(!isDragging && ev.getAction() == MotionEvent.ACTION_UP && centeView != getCenterView()){
            smoothScrollToView(centeView);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Child nearest the centre line, or null when no child is attached.
     */
    public View getCenterView(){
        return findChildNear(getCenterLocation());
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getScrollOffset(){
        if(orientation == Orientation.VERTICAL)
            return computeVerticalScrollOffset();
        return computeHorizontalScrollOffset();
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        // Only the first attach while idle snaps and applies transforms, so the starting layout
        // looks right before any scroll; later attaches rely on onScrolled.
        if(!hasAttached && scrollState == SCROLL_STATE_IDLE){
            hasAttached = true ;
            smoothScrollToView(getCenterView());
            updateChildrenTransform();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Any event nearest a non-centre child is intercepted, so children other than the centre one
     * receive no touches and this view's own touch handling takes them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        if(e.getAction() == MotionEvent.ACTION_DOWN)
            if(touchDownListener != null)
                touchDownListener.onTouchDown();

        int center = (int) (orientation == Orientation.VERTICAL ? e.getY() : e.getX());
        View touchView = findChildNear(center);
        if(touchView != getCenterView()){
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if(e.getAction() == MotionEvent.ACTION_DOWN)
            if(touchDownListener != null)
                touchDownListener.onTouchDown();

        return super.onTouchEvent(e);
    }

    public void smoothScrollByOffset(int offset){
        if(orientation  == Orientation.VERTICAL)
            super.smoothScrollBy(0, offset);
        else super.smoothScrollBy(offset , 0);
    }

    /**
     * Scrolls smoothly from the centre child by the first child's size times the position
     * difference, which assumes every item has that size. It does nothing with no child attached.
     */
    @Override
    public void scrollToPosition(int position) {
        if (getChildCount() == 0) return;
        orientationHelper.getSize(getChildAt(0));
        View centerView = getCenterView();
        // Example: centre child at position 2 and 30 px past the centre, item size 200, target 5:
        // steps is 3 and the scroll is 3 * 200 + 30 = 630 px.
        int steps = position - getChildAdapterPosition(centerView);
        smoothScrollByOffset(orientationHelper.getSize(getChildAt(0)) * steps + getOffsetFromCenter(centerView));
    }

    /**
     * The argument is the alpha a child keeps at ratio 1: setBaseAlpha(0.4f) stores 0.6, so a
     * child at ratio 0.5 gets alpha 1 - 0.6 * 0.5 = 0.7.
     */
    public void setBaseAlpha(float baseAlpha) {
        this.baseAlpha =  1 - baseAlpha;
    }

    public void setBaseScale(float baseScale) {
        this.baseScale =  1 - baseScale;
    }

    public void setCanAlpha(boolean canAlpha) {
        this.canAlpha = canAlpha;
    }

    public void setCanScale(boolean canScale) {
        this.canScale = canScale;
    }

    public void setOnViewSelectedListener(OnItemSelectedListener onViewSelectedListener) {
        this.onItemSelectedListener = onViewSelectedListener;
    }

    /**
     * Replaces the layout manager on each call, with reverse layout off.
     */
    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        orientationHelper = new OrientationHelper(orientation);
        layoutManager = new LinearLayoutManager(getContext() , orientation.getValue() , false);
        setLayoutManager(layoutManager);
    }

    public void setScroll(ScrollStateListener listener){
        this.scrollStateListener = listener;
    }

    /**
     * Jumps without animation, aligning the item's start rather than its centre with the start of
     * the list.
     */
    public void setSelectPosition(int position) {
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    public void setTouchDownListener(OnTouchDownListener listener){
        this.touchDownListener = listener;
    }

    /**
     * value is passed straight to LinearLayoutManager and matches its HORIZONTAL 0 and VERTICAL 1.
     */
    public enum Orientation{
        HORIZONTAL(0),VERTICAL(1);

        int value ;

        Orientation(int value){
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    public interface ScrollStateListener {
        void onScrollingChanged(boolean scrolling);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view , int position);
    }


    public interface OnTouchDownListener{
        void onTouchDown();
    }

    /**
     * Reads child position and size on the chosen axis; getX and getY include translation.
     */
    private static class OrientationHelper {

        private  Orientation orientation;
        public OrientationHelper(Orientation orientation){
            this.orientation = orientation;
        }

        public float getCenter(View child) {
            // getSize is an int, so the halving truncates: a width of 201 adds 100.
            return getStart(child) + getSize(child) / 2;
        }

        public float getStart(View child) {
            if(orientation == Orientation.VERTICAL)
                return child.getY();
            return child.getX();
        }

        public int getSize(View child){
            if(orientation == Orientation.VERTICAL)
                return child.getHeight();
            return child.getWidth();
        }


    }
}
