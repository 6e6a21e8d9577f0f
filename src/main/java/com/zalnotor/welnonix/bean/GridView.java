/*
 * Holds one puzzle of gridSize by gridSize cells. generateCells fills the answers with a random
 * Latin square, and generateCages then splits the grid into cages whose targets come from those
 * answers. Each digit entry comes through GridCell.setValue to cellChanged, which re-marks
 * mistakes, redraws and checks for the win. The clock ticks through run on the handler given to
 * resumeGame, and the tick, pause and resume share paused, startTimeMillis and elapsedMillis. The
 * save helpers write and read one text line per cell or cage through writer.
 */
package com.zalnotor.welnonix.bean;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import animation.Cage;
import animation.GridCell;
import app.view.ViewHelper;

import com.zalnotor.welnonix.ui.WelnoNixPlayActivity;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The play grid: generates the puzzle, draws it, selects cells on touch, marks mistakes, detects
 * the win and runs the clock (it is the Runnable posted on the activity's handler).
 */
public class GridView extends View implements Runnable {

    /**
     * ARGB colours; the two fills sit behind the digit, and CAGE_LINE also colours the cage
     * labels.
     */
    private static final int BACKGROUND = 0xFFFFFFFF, THIN_LINE = 0xFFB0BEC5, CAGE_LINE = 0xFF263238,
            SELECTED_FILL = 0xFFBBDEFB, INVALID_FILL = 0xFFFFCDD2, VALUE_TEXT = 0xFF1565C0,
            REVEALED_TEXT = 0xFF2E7D32, INVALID_TEXT = 0xFFD32F2F, NOTE_TEXT = 0xFF78909C;

    public int gridSize;
    /**
     * Cleared on the win. While false, touches pass through and the win check and clock tick do
     * nothing.
     */
    public volatile boolean active;
    /**
     * The wall-clock moment the current stretch of play counts from; resumeGame moves it back by
     * elapsedMillis so time already played is kept.
     */
    public long startTimeMillis;
    /**
     * Play time, updated by each tick and frozen by pauseGame.
     */
    public long elapsedMillis;
    public Random random = new Random();
    public Context context;
    /** Cells in index order (row * gridSize + column). */
    public CopyOnWriteArrayList<GridCell> cells = new CopyOnWriteArrayList<>();
    /** Replaced, never changed, once published, so drawing on the UI thread may read it. */
    public ArrayList<Cage> cages = new ArrayList<>();
    public GridCell selectedCell;
    /**
     * Raw coordinates, in view pixels, of the last tap that selected a cell.
     */
    public float selectedX, selectedY;
    /**
     * Must be set before writeCell or writeCage is called.
     */
    public BufferedWriter writer;
    /**
     * These switch the two kinds of check in validate on and off.
     */
    public boolean checkDuplicateDigits = true, checkBadMaths = true;
    public WelnoNixPlayActivity activity;
    public TextView[] cellTextViews;
    public LinearLayout numberPad;
    public View maskView;

    /**
     * Starts true so the clock does not run before a game is generated or resumed.
     */
    private volatile boolean paused = true;
    /**
     * Placements tried in the current fill attempt; reset before each attempt.
     */
    private int steps;
    private TextView timerText;
    private Handler handler;
    private final ViewHelper timeFormatter = new ViewHelper(0);
    /**
     * The paints are reused on every draw; their colour, size and alignment are set just before
     * each use.
     */
    private final Paint fill = new Paint(), line = new Paint(Paint.ANTI_ALIAS_FLAG),
            text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // A square cap carries each line half its width past its end, so borders meet at the
        // corners without gaps.
        line.setStrokeCap(Paint.Cap.SQUARE);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    // ---- Generation (SolverThread, holding the grid's lock) ----

    /** Gives the cells the answers of a random Latin square, and starts a fresh clock and selection. */
    public void generateCells() {
        int n = gridSize;
        int[] square = new int[n * n];
        do {
            steps = 0;
        } while (!fill(square, 0, new int[n], new int[n]));
        // Answers are read by cell index, so the cells must already be created.
        for (GridCell cell : cells) {
            cell.answer = square[cell.index];
        }
        selectedCell = null;
        paused = false;
    }

    /** Random backtracking fill, cell by cell; gives up (false) after too many steps, to start over. */
    private boolean fill(int[] square, int i, int[] rowUsed, int[] colUsed) {
        if (i == square.length) return true;
        int n = gridSize, r = i / n, c = i % n;
        // Inside-out shuffle: step k puts digit k+1 at a random position j up to k and moves the
        // old occupant to k. For n = 3 with j = 0, 0, 1 the order becomes 2, 3, 1.
        int[] digits = new int[n];
        for (int k = 0; k < n; k++) {
            int j = random.nextInt(k + 1);
            digits[k] = digits[j];
            digits[j] = k + 1;
        }
        for (int d : digits) {
            // Bit d of a row or column mask means digit d is already used there, so digits up to n
            // need n + 1 bits.
            int bit = 1 << d;
            if (((rowUsed[r] | colUsed[c]) & bit) != 0) continue;
            // The cap bounds the backtracking: once 2000 placements have been tried the whole
            // attempt fails, and generateCells starts it again.
            if (++steps > 2000) return false;
            rowUsed[r] |= bit;
            colUsed[c] |= bit;
            square[i] = d;
            if (fill(square, i + 1, rowUsed, colUsed)) return true;
            // Undo the marks before trying the next digit.
            rowUsed[r] &= ~bit;
            colUsed[c] &= ~bit;
        }
        return false;
    }

    /** Splits the grid into connected cages of mostly two or three cells, with targets from the answers. */
    public void generateCages() {
        int n = gridSize, total = n * n;
        boolean[] taken = new boolean[total];
        ArrayList<Cage> list = new ArrayList<>();
        // The same inside-out shuffle as fill, over the cell indexes, so cages grow from random
        // starting cells.
        int[] order = new int[total];
        for (int i = 0; i < total; i++) {
            int j = random.nextInt(i + 1);
            order[i] = order[j];
            order[j] = i;
        }
        for (int start : order) {
            if (taken[start]) continue;
            // Of the 20 rolls, 2 ask for one cell, 9 for two, 7 for three and 2 for four; a roll
            // of 12, say, asks for three.
            int roll = random.nextInt(20), want = roll < 2 ? 1 : roll < 11 ? 2 : roll < 18 ? 3 : 4;
            int[] members = new int[want];
            members[0] = start;
            taken[start] = true;
            int size = 1;
            while (size < want) {
                // Chooses among the free neighbours of all members, one at a time: the seen-th
                // candidate replaces pick with chance 1/seen. A free cell next to two members is
                // counted twice and so is likelier.
                int pick = -1, seen = 0;
                for (int m = 0; m < size; m++) {
                    int r = members[m] / n, c = members[m] % n;
                    int[] next = {r > 0 ? members[m] - n : -1, r < n - 1 ? members[m] + n : -1,
                            c > 0 ? members[m] - 1 : -1, c < n - 1 ? members[m] + 1 : -1};
                    for (int nb : next) {
                        if (nb >= 0 && !taken[nb] && random.nextInt(++seen) == 0) pick = nb;
                    }
                }
                // With no free neighbour left, the cage stays smaller than wanted, down to a
                // single cell.
                if (pick < 0) break;
                taken[pick] = true;
                members[size++] = pick;
            }
            // Trimmed to the cells actually taken. Every cell ends in exactly one cage, since each
            // start and each pick is marked taken and taken cells are skipped.
            list.add(makeCage(Arrays.copyOf(members, size)));
        }
        // Published only when complete, so a reader of cages sees either the old list or the whole
        // new one.
        cages = list;
    }

    /** ÷ and − only for two cells (÷ preferred when it divides); + or × otherwise. */
    private Cage makeCage(int[] members) {
        int[] v = new int[members.length];
        // Reads answers by cell index, so generateCells must have run first.
        for (int k = 0; k < v.length; k++) v[k] = cells.get(members[k]).answer;
        if (v.length == 1) return new Cage(members, Cage.NONE, v[0]);
        int sum = 0, product = 1;
        for (int x : v) {
            sum += x;
            product *= x;
        }
        // With a roll of 0 to 3: answers 6 and 2 divide, so rolls 0 to 2 give ÷3; answers 5 and 3
        // do not divide, so rolls 0 and 1 give −2. Every other case falls to + or × with equal
        // chance.
        if (v.length == 2) {
            int hi = Math.max(v[0], v[1]), lo = Math.min(v[0], v[1]);
            int roll = random.nextInt(4);
            if (hi % lo == 0 && roll < 3) return new Cage(members, Cage.DIV, hi / lo);
            if (roll < 2) return new Cage(members, Cage.SUB, hi - lo);
        }
        return random.nextBoolean() ? new Cage(members, Cage.ADD, sum) : new Cage(members, Cage.MUL, product);
    }

    // ---- Entering, marks and win ----

    /** Called by GridCell.setValue: re-checks the marks, redraws, and ends the game on a full correct grid. */
    public void cellChanged() {
        validate();
        invalidate();
        // Marking and redrawing happen even when the game is inactive; only the win check needs an
        // active game.
        if (!active) return;
        for (GridCell cell : cells) {
            if (cell.value != cell.answer) return;
        }
        // Pausing first fixes elapsedMillis at the winning moment before the dialog is shown.
        // Clearing active afterwards stops further touches and repeated wins.
        pauseGame();
        if (activity != null) activity.showWinDialog();
        active = false;
    }

    /** Marks digits twice in a row or column, and full cages that miss their target, as the settings ask. */
    private void validate() {
        int n = gridSize;
        GridCell[] at = cells.toArray(new GridCell[0]);
        // A half-built cell list would break the index arithmetic below, so validation waits until
        // all n squared cells exist.
        if (at.length != n * n) return;
        for (GridCell cell : at) cell.invalid = false;
        // Every pair that shares a row (same i / n) or a column (same i % n) is compared. For n =
        // 4, indexes 1 and 3 both holding 2 share row 0, so both get marked. Empty cells (0) never
        // clash.
        for (int i = 0; checkDuplicateDigits && i < at.length; i++) {
            for (int j = i + 1; j < at.length; j++) {
                if (at[i].value != 0 && at[i].value == at[j].value && (i / n == j / n || i % n == j % n)) {
                    at[i].invalid = at[j].invalid = true;
                }
            }
        }
        for (Cage cage : cages) {
            if (!checkBadMaths) break;
            int[] v = new int[cage.cells.length];
            boolean full = true;
            // Values are taken in the cage's ascending cell order, which is the order Cage.meets
            // expects. The loop stops at the first empty cell, so a partly filled cage is never
            // marked.
            for (int k = 0; k < v.length && full; k++) {
                v[k] = cage.cells[k] < at.length ? at[cage.cells[k]].value : 0;
                full = v[k] != 0;
            }
            if (full && !cage.meets(v)) {
                for (int c : cage.cells) at[c].invalid = true;
            }
        }
    }

    /** The marked cells, re-checked first while the game runs (the settings may have changed). */
    public ArrayList<GridCell> getInvalidCells() {
        // When the game is not active, the marks are returned as last computed.
        if (active) validate();
        ArrayList<GridCell> out = new ArrayList<>();
        for (GridCell cell : cells) {
            if (cell.invalid) out.add(cell);
        }
        return out;
    }

    public int getInValidNumberCount() {
        return getInvalidCells().size();
    }

    // ---- Clock ----

    /** One clock tick: shows the elapsed time and posts itself again a second later. */
    @Override
    public void run() {
        // Once the game is stopped or paused, nothing is reposted and the chain of ticks ends.
        if (!active || paused || handler == null) return;
        elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        if (timerText != null) timerText.setText(timeFormatter.formatTime(elapsedMillis));
        // Removing before reposting keeps a single pending tick even if run was posted twice.
        handler.removeCallbacks(this);
        handler.postDelayed(this, 1000L);
    }

    /**
     * Starts the clock: stores the text view and the handler that the ticks use, then posts a tick
     * at once.
     */
    public void resumeGame(TextView timerText, Handler handler) {
        this.timerText = timerText;
        this.handler = handler;
        if (paused) {
            // Moves the start back by the time already played: with 30000 ms elapsed, the next
            // tick shows 30 s plus any time since.
            startTimeMillis = System.currentTimeMillis() - elapsedMillis;
            paused = false;
        }
        handler.removeCallbacks(this);
        handler.post(this);
    }

    public void pauseGame() {
        // A second call keeps the elapsed time from the first call.
        if (!paused) {
            elapsedMillis = System.currentTimeMillis() - startTimeMillis;
            paused = true;
        }
        if (handler != null) handler.removeCallbacks(this);
    }

    public boolean isPaused() {
        return paused;
    }

    // ---- Save lines: CELL:index:answer:value:revealed:notes and CAGE:op:target:cells ----

    public void writeCell(GridCell cell) throws IOException {
        StringBuilder notes = new StringBuilder();
        // Each note gets a trailing comma, so notes 3 and 5 are written as 3,5, and a cell with no
        // notes ends in an empty field, as in CELL:12:4:0:false:.
        for (int d : cell.notes) notes.append(d).append(',');
        writer.write("CELL:" + cell.index + ":" + cell.answer + ":" + cell.value + ":" + cell.revealed + ":" + notes + "\n");
    }

    public GridCell parseCell(String[] parts) {
        // Builds a new cell tied to this grid; parts needs at least five fields, or the index
        // lookups throw.
        GridCell cell = new GridCell(context, this, Integer.parseInt(parts[1]));
        cell.answer = Integer.parseInt(parts[2]);
        cell.value = Integer.parseInt(parts[3]);
        cell.revealed = Boolean.parseBoolean(parts[4]);
        // split(":") drops an empty last field, so a cell without notes has only five parts.
        for (String d : parts.length > 5 ? parts[5].split(",") : new String[0]) {
            // Skips any empty piece that a stray comma could leave.
            if (!d.isEmpty()) cell.notes.add(Integer.parseInt(d));
        }
        return cell;
    }

    public void writeCage(Cage cage) throws IOException {
        StringBuilder ids = new StringBuilder();
        // Comma-separated with no trailing comma: a ÷ cage on cells 2 and 6 with target 3 is
        // written as CAGE:4:3:2,6.
        for (int c : cage.cells) ids.append(ids.length() > 0 ? "," : "").append(c);
        writer.write("CAGE:" + cage.op + ":" + cage.target + ":" + ids + "\n");
    }

    public Cage parseCage(String[] parts) {
        String[] ids = parts[3].split(",");
        int[] members = new int[ids.length];
        for (int k = 0; k < ids.length; k++) members[k] = Integer.parseInt(ids[k]);
        // The Cage constructor sorts the indexes again, so their order in the line does not
        // matter.
        return new Cage(members, Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    // ---- Drawing and touch ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height follows width, so the grid and its cells are square.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        int n = gridSize;
        // Below 3 the grid counts as not set up, and only the background shows.
        if (n < 3) return;
        // Reads the field once, so a list that generateCages publishes in the middle of drawing is
        // not mixed with the old one.
        List<Cage> cageList = cages;
        float s = getWidth() / (float) n;
        // cageOf holds the cage's position plus one, which leaves 0 for a cell in no cage.
        int[] cageOf = new int[n * n];
        for (int i = 0; i < cageList.size(); i++) {
            for (int c : cageList.get(i).cells) {
                if (c < cageOf.length) cageOf[c] = i + 1;
            }
        }
        text.setTextAlign(Paint.Align.CENTER);
        for (GridCell cell : cells) {
            if (cell.index >= n * n) continue;
            float x = cell.index % n * s, y = cell.index / n * s;
            if (cell.selected || cell.invalid) {
                // The selection colour wins over the mistake colour.
                fill.setColor(cell.selected ? SELECTED_FILL : INVALID_FILL);
                canvas.drawRect(x, y, x + s, y + s, fill);
            }
            if (cell.value != 0) {
                // The mistake colour wins over the revealed colour.
                text.setColor(cell.invalid ? INVALID_TEXT : cell.revealed ? REVEALED_TEXT : VALUE_TEXT);
                text.setTextSize(s * 0.55f);
                canvas.drawText(String.valueOf(cell.value), x + s / 2, y + s * 0.78f, text);
            } else {
                // Notes as small digits in a 3x3 pattern below the cage label.
                text.setColor(NOTE_TEXT);
                text.setTextSize(s * 0.2f);
                for (int d : cell.notes) {
                    // Digit d goes to column (d - 1) % 3 and row (d - 1) / 3, so 5 sits at x +
                    // 0.5s, y + 0.72s.
                    canvas.drawText(String.valueOf(d), x + s * (0.22f + 0.28f * ((d - 1) % 3)),
                            y + s * (0.5f + 0.22f * ((d - 1) / 3)), text);
                }
            }
        }
        line.setColor(THIN_LINE);
        // Widths scale with the cell size but keep a minimum in pixels for small grids.
        line.setStrokeWidth(Math.max(1f, s / 40));
        drawLines(canvas, cageOf, n, s, false);
        line.setColor(CAGE_LINE);
        line.setStrokeWidth(Math.max(2f, s / 14));
        // The thick borders are drawn after the thin lines and the cell fills, so they land on
        // top.
        drawLines(canvas, cageOf, n, s, true);
        // The outer frame always takes the thick style, since drawLines draws only inner lines.
        canvas.drawLine(0, 0, n * s, 0, line);
        canvas.drawLine(0, n * s, n * s, n * s, line);
        canvas.drawLine(0, 0, 0, n * s, line);
        canvas.drawLine(n * s, 0, n * s, n * s, line);
        text.setTextAlign(Paint.Align.LEFT);
        text.setColor(CAGE_LINE);
        text.setTextSize(s * 0.22f);
        for (Cage cage : cageList) {
            // cells[0] is the lowest index, the first of the cage's cells in row-major order, and
            // it holds the label near its top-left.
            int first = cage.cells[0];
            canvas.drawText(cage.label(), first % n * s + s * 0.1f, first / n * s + s * 0.27f, text);
        }
    }

    /** Inner lines between neighbouring cells: those between cages (thick) or inside a cage (thin). */
    private void drawLines(Canvas canvas, int[] cageOf, int n, float s, boolean borders) {
        for (int r = 0; r < n; r++) {
            for (int c = 0; c < n; c++) {
                int i = r * n + c;
                // The line on the cell's right edge is drawn here when the cage change between the
                // cell and its right neighbour matches borders. With borders true and cageOf
                // values 1 and 2, it becomes a thick border.
                if (c + 1 < n && (cageOf[i] != cageOf[i + 1]) == borders) {
                    canvas.drawLine((c + 1) * s, r * s, (c + 1) * s, (r + 1) * s, line);
                }
                if (r + 1 < n && (cageOf[i] != cageOf[i + n]) == borders) {
                    canvas.drawLine(c * s, (r + 1) * s, (c + 1) * s, (r + 1) * s, line);
                }
            }
        }
    }

    /** A touch on a cell selects it and brings up the number pad. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while inactive lets the touch go on to other views.
        if (!active) return false;
        int n = gridSize;
        float s = getWidth() / (float) n;
        int r = (int) (event.getY() / s), c = (int) (event.getX() / s);
        // Only a down event inside the grid selects a cell. Other events and out-of-range touches
        // are consumed and ignored, and a zero width makes s zero, which is rejected.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN || s <= 0 || r < 0 || c < 0 || r >= n || c >= n
                || cells.size() != n * n) {
            return true;
        }
        // Only one cell carries selected at a time.
        if (selectedCell != null) selectedCell.selected = false;
        selectedCell = cells.get(r * n + c);
        selectedCell.selected = true;
        selectedX = event.getX();
        selectedY = event.getY();
        if (numberPad != null) numberPad.setVisibility(VISIBLE);
        playSoundEffect(SoundEffectConstants.CLICK);
        requestFocus();
        invalidate();
        return true;
    }
}
