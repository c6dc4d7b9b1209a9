/*
 * Runnable that removes each drawn line and its paired sprite from the scene, destroys the line
 * bodies, then shifts every wall cell by one column and one row and redraws it. Entries of
 * verticalWallCells are drawn with the third createWall argument true, and those of
 * horizontalWallCells with false. It finishes by restarting wallsTimer, after all walls are in
 * place.
 */
package es.norvomex.banshee.labyrinth2;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.Sprite;

class ResetPathsRunnable implements Runnable {

    final LabyrinthActivity activity;

    ResetPathsRunnable(LabyrinthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Remove existing paths and their bodies
        Line auxLine;
        Sprite auxSprite;
        // lineList and lineSpriteList are read at the same index, so they must hold the same
        // number of entries. Both lists are cleared only after the loop, which keeps the indices
        // stable while iterating, and each entity is detached from the scene before it is
        // disposed.
        for (int i = 0; i < activity.lineList.size(); i++) {
            auxLine = activity.lineList.get(i);
            auxSprite = activity.lineSpriteList.get(i);

            // Line
            activity.scene.detachChild(auxLine);
            auxLine.dispose();

            // Sprite
            activity.scene.detachChild(auxSprite);
            auxSprite.dispose();
        }
        activity.lineList.clear();
        activity.lineSpriteList.clear();
        activity.destroyLineBodies();
        // Move every vertical and horizontal wall one cell further, wrapping around the map, and repaint it
        for (int i = 0; i < activity.verticalWallCells.length; i++) {
            int x = activity.verticalWallCells[i][0];
            int y = activity.verticalWallCells[i][1];
            // x wraps from 15 to 0 and y from 9 to 0, so for coordinates within 0..15 and 0..9 a
            // cell at (15, 9) becomes (0, 0) and one at (3, 4) becomes (4, 5).
            if (x == 15)
                x = 0;
            else
                x++;
            if (y == 9)
                y = 0;
            else
                y++;
            // The shifted coordinates are written back into the array, so each run moves the walls
            // one step further from where the previous run left them.
            activity.verticalWallCells[i][0] = x;
            activity.verticalWallCells[i][1] = y;
            activity.createWall(activity.verticalWallCells[i][0], activity.verticalWallCells[i][1], true, true);
        }
        for (int i = 0; i < activity.horizontalWallCells.length; i++) {
            int x = activity.horizontalWallCells[i][0];
            int y = activity.horizontalWallCells[i][1];
            if (x == 15)
                x = 0;
            else
                x++;
            if (y == 9)
                y = 0;
            else
                y++;
            activity.horizontalWallCells[i][0] = x;
            activity.horizontalWallCells[i][1] = y;
            activity.createWall(activity.horizontalWallCells[i][0], activity.horizontalWallCells[i][1], false, true);
        }
        activity.wallsTimer.start();
    }
}
