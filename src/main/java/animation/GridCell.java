package animation;

import android.content.Context;

import com.zalnotor.welnonix.bean.GridView;

import java.util.ArrayList;

/**
 * One cell of the play grid: its answer, the player's digit or notes, and its marks.
 */
public class GridCell {

    public final GridView grid;
    /** Position in the grid, row * gridSize + column. */
    public final int index;
    public int answer;
    /** The entered digit, 0 when empty. */
    public int value;
    public boolean revealed;
    public boolean selected;
    public boolean invalid;
    public final ArrayList<Integer> notes = new ArrayList<>();

    public GridCell(Context context, GridView grid, int index) {
        this.grid = grid;
        this.index = index;
    }

    /** Enters a digit (0 clears); a digit replaces the notes. The grid then re-checks its marks and the win. */
    public void setValue(int digit) {
        value = digit;
        if (digit != 0) {
            notes.clear();
        }
        grid.cellChanged();
    }

    public boolean isFilled() {
        return value != 0;
    }

    /** Adds the note, or removes it when it is already there. */
    public void toggleNote(int digit) {
        if (!notes.remove(Integer.valueOf(digit))) {
            notes.add(digit);
        }
    }
}
