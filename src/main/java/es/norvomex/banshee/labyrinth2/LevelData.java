package es.norvomex.banshee.labyrinth2;

/**
 * Holds the information to build a stage.
 */
public class LevelData {

    /** Level Id. */
    private int levelId;

    /** Vertical walls. */
    private int[][] verticalWalls;

    /** Horizontal walls. */
    private int[][] horizontalWalls;

    /** Traps. */
    private int[][] traps;

    /** Ghosts. */
    private int[][] ghosts;

    /** Springs. */
    private int[][] springs;

    /** Conveyors. */
    private int[][] conveyors;

    /** Ghost paths. */
    private int[][][] ghostPaths;

    /** Stars. */
    private int[][] stars;

    /**
     * @param pLevelId
     *            level id
     * @param pVerticalWalls
     *            the vertical walls
     * @param pHorizontalWalls
     *            the horizontal walls
     * @param pTraps
     *            the traps
     * @param pGhosts
     *            the ghosts
     * @param pSprings
     *            the springs
     * @param pConveyors
     *            the conveyors
     * @param pGhostPaths
     *            the ghost paths
     * @param pStars
     *            the stars
     */
    public LevelData(final int pLevelId, final int[][] pVerticalWalls, final int[][] pHorizontalWalls,
            final int[][] pTraps, final int[][] pGhosts, final int[][] pSprings,
            final int[][] pConveyors, final int[][][] pGhostPaths,
            final int[][] pStars) {
        // Arrays are kept by reference, not copied, and null is accepted, so later changes by the
        // caller show through the getters.
        levelId = pLevelId;
        verticalWalls = pVerticalWalls;
        horizontalWalls = pHorizontalWalls;
        traps = pTraps;
        ghosts = pGhosts;
        springs = pSprings;
        conveyors = pConveyors;
        ghostPaths = pGhostPaths;
        stars = pStars;
    }

    /**
     * @return the levelId
     */
    public int getLevelId() {
        return levelId;
    }

    /**
     * @return the vertical walls
     */
    public int[][] getVerticalWalls() {
        // Each getter returns the stored array itself, so writing into it changes this level's
        // data.
        return verticalWalls;
    }

    /**
     * @return the horizontal walls
     */
    public int[][] getHorizontalWalls() {
        return horizontalWalls;
    }

    /**
     * @return the traps
     */
    public int[][] getTraps() {
        return traps;
    }

    /**
     * @return the conveyors
     */
    public int[][] getConveyors() {
        return conveyors;
    }

    /**
     * @return the ghost paths
     */
    public int[][][] getGhostPaths() {
        return ghostPaths;
    }

    /**
     * @return the stars
     */
    public int[][] getStars() {
        return stars;
    }

}
