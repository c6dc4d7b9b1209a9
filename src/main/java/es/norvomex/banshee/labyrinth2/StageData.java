/*
 * Constant tables hold the map and all 24 stages as cell coordinates; nothing here computes or
 * changes at run time. Each stage has vertical walls, horizontal walls, traps and exactly three
 * stars. Stages 1 to 12, 19 and 20 also have conveyors, which add a third value that takes only 0
 * to 3 here, and stages 19 to 24 add ghost paths. Stages 13 to 18, the ones listed in
 * SPECIAL_STAGES, get no conveyor array. On the map each waiting cell sits just left of its hole,
 * as {2, 0} beside hole {3, 0} or {0, 8} beside hole {1, 8}, so 23 waiting cells serve holes 2 to
 * 24.
 */
package es.norvomex.banshee.labyrinth2;

import java.util.Arrays;
import java.util.List;

/**
 * Hardcoded data of the map and of the 24 stages. The board has 16 x 10 cells;
 * a cell is {x, y}, y = 0 being the top row. A vertical wall {x, y} stands on the
 * left edge of cell {x, y}, a horizontal wall on its top edge. In a stage the
 * ball starts in cell {0, 9} and the goal is cell {15, 0}.
 */
public final class StageData {

    /** Stages played in the dark (night zone). */
    public static final List<Integer> DARK_STAGES = Arrays.asList(7, 8, 9, 10, 11, 12);

    /** Stages whose walls move (moving walls zone). */
    public static final List<Integer> SPECIAL_STAGES = Arrays.asList(13, 14, 15, 16, 17, 18);

    /** Vertical walls around the board. */
    public static final int[][] BORDER_VERTICAL_WALLS = {
        { 0, 0 }, { 0, 1 }, { 0, 2 }, { 0, 3 }, { 0, 4 }, { 0, 5 }, { 0, 6 }, { 0, 7 }, { 0, 8 },
        { 0, 9 }, { 16, 0 }, { 16, 1 }, { 16, 2 }, { 16, 3 }, { 16, 4 }, { 16, 5 }, { 16, 6 },
        { 16, 7 }, { 16, 8 }, { 16, 9 }
    };

    /** Horizontal walls around the board. */
    public static final int[][] BORDER_HORIZONTAL_WALLS = {
        { 0, 0 }, { 1, 0 }, { 2, 0 }, { 3, 0 }, { 4, 0 }, { 5, 0 }, { 6, 0 }, { 7, 0 }, { 8, 0 },
        { 9, 0 }, { 10, 0 }, { 11, 0 }, { 12, 0 }, { 13, 0 }, { 14, 0 }, { 15, 0 }, { 0, 10 },
        { 1, 10 }, { 2, 10 }, { 3, 10 }, { 4, 10 }, { 5, 10 }, { 6, 10 }, { 7, 10 }, { 8, 10 },
        { 9, 10 }, { 10, 10 }, { 11, 10 }, { 12, 10 }, { 13, 10 }, { 14, 10 }, { 15, 10 }
    };

    /** Holes of the map: hole i + 1 opens stage i + 1. */
    public static final int[][] MAP_HOLES = {
        { 1, 0 }, { 3, 0 }, { 5, 0 }, { 7, 0 }, { 9, 0 }, { 11, 0 }, { 13, 0 }, { 15, 0 },
        { 15, 4 }, { 13, 4 }, { 11, 4 }, { 9, 4 }, { 7, 4 }, { 5, 4 }, { 3, 4 }, { 1, 4 }, { 1, 8 },
        { 3, 8 }, { 5, 8 }, { 7, 8 }, { 9, 8 }, { 11, 8 }, { 13, 8 }, { 15, 8 }
    };

    /** Where the ball waits beside hole k + 2 when stage k + 2 is the next one. */
    public static final int[][] MAP_BALL_POSITIONS = {
        { 2, 0 }, { 4, 0 }, { 6, 0 }, { 8, 0 }, { 10, 0 }, { 12, 0 }, { 14, 0 }, { 14, 4 },
        { 12, 4 }, { 10, 4 }, { 8, 4 }, { 6, 4 }, { 4, 4 }, { 2, 4 }, { 0, 4 }, { 0, 8 }, { 2, 8 },
        { 4, 8 }, { 6, 8 }, { 8, 8 }, { 10, 8 }, { 12, 8 }, { 14, 8 }
    };

    /** Vertical walls of the map. */
    public static final int[][] MAP_VERTICAL_WALLS = {
        { 4, 1 }, { 8, 1 }, { 12, 1 }, { 4, 5 }, { 8, 5 }, { 12, 5 }, { 4, 9 }, { 8, 9 }, { 12, 9 }
    };

    /** Horizontal walls of the map. */
    public static final int[][] MAP_HORIZONTAL_WALLS = {
        { 0, 3 }, { 1, 3 }, { 2, 3 }, { 3, 3 }, { 4, 3 }, { 5, 3 }, { 6, 3 }, { 7, 3 }, { 8, 3 },
        { 9, 3 }, { 10, 3 }, { 11, 3 }, { 12, 3 }, { 13, 3 }, { 14, 3 }, { 1, 7 }, { 2, 7 },
        { 3, 7 }, { 4, 7 }, { 5, 7 }, { 6, 7 }, { 7, 7 }, { 8, 7 }, { 9, 7 }, { 10, 7 }, { 11, 7 },
        { 12, 7 }, { 13, 7 }, { 14, 7 }, { 15, 7 }
    };

    /* Stage 1 */
    public static final int[][] STAGE_1_VERTICAL_WALLS = {
        { 1, 7 }, { 3, 4 }, { 3, 5 }, { 8, 1 }, { 9, 8 }, { 10, 3 }, { 12, 7 }, { 14, 0 }
    };
    /**
     * {0, 7} lies on the top edge of cell {0, 7}, so column 0 is closed between rows 6 and 7, two
     * rows above the start cell {0, 9}.
     */
    public static final int[][] STAGE_1_HORIZONTAL_WALLS = {
        { 0, 7 }, { 2, 2 }, { 2, 5 }, { 3, 3 }, { 4, 4 }, { 10, 5 }, { 14, 4 }
    };
    /**
     * A trap may name the same cell as a wall: {8, 1} also carries a vertical wall and {3, 3} a
     * horizontal one.
     */
    public static final int[][] STAGE_1_TRAPS = { { 8, 1 }, { 5, 6 }, { 3, 3 }, { 8, 4 } };
    /**
     * Conveyor rows hold three ints where every other table holds two; the cell is the first pair,
     * so {8, 2, 2} lies right below the trap at {8, 1}.
     */
    public static final int[][] STAGE_1_CONVEYORS = { { 10, 5, 3 }, { 8, 2, 2 } };
    /**
     * Two of the three stars stack in column 13, at {13, 3} and {13, 4}.
     */
    public static final int[][] STAGE_1_STARS = { { 9, 5 }, { 13, 3 }, { 13, 4 } };

    /* Stage 2 */
    public static final int[][] STAGE_2_VERTICAL_WALLS = {
        { 6, 5 }, { 8, 3 }, { 8, 6 }, { 8, 7 }, { 12, 3 }, { 13, 0 }, { 13, 6 }, { 14, 0 }
    };
    public static final int[][] STAGE_2_HORIZONTAL_WALLS = {
        { 0, 4 }, { 1, 6 }, { 7, 7 }, { 11, 2 }, { 11, 4 }
    };
    /**
     * Trap {11, 5} is the left neighbour of star {12, 5} and trap {12, 6} is right below it.
     */
    public static final int[][] STAGE_2_TRAPS = { { 4, 1 }, { 12, 6 }, { 11, 5 }, { 4, 4 } };
    public static final int[][] STAGE_2_CONVEYORS = {
        { 10, 7, 1 }, { 3, 4, 2 }, { 8, 4, 1 }, { 5, 5, 2 }
    };
    public static final int[][] STAGE_2_STARS = { { 2, 6 }, { 6, 6 }, { 12, 5 } };

    /* Stage 3 */
    public static final int[][] STAGE_3_VERTICAL_WALLS = {
        { 3, 1 }, { 8, 6 }, { 10, 0 }, { 13, 7 }
    };
    public static final int[][] STAGE_3_HORIZONTAL_WALLS = {
        { 0, 5 }, { 0, 7 }, { 2, 5 }, { 10, 8 }, { 12, 5 }
    };
    public static final int[][] STAGE_3_TRAPS = { { 6, 6 }, { 2, 5 }, { 7, 1 } };
    /**
     * This stage uses each third value 0, 1, 2 and 3 once.
     */
    public static final int[][] STAGE_3_CONVEYORS = {
        { 3, 2, 2 }, { 13, 2, 1 }, { 7, 5, 3 }, { 8, 5, 0 }
    };
    /**
     * Star {0, 6} sits right above horizontal wall {0, 7}, between the two walls that split the
     * start column.
     */
    public static final int[][] STAGE_3_STARS = { { 5, 5 }, { 0, 6 }, { 8, 2 } };

    /* Stage 4 */
    public static final int[][] STAGE_4_VERTICAL_WALLS = {
        { 1, 5 }, { 3, 3 }, { 4, 7 }, { 5, 2 }, { 12, 2 }
    };
    /**
     * {10, 5} and {10, 6} wall both the top and the bottom of cell {10, 5}.
     */
    public static final int[][] STAGE_4_HORIZONTAL_WALLS = {
        { 3, 2 }, { 5, 7 }, { 10, 5 }, { 10, 6 }, { 14, 2 }
    };
    /**
     * Trap {3, 2} shares its cell with horizontal wall {3, 2}.
     */
    public static final int[][] STAGE_4_TRAPS = { { 8, 1 }, { 3, 2 }, { 7, 2 } };
    /**
     * {13, 5, 0} and {1, 5, 0} share row 5 and the third value 0.
     */
    public static final int[][] STAGE_4_CONVEYORS = {
        { 9, 4, 1 }, { 13, 2, 2 }, { 13, 5, 0 }, { 1, 5, 0 }
    };
    public static final int[][] STAGE_4_STARS = { { 7, 1 }, { 8, 3 }, { 14, 6 } };

    /* Stage 5 */
    public static final int[][] STAGE_5_VERTICAL_WALLS = {
        { 1, 6 }, { 2, 6 }, { 3, 5 }, { 5, 2 }, { 5, 4 }, { 7, 3 }, { 7, 4 }, { 9, 1 }
    };
    public static final int[][] STAGE_5_HORIZONTAL_WALLS = {
        { 7, 6 }, { 8, 7 }, { 13, 7 }, { 14, 3 }
    };
    /**
     * Trap {5, 2} shares its cell with vertical wall {5, 2}; {8, 4} is also a trap cell of stage
     * 1.
     */
    public static final int[][] STAGE_5_TRAPS = { { 1, 1 }, { 8, 4 }, { 9, 7 }, { 5, 2 } };
    /**
     * Conveyors {6, 1, 3} and {8, 1, 0} lie on row 1 with only cell {7, 1} between them.
     */
    public static final int[][] STAGE_5_CONVEYORS = { { 3, 3, 2 }, { 8, 1, 0 }, { 6, 1, 3 } };
    public static final int[][] STAGE_5_STARS = { { 6, 2 }, { 4, 6 }, { 11, 1 } };

    /* Stage 6 */
    public static final int[][] STAGE_6_VERTICAL_WALLS = {
        { 2, 8 }, { 6, 3 }, { 11, 2 }, { 11, 6 }
    };
    public static final int[][] STAGE_6_HORIZONTAL_WALLS = {
        { 4, 5 }, { 7, 2 }, { 8, 3 }, { 8, 8 }, { 10, 6 }, { 11, 4 }, { 14, 6 }
    };
    /**
     * Traps {12, 4} and {12, 5} are vertical neighbours in column 12.
     */
    public static final int[][] STAGE_6_TRAPS = { { 12, 4 }, { 2, 7 }, { 2, 3 }, { 12, 5 } };
    public static final int[][] STAGE_6_CONVEYORS = { { 4, 4, 0 }, { 1, 4, 3 }, { 6, 1, 0 } };
    /**
     * Star {12, 6} lies right below trap {12, 5}.
     */
    public static final int[][] STAGE_6_STARS = { { 6, 5 }, { 12, 6 }, { 7, 2 } };

    /* Stage 7 */
    public static final int[][] STAGE_7_VERTICAL_WALLS = {
        { 1, 4 }, { 7, 3 }, { 9, 7 }, { 11, 6 }
    };
    /**
     * {5, 3} and {6, 3} are adjacent top edges, a two-cell line above row 3.
     */
    public static final int[][] STAGE_7_HORIZONTAL_WALLS = {
        { 0, 1 }, { 4, 2 }, { 4, 5 }, { 5, 3 }, { 6, 3 }, { 7, 6 }, { 9, 5 }
    };
    public static final int[][] STAGE_7_TRAPS = { { 2, 4 }, { 13, 4 }, { 5, 6 }, { 11, 1 } };
    public static final int[][] STAGE_7_CONVEYORS = {
        { 3, 4, 3 }, { 1, 5, 0 }, { 2, 3, 1 }, { 6, 4, 3 }
    };
    public static final int[][] STAGE_7_STARS = { { 3, 2 }, { 10, 8 }, { 3, 7 } };

    /* Stage 8 */
    public static final int[][] STAGE_8_VERTICAL_WALLS = {
        { 2, 2 }, { 4, 1 }, { 4, 3 }, { 6, 5 }, { 7, 3 }, { 8, 0 }, { 8, 1 }
    };
    /**
     * {0, 8} closes column 0 between rows 7 and 8, one row above the start cell {0, 9}.
     */
    public static final int[][] STAGE_8_HORIZONTAL_WALLS = {
        { 0, 2 }, { 0, 8 }, { 5, 5 }, { 7, 2 }, { 12, 7 }, { 14, 8 }
    };
    /**
     * Trap {8, 1} shares its cell with vertical wall {8, 1}, which with {8, 0} walls rows 0 and 1
     * between columns 7 and 8.
     */
    public static final int[][] STAGE_8_TRAPS = { { 12, 2 }, { 10, 1 }, { 6, 4 }, { 8, 1 } };
    /**
     * Conveyor {8, 2, 0} lies right below the walled trap at {8, 1}.
     */
    public static final int[][] STAGE_8_CONVEYORS = { { 8, 2, 0 }, { 9, 5, 3 } };
    public static final int[][] STAGE_8_STARS = { { 3, 4 }, { 11, 1 }, { 1, 7 } };

    /* Stage 9 */
    public static final int[][] STAGE_9_VERTICAL_WALLS = {
        { 5, 1 }, { 6, 0 }, { 7, 8 }, { 12, 4 }, { 12, 5 }, { 13, 2 }, { 13, 4 }
    };
    public static final int[][] STAGE_9_HORIZONTAL_WALLS = {
        { 2, 2 }, { 4, 2 }, { 4, 7 }, { 8, 5 }, { 9, 1 }
    };
    /**
     * Trap {12, 4} shares its cell with vertical wall {12, 4}, which with {12, 5} walls two rows
     * between columns 11 and 12.
     */
    public static final int[][] STAGE_9_TRAPS = { { 2, 7 }, { 12, 4 }, { 9, 6 }, { 13, 7 } };
    public static final int[][] STAGE_9_CONVEYORS = { { 11, 5, 0 }, { 3, 5, 3 } };
    public static final int[][] STAGE_9_STARS = { { 8, 1 }, { 11, 6 }, { 14, 3 } };

    /* Stage 10 */
    public static final int[][] STAGE_10_VERTICAL_WALLS = {
        { 3, 3 }, { 5, 7 }, { 8, 2 }, { 13, 4 }
    };
    /**
     * {3, 3}, {4, 4} and {5, 5} each step one column right and one row down, a diagonal staircase
     * of top edges.
     */
    public static final int[][] STAGE_10_HORIZONTAL_WALLS = {
        { 3, 3 }, { 4, 4 }, { 5, 5 }, { 9, 7 }, { 10, 8 }, { 11, 3 }, { 13, 7 }, { 14, 5 }
    };
    /**
     * Stages 10 to 12 list six traps each, against four in stages 7 to 9.
     */
    public static final int[][] STAGE_10_TRAPS = {
        { 11, 4 }, { 12, 7 }, { 13, 3 }, { 3, 7 }, { 7, 2 }, { 6, 7 }
    };
    /**
     * Conveyor {13, 4, 3} shares its cell with vertical wall {13, 4}, and {4, 3, 1} sits right
     * above horizontal wall {4, 4}.
     */
    public static final int[][] STAGE_10_CONVEYORS = { { 13, 4, 3 }, { 4, 3, 1 } };
    public static final int[][] STAGE_10_STARS = { { 1, 3 }, { 7, 7 }, { 2, 7 } };

    /* Stage 11 */
    public static final int[][] STAGE_11_VERTICAL_WALLS = {
        { 3, 8 }, { 8, 1 }, { 9, 2 }, { 9, 4 }, { 10, 5 }, { 12, 0 }, { 12, 6 }, { 13, 8 }
    };
    /**
     * {13, 7} and {13, 8} wall both the top and the bottom of cell {13, 7}.
     */
    public static final int[][] STAGE_11_HORIZONTAL_WALLS = {
        { 1, 2 }, { 4, 3 }, { 6, 4 }, { 7, 6 }, { 9, 5 }, { 12, 3 }, { 13, 7 }, { 13, 8 }
    };
    public static final int[][] STAGE_11_TRAPS = {
        { 10, 6 }, { 3, 5 }, { 13, 5 }, { 4, 5 }, { 5, 6 }, { 12, 5 }
    };
    /**
     * Both conveyors here use the third value 1.
     */
    public static final int[][] STAGE_11_CONVEYORS = { { 6, 2, 1 }, { 9, 7, 1 } };
    /**
     * Star {10, 5} sits on the cell walled on its left by vertical wall {10, 5}.
     */
    public static final int[][] STAGE_11_STARS = { { 10, 2 }, { 7, 5 }, { 10, 5 } };

    /* Stage 12 */
    public static final int[][] STAGE_12_VERTICAL_WALLS = {
        { 1, 7 }, { 5, 7 }, { 8, 4 }, { 11, 1 }
    };
    public static final int[][] STAGE_12_HORIZONTAL_WALLS = {
        { 0, 6 }, { 1, 3 }, { 3, 2 }, { 4, 6 }, { 6, 2 }
    };
    /**
     * Traps {8, 3} and {8, 4} stack in column 8, the lower one on the cell walled on its left by
     * {8, 4}.
     */
    public static final int[][] STAGE_12_TRAPS = {
        { 11, 5 }, { 13, 7 }, { 8, 3 }, { 8, 4 }, { 11, 1 }, { 10, 6 }
    };
    public static final int[][] STAGE_12_CONVEYORS = { { 4, 7, 0 }, { 7, 1, 3 }, { 2, 7, 1 } };
    /**
     * Stars {12, 0} and {10, 0} lie on row 0, the goal's row.
     */
    public static final int[][] STAGE_12_STARS = { { 9, 3 }, { 12, 0 }, { 10, 0 } };

    /* Stage 13 */
    public static final int[][] STAGE_13_VERTICAL_WALLS = {
        { 3, 3 }, { 9, 4 }, { 10, 2 }, { 10, 5 }, { 11, 2 }
    };
    /**
     * {3, 3} is in both wall lists of this stage, so cell {3, 3} is walled on its left and top
     * edges; {0, 4} closes the start column between rows 3 and 4.
     */
    public static final int[][] STAGE_13_HORIZONTAL_WALLS = {
        { 0, 4 }, { 3, 3 }, { 7, 1 }, { 7, 5 }, { 11, 6 }, { 11, 7 }
    };
    /**
     * Trap {10, 5} sits on the cell walled on its left by vertical wall {10, 5}.
     */
    public static final int[][] STAGE_13_TRAPS = { { 13, 6 }, { 13, 4 }, { 12, 3 }, { 10, 5 } };
    public static final int[][] STAGE_13_STARS = { { 12, 1 }, { 14, 7 }, { 6, 4 } };

    /* Stage 14 */
    public static final int[][] STAGE_14_VERTICAL_WALLS = {
        { 3, 1 }, { 5, 4 }, { 5, 7 }, { 7, 2 }, { 9, 1 }, { 9, 2 }, { 11, 3 }
    };
    /**
     * {6, 4} and {6, 5} wall both the top and the bottom of cell {6, 4}.
     */
    public static final int[][] STAGE_14_HORIZONTAL_WALLS = {
        { 4, 4 }, { 5, 3 }, { 6, 4 }, { 6, 5 }, { 11, 8 }, { 13, 1 }, { 14, 5 }
    };
    public static final int[][] STAGE_14_TRAPS = {
        { 10, 1 }, { 6, 2 }, { 7, 7 }, { 13, 3 }, { 9, 3 }
    };
    public static final int[][] STAGE_14_STARS = { { 7, 4 }, { 10, 3 }, { 3, 7 } };

    /* Stage 15 */
    public static final int[][] STAGE_15_VERTICAL_WALLS = {
        { 1, 4 }, { 4, 1 }, { 5, 4 }, { 7, 4 }, { 8, 4 }, { 9, 4 }, { 14, 0 }
    };
    /**
     * {6, 5} and {6, 6} wall both the top and the bottom of cell {6, 5}.
     */
    public static final int[][] STAGE_15_HORIZONTAL_WALLS = {
        { 2, 4 }, { 3, 6 }, { 6, 5 }, { 6, 6 }, { 8, 2 }, { 12, 4 }, { 14, 3 }, { 14, 8 }
    };
    public static final int[][] STAGE_15_TRAPS = { { 5, 6 }, { 11, 4 }, { 13, 4 }, { 2, 6 } };
    public static final int[][] STAGE_15_STARS = { { 6, 7 }, { 1, 1 }, { 12, 6 } };

    /* Stage 16 */
    public static final int[][] STAGE_16_VERTICAL_WALLS = {
        { 1, 3 }, { 2, 4 }, { 4, 0 }, { 10, 0 }, { 10, 4 }
    };
    public static final int[][] STAGE_16_HORIZONTAL_WALLS = {
        { 5, 7 }, { 7, 3 }, { 9, 8 }, { 10, 3 }, { 14, 5 }
    };
    public static final int[][] STAGE_16_TRAPS = { { 12, 7 }, { 4, 5 }, { 11, 3 }, { 7, 5 } };
    public static final int[][] STAGE_16_STARS = { { 10, 5 }, { 3, 2 }, { 11, 8 } };

    /* Stage 17 */
    public static final int[][] STAGE_17_VERTICAL_WALLS = {
        { 4, 1 }, { 6, 8 }, { 8, 6 }, { 10, 1 }, { 10, 3 }, { 14, 4 }
    };
    /**
     * {8, 6} and {10, 1} are in both wall lists of this stage, so each of those cells is walled on
     * its left and top edges.
     */
    public static final int[][] STAGE_17_HORIZONTAL_WALLS = {
        { 4, 2 }, { 6, 3 }, { 6, 7 }, { 8, 6 }, { 10, 1 }, { 10, 4 }
    };
    public static final int[][] STAGE_17_TRAPS = { { 2, 3 }, { 12, 6 }, { 4, 6 }, { 3, 5 } };
    /**
     * Stars {1, 3} and {1, 4} are vertical neighbours in column 1.
     */
    public static final int[][] STAGE_17_STARS = { { 1, 3 }, { 14, 6 }, { 1, 4 } };

    /* Stage 18 */
    public static final int[][] STAGE_18_VERTICAL_WALLS = {
        { 2, 1 }, { 2, 5 }, { 2, 7 }, { 4, 3 }, { 10, 5 }, { 10, 6 }, { 10, 7 }
    };
    /**
     * With vertical walls {10, 5}, {10, 6} and {10, 7} forming a three-row barrier between columns
     * 9 and 10, {10, 7} also tops the lowest of those cells.
     */
    public static final int[][] STAGE_18_HORIZONTAL_WALLS = {
        { 9, 3 }, { 10, 7 }, { 11, 3 }, { 14, 1 }
    };
    public static final int[][] STAGE_18_TRAPS = { { 3, 6 }, { 10, 1 }, { 3, 4 }, { 9, 4 } };
    /**
     * Stars {1, 5} and {2, 5} are neighbours; {2, 5} is on the cell walled on its left by vertical
     * wall {2, 5}.
     */
    public static final int[][] STAGE_18_STARS = { { 14, 2 }, { 2, 5 }, { 1, 5 } };

    /* Stage 19 */
    public static final int[][] STAGE_19_VERTICAL_WALLS = {
        { 4, 5 }, { 9, 7 }, { 9, 8 }, { 11, 8 }
    };
    public static final int[][] STAGE_19_HORIZONTAL_WALLS = {
        { 3, 5 }, { 3, 7 }, { 4, 2 }, { 9, 5 }
    };
    /**
     * Trap {4, 5} sits on the cell walled on its left by vertical wall {4, 5}.
     */
    public static final int[][] STAGE_19_TRAPS = {
        { 10, 3 }, { 4, 6 }, { 13, 4 }, { 11, 7 }, { 3, 3 }, { 4, 5 }
    };
    public static final int[][] STAGE_19_CONVEYORS = { { 10, 1, 3 }, { 8, 1, 0 } };
    /**
     * Each ghost path is an array of cells; every path in stages 19 to 24 has two or three cells
     * in a straight line, each next to the one before, and no wall of its stage lies between
     * consecutive cells.
     */
    public static final int[][][] STAGE_19_GHOST_PATHS = {
        { { 12, 1 }, { 13, 1 } },
        { { 12, 3 }, { 12, 4 } },
        { { 6, 6 }, { 6, 7 } }
    };
    /**
     * Star {14, 0} is the cell just left of the goal {15, 0}.
     */
    public static final int[][] STAGE_19_STARS = { { 14, 0 }, { 7, 4 }, { 7, 0 } };

    /* Stage 20 */
    public static final int[][] STAGE_20_VERTICAL_WALLS = {
        { 2, 0 }, { 3, 7 }, { 5, 1 }, { 8, 0 }, { 11, 5 }, { 13, 4 }
    };
    public static final int[][] STAGE_20_HORIZONTAL_WALLS = {
        { 0, 1 }, { 2, 8 }, { 3, 4 }, { 5, 3 }, { 10, 8 }, { 11, 1 }, { 13, 7 }
    };
    public static final int[][] STAGE_20_TRAPS = {
        { 13, 5 }, { 2, 7 }, { 13, 3 }, { 8, 6 }, { 10, 2 }
    };
    /**
     * All three conveyors use the third value 1, and {2, 1, 1} and {5, 1, 1} share row 1.
     */
    public static final int[][] STAGE_20_CONVEYORS = { { 13, 1, 1 }, { 2, 1, 1 }, { 5, 1, 1 } };
    /**
     * Paths of one stage may differ in length: three cells down column 12, then two across row 2.
     */
    public static final int[][][] STAGE_20_GHOST_PATHS = {
        { { 12, 5 }, { 12, 6 }, { 12, 7 } },
        { { 11, 2 }, { 12, 2 } }
    };
    public static final int[][] STAGE_20_STARS = { { 3, 6 }, { 6, 5 }, { 7, 3 } };

    /* Stage 21 */
    public static final int[][] STAGE_21_VERTICAL_WALLS = {
        { 1, 0 }, { 3, 4 }, { 6, 7 }, { 12, 2 }
    };
    public static final int[][] STAGE_21_HORIZONTAL_WALLS = {
        { 1, 2 }, { 1, 6 }, { 7, 2 }, { 9, 4 }, { 14, 8 }
    };
    /**
     * Trap {6, 7} sits on the cell walled on its left by vertical wall {6, 7}.
     */
    public static final int[][] STAGE_21_TRAPS = {
        { 9, 2 }, { 10, 3 }, { 6, 7 }, { 12, 3 }, { 8, 3 }, { 4, 7 }
    };
    public static final int[][][] STAGE_21_GHOST_PATHS = {
        { { 6, 1 }, { 6, 2 } },
        { { 7, 5 }, { 7, 6 }, { 7, 7 } },
        { { 11, 5 }, { 12, 5 } }
    };
    public static final int[][] STAGE_21_STARS = { { 13, 4 }, { 9, 4 }, { 8, 5 } };

    /* Stage 22 */
    public static final int[][] STAGE_22_VERTICAL_WALLS = {
        { 5, 0 }, { 9, 5 }, { 10, 4 }, { 10, 8 }, { 12, 2 }
    };
    /**
     * {10, 2}, {10, 3} and {10, 4} top three stacked cells of column 10, so cells {10, 2} and {10,
     * 3} are each closed above and below.
     */
    public static final int[][] STAGE_22_HORIZONTAL_WALLS = {
        { 3, 5 }, { 3, 8 }, { 10, 2 }, { 10, 3 }, { 10, 4 }, { 12, 4 }, { 13, 2 }
    };
    /**
     * Trap {12, 2} shares its cell with vertical wall {12, 2}.
     */
    public static final int[][] STAGE_22_TRAPS = { { 5, 1 }, { 12, 2 }, { 5, 3 }, { 9, 2 } };
    /**
     * Four paths, the most of any stage, a count stages 23 and 24 share.
     */
    public static final int[][][] STAGE_22_GHOST_PATHS = {
        { { 4, 6 }, { 5, 6 }, { 6, 6 } },
        { { 8, 6 }, { 9, 6 } },
        { { 12, 6 }, { 12, 7 } },
        { { 1, 1 }, { 1, 2 }, { 1, 3 } }
    };
    public static final int[][] STAGE_22_STARS = { { 7, 7 }, { 11, 1 }, { 8, 4 } };

    /* Stage 23 */
    public static final int[][] STAGE_23_VERTICAL_WALLS = {
        { 7, 6 }, { 9, 5 }, { 9, 8 }, { 10, 8 }, { 11, 0 }, { 11, 1 }, { 13, 1 }
    };
    /**
     * {2, 3} and {3, 3} form a two-cell line on row 3 that ends where the ghost path {4, 3}, {5,
     * 3} begins.
     */
    public static final int[][] STAGE_23_HORIZONTAL_WALLS = {
        { 0, 1 }, { 1, 8 }, { 2, 3 }, { 3, 1 }, { 3, 3 }, { 9, 6 }, { 11, 1 }, { 14, 2 }
    };
    /**
     * Trap {9, 4} lies right below ghost path cell {9, 3}, and trap {6, 4} right above ghost path
     * cell {6, 5}.
     */
    public static final int[][] STAGE_23_TRAPS = { { 7, 1 }, { 6, 2 }, { 6, 4 }, { 9, 4 } };
    public static final int[][][] STAGE_23_GHOST_PATHS = {
        { { 5, 5 }, { 6, 5 }, { 7, 5 } },
        { { 3, 4 }, { 3, 5 }, { 3, 6 } },
        { { 4, 3 }, { 5, 3 } },
        { { 8, 3 }, { 9, 3 }, { 10, 3 } }
    };
    public static final int[][] STAGE_23_STARS = { { 12, 7 }, { 2, 1 }, { 8, 1 } };

    /* Stage 24 */
    public static final int[][] STAGE_24_VERTICAL_WALLS = {
        { 1, 7 }, { 4, 8 }, { 8, 0 }, { 8, 1 }, { 11, 0 }, { 12, 6 }
    };
    public static final int[][] STAGE_24_HORIZONTAL_WALLS = {
        { 1, 3 }, { 2, 4 }, { 3, 2 }, { 5, 7 }, { 12, 5 }, { 13, 2 }, { 13, 6 }
    };
    /**
     * Trap {8, 3} is the left neighbour of ghost path cell {9, 3}.
     */
    public static final int[][] STAGE_24_TRAPS = {
        { 4, 7 }, { 8, 5 }, { 10, 2 }, { 12, 2 }, { 8, 3 }
    };
    /**
     * Path {1, 3}, {1, 4} starts on the cell topped by horizontal wall {1, 3}.
     */
    public static final int[][][] STAGE_24_GHOST_PATHS = {
        { { 11, 1 }, { 12, 1 } },
        { { 11, 4 }, { 12, 4 } },
        { { 9, 3 }, { 9, 4 } },
        { { 1, 3 }, { 1, 4 } }
    };
    /**
     * Star {0, 0} is the top-left corner, at the far end of column 0 from the start cell {0, 9}.
     */
    public static final int[][] STAGE_24_STARS = { { 2, 1 }, { 14, 5 }, { 0, 0 } };

}
