/*
 * Polls the wheel's scroll position to detect when scrolling has stopped. Once stopped, it snaps
 * to the nearest item and records the selection. While motion continues, it stores the new Y and
 * re-posts the view's scrollerTask after the newCheck delay.
 */
package com.fenmelor.component.wheelview;

class ScrollStopTask implements Runnable {
	final WheelView wheelView;

	ScrollStopTask(WheelView wheelView){
		this.wheelView = wheelView;
	}
	
	@Override
	public void run() {
		int newY = wheelView.getScrollY();
		if (wheelView.initialY  - newY == 0) { // stopped
			// Example with itemHeight 100: initialY 260 gives remainder 60 and divided 2, so it
			// snaps forward to 300. initialY 230 gives remainder 30 and snaps back to 200.
			final int remainder = wheelView.initialY % wheelView.itemHeight;
			final int divided = wheelView.initialY / wheelView.itemHeight;
			if (remainder == 0) {//离每个item中心差值为0，即已经停止在item的中心点
				wheelView.selectedIndex = divided + wheelView.offset;
				wheelView.onSeletedCallBack();
			} else {
				//scroll位移额超过item高度的一半，直接滚到下个item的位置上去，而不是回到原先位置
				if (remainder > wheelView.itemHeight / 2) {//item移动到中间位置下方
					wheelView.post(new SnapForwardTask(this,remainder,divided));
				} else {//item移动到中间位置上方
					wheelView.post(new SnapBackTask(this,remainder,divided));
				}
			}

		} else {
			wheelView.initialY  = wheelView.getScrollY();
			wheelView.postDelayed(wheelView.scrollerTask, wheelView.newCheck);
		}

	}
}
