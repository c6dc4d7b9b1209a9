package es.norvomex.banshee.labyrinth2;

/**
 * The result of a completed stage.
 */
public class StageResult {

    /** Level id. */
    private final int levelId;

    /** Remaining time, in seconds. */
    private final float timeLeft;

    /** Game mode. */
    private final int mode;

    /** Difficulty. */
    private final int difficulty;

    /**
     * @param pLevelId
     *            level id
     * @param pTimeLeft
     *            remaining time, in seconds
     * @param pMode
     *            game mode
     * @param pDifficulty
     *            difficulty
     */
    public StageResult(final int pLevelId, final float pTimeLeft, final int pMode,
            final int pDifficulty) {
        levelId = pLevelId;
        timeLeft = pTimeLeft;
        mode = pMode;
        difficulty = pDifficulty;
    }

    /**
     * @return the levelId
     */
    public int getLevelId() {
        return levelId;
    }

    /**
     * @return the remaining time, in seconds
     */
    public float getTimeLeft() {
        return timeLeft;
    }

    /**
     * @return the mode
     */
    public int getMode() {
        return mode;
    }

    /**
     * @return the difficulty
     */
    public int getDifficulty() {
        return difficulty;
    }

}
