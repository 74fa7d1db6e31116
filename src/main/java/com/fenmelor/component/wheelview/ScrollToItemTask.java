/*
 * Posted runnable that smoothly scrolls the wheel vertically to index × itemHeight, the scroll
 * offset of that item.
 */
package com.fenmelor.component.wheelview;

class ScrollToItemTask implements Runnable{
	final WheelView wheelView;
	private final int index;

	ScrollToItemTask(WheelView wheelView, final int index){
		this.wheelView = wheelView;
		this.index = index;
	}
	
	@Override
	public void run() {
		wheelView.smoothScrollTo(0, index * wheelView.itemHeight);
	}
}
