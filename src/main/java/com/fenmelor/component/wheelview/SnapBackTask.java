/*
 * Finishes a stop whose offset is at most half an item. It scrolls back by the remainder to the
 * current item's boundary, sets selectedIndex to divided plus offset and fires the selection
 * callback.
 */
package com.fenmelor.component.wheelview;

class SnapBackTask implements Runnable{
	final ScrollStopTask owner;
	private final int remainder;
	private final int divided;
	SnapBackTask(ScrollStopTask owner,final int remainder,final int divided){
		this.owner = owner;
		this.remainder = remainder;
		this.divided = divided;
	}
	
	@Override
	public void run() {//滚回当前item
		owner.wheelView.smoothScrollTo(0, owner.wheelView.initialY  - remainder);
		owner.wheelView.selectedIndex = divided + owner.wheelView.offset;
		owner.wheelView.onSeletedCallBack();
	}
}
