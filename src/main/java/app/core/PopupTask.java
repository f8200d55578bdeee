package app.core;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Runs one of two queued popup steps on the UI thread; kind 0 flushes queued menu work, any other
 * kind shows the popup.
 */
public final class PopupTask implements Runnable
{
	public final int kind;
	public final PopupOwner host;

	public PopupTask(final PopupOwner owner, final int kind) {
		this.kind = kind;
		this.host = owner;
	}

	@Override
	public final void run() {
		int animate = 1;
		final int kind = this.kind;
		final PopupOwner host = this.host;
		switch (kind) {
			case 0: {
				// Invalidate the panel menus that were queued
				if ((0x1 & host.pendingFlags) != 0x0) {
					// Bit 0x1 runs action 0 and bit 0x1000 runs action 108; both can run in one
					// pass.
					host.runAction(0);
				}
				if ((host.pendingFlags & 0x1000) != 0x0) {
					host.runAction(108);
				}
				// Cleared after the actions so the next queue starts from an empty state.
				host.pendingShow = false;
				host.pendingFlags = 0;
				return;
			}
			default: {
				// Show the popup window
				host.popupWindow.showAtLocation(host.anchorView, 55, 0, 0);

				// Cancel any running fade animation
				final ViewPropertyAnimatorCompat current = host.animator;
				if (current != null) {
					current.cancel();
				}

				// Only animate when the layout view is ready and laid out
				if (host.awaitLayout && host.layoutView != null && host.layoutView.isLaidOut()) {
					animate = 1;
				} else {
					animate = 0;
				}

				if (animate != 0) {
					// Animate alpha from 0.0 to 1.0
					host.anchorView.setAlpha(0.0f);
					final ViewPropertyAnimatorCompat fade = ViewCompat.animate(host.anchorView);
					fade.alpha(1.0f);
					// Kept so a later run can cancel this fade before starting another.
					host.animator = fade;
					fade.setListener(new AnimationCallback(0, this));
					return;
				}

				// Without a ready layout the view appears at full opacity at once.
				host.anchorView.setAlpha(1.0f);
				host.anchorView.setVisibility(0);
			}
		}
	}
}
