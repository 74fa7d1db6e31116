/*
 * Finishes a stop whose offset exceeds half an item. It scrolls to the next boundary (initialY −
 * remainder + itemHeight), selects divided + offset + 1 and fires the selection callback.
 */
package com.fenmelor.component.wheelview;

class SnapForwardTask implements Runnable{
	final ScrollStopTask owner;
	private final int remainder;
	private final int divided;
	SnapForwardTask(ScrollStopTask owner,final int remainder,final  int divided){
		this.owner = owner;
		this.remainder = remainder;
		this.divided = divided;
	}
	
	@Override
	public void run() {
		owner.wheelView.smoothScrollTo(0, owner.wheelView.initialY - remainder + owner.wheelView.itemHeight);
		owner.wheelView.selectedIndex = divided + owner.wheelView.offset + 1;
		owner.wheelView.onSeletedCallBack();
	}
}
