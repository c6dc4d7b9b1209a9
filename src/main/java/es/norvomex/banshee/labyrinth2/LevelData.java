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
    private int[][][] layers;

    /** Moving walls. */
    private int[][] movingWalls;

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
            final int[][][] pLayers, final int[][] pMovingWalls,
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
    public int[][] getWalls() {
        return walls;
    }

    /**
     * @return the floor
     */
    public int[][] getFloor() {
        return floor;
    }

    /**
     * @return the doors
     */
    public int[][] getDoors() {
        return doors;
    }

    /**
     * @return the layers
     */
    public int[][][] getLayers() {
        return layers;
    }

    /**
     * @return the movingWalls
     */
    public int[][] getMovingWalls() {
        return movingWalls;
    }

    /**
     * @return the targets
     */
    public int[][] getTargets() {
        return targets;
    }

}
