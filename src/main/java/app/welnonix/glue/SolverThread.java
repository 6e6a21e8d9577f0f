/*
 * Builds a new puzzle for the play activity's grid on a separate thread. While holding the grid's
 * lock, it deactivates the grid and resets its timing and random source. For grids of size 3 or
 * more, it regenerates cells and cages until a solution counter finds at most one solution, then
 * reactivates the grid and posts it to the activity's handler. It always finishes by posting the
 * activity's window layout listener.
 */
package app.welnonix.glue;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import animation.GridCell;
import animation.SolutionCounter;

import com.zalnotor.welnonix.bean.GridView;
import com.zalnotor.welnonix.ui.WelnoNixPlayActivity;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SolverThread extends Thread {

	public final WelnoNixPlayActivity activity;

	public SolverThread(WelnoNixPlayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		WelnoNixPlayActivity owner = activity;
		GridView view = owner.grid;
		Handler handler = owner.handler;
		synchronized (view) {
			view.setActive(false);
			view.startTimeMillis = System.currentTimeMillis();
			view.elapsedMillis = 0L;
			view.random = new Random();

			int attempts;
			// For a grid size below 3, nothing is generated and the grid is left inactive.
			if (view.gridSize >= 3) {
				// Regenerates the puzzle until it has at most one solution
				for (attempts = 0; true; ) {
					view.cells = new java.util.concurrent.CopyOnWriteArrayList();
					// Creates gridSize squared cells, for example 16 for size 4, each given its
					// own index from 0 upward.
					for (int attemptIdx = 0, cellIdx = 0; cellIdx < view.gridSize * view.gridSize; cellIdx++, attemptIdx++) {
						CopyOnWriteArrayList cells = view.cells;
						Context context = view.context;
						cells.add(new GridCell(context, view, attemptIdx));
					}

					view.generateCells();
					view.selectedX = 0.0F;
					view.selectedY = 0.0F;
					view.cages = new java.util.ArrayList();

					view.generateCages();
					attempts++;

					int solutions = -1;
					ArrayList cages = view.cages;
					SolutionCounter counter = new SolutionCounter(cages, view.gridSize);
					if (counter.isValid) {
						// limit is set to 2 and count is reset before each search, so every
						// attempt is counted from zero.
						counter.limit = 2;
						counter.count = 0;
						counter.search(counter.items.size());
						solutions = counter.count;
					}

					Log.d("MathDoku", "Num Solns = " + solutions);
					// An invalid counter leaves solutions at -1, which also ends the loop, so an
					// attempt is accepted whenever it is invalid or has 0 or 1 solutions.
					if (solutions <= 1) {
						break;
					}
				}

				Log.d("MathDoku", "Num Attempts = " + attempts);
				view.setActive(true);
				// The grid is itself the Runnable posted here, with no delay, onto the handler's
				// thread.
				handler.postDelayed(view, 0L);
			}
		}

		owner.handler.post(activity.windowLayoutListener);
	}
}
