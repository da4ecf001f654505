/*
 * Menu command whose label is drawn as a sprite, fetched through SpriteLoader by the ImageSource's
 * spriteId, instead of as text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

final class SpriteButton extends MenuCommand {

  private final ImageSource source;

  static {
    MultiME.classLoaded("vl");
  }

  SpriteButton(Effects screen, String label, int position, int size, ImageSource source) {
    super(label, 7, size);
    this.source = source;
  }

  public final void drawLabel(Graphics graphics, int x, int y) {
    // The sprite id is read on every draw, so a new spriteId on the source shows at the next
    // repaint.
    SpriteLoader.get(this.source.spriteId).draw(graphics, 7, x, y, 3);
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("vl");
  }

  public static void staticSuperCleaningRoutine() {}
}
