/*
 * Holds the two fixed integers BackgroundLayer passes with its gate sprite (1) and score layer
 * (2).
 */
package jp.zalleno.android.scanalien.background;

enum LayerIndex {
   BACKGROUND_CHECKER_SPRITE_INDEX(1),
   BACKGROUND_SCORE_LAYER_INDEX(2);

   private final int index;

   private LayerIndex(int index) {
      this.index = index;
   }

   final int getIndex() {
      return this.index;
   }
}
