package es.norvomex.banshee.labyrinth2.util;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import es.norvomex.banshee.labyrinth2.StageResult;

/**
 * The player's progress (every stage record and the best stars) as bytes for the cloud save.
 * The bytes are the stars (an int), then the remaining time (a float) of each level 1 to 24
 * on easy and on normal difficulty, in the game's only mode, 0.
 */
public class StatsTracker {

    /** Number of levels. */
    private static final int LEVELS = 24;

    /** Number of difficulties: easy (0) and normal (1). */
    private static final int DIFFICULTIES = 2;

    /** The only mode the game plays. */
    private static final int MODE = 0;

    /** Best remaining time of each [level - 1][difficulty], 0 when never completed. */
    private final float[][] times = new float[LEVELS][DIFFICULTIES];

    /** Best stars, -1 when none. */
    private int stars = -1;

    public StatsTracker() {
    }

    /**
     * @param pBytes
     *            what {@link #toBytes()} wrote
     */
    public StatsTracker(final byte[] pBytes) {
        final DataInputStream in = new DataInputStream(new ByteArrayInputStream(pBytes));
        try {
            stars = in.readInt();
            for (int level = 0; level < LEVELS; level++) {
                for (int difficulty = 0; difficulty < DIFFICULTIES; difficulty++) {
                    times[level][difficulty] = in.readFloat();
                }
            }
        } catch (final IOException e) {
            throw new IllegalArgumentException("Malformed progress", e);
        }
    }

    /**
     * Reads the device's progress.
     */
    public void load(final Context pContext) {
        stars = GameUtils.getIntPreference(pContext, "stars");
        for (int level = 0; level < LEVELS; level++) {
            for (int difficulty = 0; difficulty < DIFFICULTIES; difficulty++) {
                times[level][difficulty] = GameUtils.getStageTime(pContext, level + 1, MODE,
                        difficulty);
            }
        }
    }

    public byte[] toBytes() {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(stars);
            for (int level = 0; level < LEVELS; level++) {
                for (int difficulty = 0; difficulty < DIFFICULTIES; difficulty++) {
                    out.writeFloat(times[level][difficulty]);
                }
            }
        } catch (final IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /**
     * Keeps the better of each record and the higher stars, and writes them to the device.
     *
     * @return the merged progress
     */
    public StatsTracker merge(final StatsTracker pOther, final Context pContext) {
        final StatsTracker result = new StatsTracker();
        result.stars = Math.max(stars, pOther.stars);
        if (result.stars > GameUtils.getIntPreference(pContext, "stars")) {
            GameUtils.savePreference(pContext, "stars", result.stars);
        }
        for (int level = 0; level < LEVELS; level++) {
            for (int difficulty = 0; difficulty < DIFFICULTIES; difficulty++) {
                result.times[level][difficulty] =
                        Math.max(times[level][difficulty], pOther.times[level][difficulty]);
                GameUtils.saveStageResult(pContext, new StageResult(level + 1,
                        result.times[level][difficulty], MODE, difficulty));
            }
        }
        return result;
    }

}
