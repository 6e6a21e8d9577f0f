/*
 * Tests the puzzle grid on a fixed 4×4 answer square and on a seeded 7×7 generated grid.
 * SolutionCounter counts the fillings that cages allow, up to a limit. GridView checks its cells
 * as values change, with duplicates and cage arithmetic each switchable by a flag, and writes and
 * reads its cells and cages as text lines. Each helper-built grid starts from the same answers and
 * cages, so results can be checked by hand.
 */
package com.zalnotor.welnonix.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import animation.Cage;
import animation.GridCell;
import animation.SolutionCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class GridRulesTest {

    /**
     * Rows 1234, 2143, 3412 and 4321: each digit appears once per row and once per column.
     */
    private static final int[] ANSWERS = {1, 2, 3, 4, 2, 1, 4, 3, 3, 4, 1, 2, 4, 3, 2, 1};
    private final Context context = RuntimeEnvironment.getApplication();

    /** A "3+" cage on cells 0,1; with twoSolutions also on 4,5 (a swappable 1-2/2-1 square); single cells elsewhere. */
    private static ArrayList<Cage> cages(boolean twoSolutions) {
        ArrayList<Cage> list = new ArrayList<>();
        list.add(new Cage(new int[]{0, 1}, Cage.ADD, 3));
        if (twoSolutions) list.add(new Cage(new int[]{4, 5}, Cage.ADD, 3));
        for (int i = 2; i < 16; i++) {
            if (!twoSolutions || i < 4 || i > 5) list.add(new Cage(new int[]{i}, Cage.NONE, ANSWERS[i]));
        }
        return list;
    }

    private static int count(ArrayList<Cage> cages, int size) {
        SolutionCounter counter = new SolutionCounter(cages, size);
        // Caps counting at 5, which is enough to tell one filling from several.
        counter.limit = 5;
        counter.search(counter.items.size());
        return counter.count;
    }

    private GridView puzzle() {
        // Builds a 4×4 grid from ANSWERS with the single-solution cages and activates it, so value
        // changes are checked.
        GridView grid = new GridView(context, null);
        grid.gridSize = 4;
        for (int i = 0; i < 16; i++) {
            GridCell cell = new GridCell(context, grid, i);
            cell.answer = ANSWERS[i];
            grid.cells.add(cell);
        }
        grid.cages = cages(false);
        grid.setActive(true);
        return grid;
    }

    @Test
    public void counterTellsUniqueFromTwoSolutionPuzzles() {
        assertEquals(2, count(cages(true), 4));
        assertEquals(1, count(cages(false), 4));
        ArrayList<Cage> missingCell = cages(false);
        // Index 1 is the single cage for cell 2, so removing it leaves cell 2 in no cage, and the
        // counter must report the layout as invalid.
        missingCell.remove(1);
        assertFalse(new SolutionCounter(missingCell, 4).isValid);
    }

    @Test
    public void generatedPuzzleIsALatinSquareSplitIntoCagesItsAnswersMeet() {
        GridView grid = new GridView(context, null);
        grid.gridSize = 7;
        // The fixed seed makes generation repeatable, so a failure can be replayed.
        grid.random = new Random(5);
        for (int i = 0; i < 49; i++) grid.cells.add(new GridCell(context, grid, i));
        grid.generateCells();
        grid.generateCages();
        for (int i = 0; i < 49; i++) {
            for (int j = i + 1; j < 49; j++) {
                // Cells share a row when i / 7 matches and a column when i % 7 matches. For
                // example, 3 and 10 share column 3.
                boolean line = i / 7 == j / 7 || i % 7 == j % 7;
                assertFalse(line && grid.cells.get(i).answer == grid.cells.get(j).answer);
            }
        }
        for (Cage cage : grid.cages) {
            int[] v = new int[cage.cells.length];
            for (int k = 0; k < v.length; k++) v[k] = grid.cells.get(cage.cells[k]).answer;
            assertTrue(cage.meets(v));
            // Subtraction and division cages must have exactly two cells.
            assertTrue(v.length == 2 || cage.op != Cage.SUB && cage.op != Cage.DIV);
        }
        SolutionCounter counter = new SolutionCounter(grid.cages, 7);
        assertTrue(counter.isValid);
        counter.search(counter.items.size());
        assertTrue(counter.count >= 1);
    }

    @Test
    public void duplicateDigitsAreMarkedOnlyWhenTheSettingIsOn() {
        GridView grid = puzzle();
        // Cage arithmetic checks are off, so only duplicate digits count here.
        grid.checkBadMaths = false;
        grid.cells.get(0).setValue(3);
        grid.cells.get(3).setValue(3);
        // Cells 0 and 3 share row 0. Cell 10 is in row 2, column 2, and meets neither, so the
        // count is 2.
        grid.cells.get(10).setValue(3);
        assertTrue(grid.cells.get(0).invalid && grid.cells.get(3).invalid);
        assertEquals(2, grid.getInValidNumberCount());
        grid.checkDuplicateDigits = false;
        // The count reads the flag each time, so turning it off drops the count to 0 without any
        // cell changing.
        assertEquals(0, grid.getInValidNumberCount());
        grid.checkDuplicateDigits = true;
        // Setting a value of 0 empties the cell, which clears the duplicate.
        grid.cells.get(3).setValue(0);
        assertEquals(0, grid.getInValidNumberCount());
    }

    @Test
    public void fullCageMissingItsTargetIsMarkedOnlyWhenTheSettingIsOn() {
        GridView grid = puzzle();
        // Duplicate checks are off, because 2 and 2 in row 0 would otherwise be marked for that
        // reason too.
        grid.checkDuplicateDigits = false;
        grid.cells.get(0).setValue(2);
        // The cage still has an empty cell, so its target is not checked yet.
        assertEquals(0, grid.getInValidNumberCount());
        grid.cells.get(1).setValue(2);
        // Both cells are now filled with 2 + 2 = 4, which misses the target of 3, so both cells of
        // the cage are marked.
        assertTrue(grid.cells.get(0).invalid && grid.cells.get(1).invalid);
        grid.checkBadMaths = false;
        assertEquals(0, grid.getInValidNumberCount());
        grid.checkBadMaths = true;
        grid.cells.get(1).setValue(1);
        // 2 + 1 meets the target of 3.
        assertEquals(0, grid.getInValidNumberCount());
    }

    @Test
    public void notesAreNotDigits() {
        GridView grid = puzzle();
        GridCell cell = grid.cells.get(0);
        cell.toggleNote(2);
        cell.toggleNote(3);
        // A second toggle of 2 removes it, leaving only 3.
        cell.toggleNote(2);
        assertEquals(1, cell.notes.size());
        assertTrue(cell.notes.contains(3) && !cell.isFilled());
        // Cell 0 notes 3 and cell 1 holds 3 in the same row, but a note is not a value, so nothing
        // is marked.
        grid.cells.get(1).setValue(3);
        assertEquals(0, grid.getInValidNumberCount());
        cell.setValue(1);
        // Setting a value clears the cell's notes.
        assertTrue(cell.isFilled() && cell.notes.isEmpty());
    }

    @Test
    public void savedLinesRestoreTheSamePuzzleAndState() throws Exception {
        GridView grid = puzzle();
        grid.cells.get(2).toggleNote(4);
        grid.cells.get(2).toggleNote(1);
        grid.cells.get(5).setValue(1);
        grid.cells.get(5).revealed = true;
        StringWriter out = new StringWriter();
        grid.writer = new BufferedWriter(out);
        for (GridCell cell : grid.cells) grid.writeCell(cell);
        for (Cage cage : grid.cages) grid.writeCage(cage);
        grid.writer.close();
        GridView copy = puzzle();
        // The copy is emptied so that parsing alone rebuilds its cells and cages.
        copy.cells.clear();
        copy.cages.clear();
        for (String line : out.toString().split("\n")) {
            // Cell lines start with "CELL:"; every other line is parsed as a cage. The fields are
            // separated by colons.
            if (line.startsWith("CELL:")) copy.cells.add(copy.parseCell(line.split(":")));
            else copy.cages.add(copy.parseCage(line.split(":")));
        }
        for (int i = 0; i < 16; i++) {
            GridCell a = grid.cells.get(i), b = copy.cells.get(i);
            // Index, answer, value, revealed and notes must all survive the round trip, including
            // the note order.
            assertEquals("" + a.index + a.answer + a.value + a.revealed + a.notes, "" + b.index + b.answer + b.value + b.revealed + b.notes);
        }
        assertEquals(grid.cages.size(), copy.cages.size());
        // The restored cages must still allow exactly one filling and keep the label "3+".
        assertEquals(1, count(copy.cages, 4));
        assertEquals("3+", copy.cages.get(0).label());
    }
}
