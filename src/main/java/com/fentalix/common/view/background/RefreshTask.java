/*
 * A Runnable whose run only invalidates the owning Background, which queues a redraw.
 */
package com.fentalix.common.view.background;

/**
 * One step of the Background's redraw loop: each draw posts it again.
 */
final class RefreshTask implements Runnable {

	final Background owner;

	RefreshTask(Background owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.invalidate();
	}
}
