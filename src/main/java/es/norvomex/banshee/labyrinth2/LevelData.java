package es.norvomex.banshee.labyrinth2;

/**
 * Holds the information to build a stage.
 */
public class LevelData {

    /** Level Id. */
    private int levelId;

    /** Walls. */
    private int[][] walls;

    /** Floor. */
    private int[][] floor;

    /** Doors. */
    private int[][] doors;

    /** Ghosts. */
    private int[][] ghosts;

    /** Springs. */
    private int[][] springs;

    /** Layers. */
    private int[][] layers;

    /** Moving walls. */
    private int[][][] movingWalls;

    /** Start and finish areas. */
    private int[][] targets;

    /**
     * @param pLevelId
     *            level id
     * @param pWalls
     *            the walls
     * @param pFloor
     *            the floor
     * @param pDoors
     *            the doors
     * @param pGhosts
     *            the ghosts
     * @param pSprings
     *            the springs
     * @param pLayers
     *            the layers
     * @param pMovingWalls
     *            the moving walls
     * @param pTargets
     *            the targets
     */
    public LevelData(final int pLevelId, final int[][] pWalls, final int[][] pFloor,
            final int[][] pDoors, final int[][] pGhosts, final int[][] pSprings,
            final int[][] pLayers, final int[][][] pMovingWalls,
            final int[][] pTargets) {
        levelId = pLevelId;
        walls = pWalls;
        floor = pFloor;
        doors = pDoors;
        ghosts = pGhosts;
        springs = pSprings;
        layers = pLayers;
        movingWalls = pMovingWalls;
        targets = pTargets;
    }

    /**
     * @return the levelId
     */
    public int getLevelId() {
        return levelId;
    }

    /**
     * @return the walls
     */
    public int[][] getVerticalWalls() {
        return walls;
    }

    /**
     * @return the floor
     */
    public int[][] getHorizontalWalls() {
        return floor;
    }

    /**
     * @return the doors
     */
    public int[][] getTraps() {
        return doors;
    }

    /**
     * @return the layers
     */
    public int[][] getConveyors() {
        return layers;
    }

    /**
     * @return the movingWalls
     */
    public int[][][] getGhostPaths() {
        return movingWalls;
    }

    /**
     * @return the targets
     */
    public int[][] getStars() {
        return targets;
    }

}
