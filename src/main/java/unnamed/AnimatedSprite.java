/*
 * Plays a short animation from the SpriteSet looked up by itemId. update advances frameIndex by
 * one per call and takes the sprite out of its effect list once the sequence has run out or the
 * set is missing. render draws every part of the current animation frame at posX/posY. listType
 * picks which of four GameWorld effect vectors holds the sprite, and removal only looks in that
 * vector, so the sprite must be stored in the vector that matches its listType.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

import multime.MultiME;

public final class AnimatedSprite extends GameObject {
   /**
    * Position in spriteSet.frameSequence; update moves it forward and render reads it.
    */
   private byte frameIndex;
   public short itemId;
   public short offsetX;
   public short offsetY = 0;
   public int anchorId;
   public byte listType;

   static {
      MultiME.classLoaded("bi");
   }

   public AnimatedSprite() {
      this.offsetX = 0;
      this.status = 6;
      this.frameIndex = 0;
   }

   public final void update() {
      SpriteSet spriteSet;
      if ((spriteSet = ItemTable.getSpriteSet(this.itemId)) != null) {
         // Stepping past the last entry (for example to 3 in a three-entry sequence) ends the
         // animation and removes the sprite; a missing sprite set removes it too.
         ++this.frameIndex;
         if (this.frameIndex < spriteSet.frameSequence.length) {
            return;
         }
      }

      this.removeFromList();
   }

   public final void render(Graphics graphics) {
      // Nothing is drawn while transition frames remain on the screen that GameState reports as
      // current.
      if (Game.transitionFrames <= 0 || Game.currentScreen != GameState.current()) {
         SpriteSet spriteSet;
         if ((spriteSet = ItemTable.getSpriteSet(this.itemId)) != null) {
            // List type 0 follows a Level. offsetX and offsetY are added to the level's position
            // each frame, and the sprite is dropped once the level is gone.
            if (this.listType == 0) {
               Level anchor;
               if ((anchor = GameWorld.findObject(this.anchorId)) == null) {
                  this.removeFromList();
                  return;
               }

               this.posX = anchor.posX + this.offsetX;
               this.posY = anchor.posY + this.offsetY;
            }

            int x = this.posX;
            int y = this.posY;
            // frameSequence maps the step to an animation index, and that animation lists its
            // parts by id in data, with per-part offsets in xs and ys.
            AnimationData frameParts = spriteSet.animations[spriteSet.frameSequence[this.frameIndex]];

            for(int part = 0; part < frameParts.xs.length; ++part) {
               byte partId = frameParts.data[part];

               // look up the sprite part with this id
               SpriteFrame spritePart;
               // Linear search by part id where the first match wins, so a duplicate id always
               // resolves to the earliest frame.
               search: {
                  for(int index = 0; index < spriteSet.frames.length; ++index) {
                     if (spriteSet.frames[index].frameIndex == partId) {
                        spritePart = spriteSet.frames[index];
                        break search;
                     }
                  }

                  spritePart = null;
               }

               // Both the source rectangle and the destination are multiplied by Metrics.scale, so
               // the sprite data is stored at unscaled size; a part at xs 4 with scale 2 lands 8
               // pixels right of posX*2.
               graphics.drawRegion(spriteSet.image, spritePart.srcX * Metrics.scale, spritePart.srcY * Metrics.scale, spritePart.width * Metrics.scale, spritePart.height * Metrics.scale, 0, x * Metrics.scale + frameParts.xs[part] * Metrics.scale, y * Metrics.scale + frameParts.ys[part] * Metrics.scale, 0);
            }

         }
      }
   }

   /**
    * A listType outside 0 to 3 matches no case, so the sprite stays in whatever list holds it.
    */
   private void removeFromList() {
      switch(this.listType) {
      case 0:
         GameWorld.anchoredEffects.removeElement(this);
         break;
      case 1:
         GameWorld.groundEffects.removeElement(this);
         break;
      case 2:
         GameWorld.airEffects.removeElement(this);
         break;
      case 3:
         GameWorld.overlayEffects.removeElement(this);
      }

   }

   /**
    * Repeats the registration call of the static block.
    */
   public static void staticClinitSuperClone() {
      MultiME.classLoaded("bi");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
