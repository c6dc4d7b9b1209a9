package es.norvomex.banshee.labyrinth2;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

/**
 * Calls the activity's failure handler when the modifier finishes.
 */
class StageEndModifierListener implements IEntityModifierListener {

    /** Main activity. */
    final LabyrinthActivity activity;

    /**
     * @param pLabyrinthActivity
     *            the main activity
     */
    StageEndModifierListener(final LabyrinthActivity pLabyrinthActivity) {
        activity = pLabyrinthActivity;
    }

    /**
     * Both framework callbacks forward to the public begin and end methods.
     */
    @Override
    public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
        onModifierEnd(pModifier, pItem);
    }

    @Override
    public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
        onModifierBegin(pModifier, pItem);
    }

    /**
     * On modifier begins.
     * 
     * @param pModifier
     *            the modifier
     * @param pItem
     *            the entity
     */
    public void onModifierBegin(final IModifier<IEntity> pModifier,
                                final IEntity pItem) {
        // Nothing to do at the moment
    }

    /**
     * On modifier ends.
     * 
     * @param pModifier
     *            the modifier
     * @param pItem
     *            the entity
     */
    public void onModifierEnd(final IModifier<IEntity> pModifier, final IEntity pItem) {
        // Every finish of the modifier triggers showFailure. A modifier that is reset and run
        // again calls it again.
        activity.showFailure();
    }

}
