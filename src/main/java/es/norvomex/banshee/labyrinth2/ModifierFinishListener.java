/*
 * Entity modifier listener that tells the activity to show its go text when a modifier on an
 * entity finishes. The two interface callbacks forward to public hook methods, so a subclass can
 * override onModifierStart or onModifierEnd instead. The start hook is empty here, so only the
 * finish event has an effect.
 */
package es.norvomex.banshee.labyrinth2;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

class ModifierFinishListener implements IEntityModifier.IEntityModifierListener {

    final LabyrinthActivity activity;

    ModifierFinishListener(LabyrinthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
        this.onModifierStart(pModifier, pItem);
    }

    @Override
    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
        this.onModifierEnd(pModifier, pItem);
    }

    public void onModifierStart(IModifier<IEntity> pModifier, IEntity pItem) {
    }

    public void onModifierEnd(IModifier<IEntity> pModifier, IEntity pItem) {
        activity.showGoText();
    }
}
