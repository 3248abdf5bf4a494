/*
 * Draws the scan-gate room behind the game and runs each wave through GameState, a singleton that
 * every method here reads and writes. resetScene moves to the next stage and starts the wave
 * title. The title's callback places aliens and humans in a shuffled list, and revealNext releases
 * them one at a time, each reveal passing through onScan, ShowShadow, ShutterOpen and
 * ShutterClose. Entries get this layer as their listener: onArrive shows the start logo once all
 * have arrived, and onTap scores, ends the wave or ends the game. Callbacks are named by strings
 * equal to the sel… method names, so renaming a method means updating its string.
 */
package jp.zalleno.android.scanalien.background;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.zalleno.android.scanalien.listener.EntryListener;
import jp.zalleno.android.scanalien.listener.GameOverListener;
import jp.zalleno.android.scanalien.game.GameSpeed;
import jp.zalleno.android.scanalien.game.GameState;
import jp.zalleno.android.scanalien.game.GameUtil;
import jp.zalleno.android.scanalien.game.HumanSprite;
import jp.zalleno.android.scanalien.game.ScreenLayout;
import jp.zalleno.android.scanalien.game.SoundManager;
import jp.zalleno.android.scanalien.game.SpriteFactory;
import jp.zalleno.android.scanalien.game.TextureSprite;
import jp.zalleno.android.scanalien.game.Watchman;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCSpeed;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCProgressFromTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.m;

public final class BackgroundLayer extends org.cocos2d.layers.a implements EntryListener {
   /**
    * Shows the score text and lives; onTap updates it after each correct or wrong tap.
    */
   private HudLayer scoreLayer;
   /**
    * Receives each entry as revealNext reveals it and each watchman onTap creates.
    */
   private TextureSprite container;
   /**
    * Null until the first wave title finishes, then replaced each wave. List order is reveal
    * order, indexed by the reveal count.
    */
   private ArrayList<HumanSprite> placed;
   /**
    * Set through setListener; on the bonus path onTap casts it to GameLayer, so there it must be a
    * GameLayer, and it must not be null once a wave can end.
    */
   private GameOverListener listener;
   /**
    * Animated from 100 to 0 percent by ShowShadow and back from 0 to 100 by ShutterOpen; onScan
    * hands it the chosen scan image.
    */
   private CCProgressTimer shutter;
   private CCSprite alien1;
   /**
    * Used only on the bonus path of onTap and in selBackgroundLayerFinishedCutIn.
    */
   private CCSprite cutin;
   private CCSprite alien2;
   private CCSprite alien3;
   private CCSprite startLogo;
   /**
    * Shows the stage text; resetScene refreshes it after incrementStage, so it names the wave
    * about to start.
    */
   private org.cocos2d.nodes.g waveNumber;
   /**
    * Groups the wave title and the number so that a single action in resetScene carries both.
    */
   private org.cocos2d.layers.a waveLayer;
   /**
    * Image given to the shutter when the scanned entry is not an alien; alien1 to alien3 are the
    * alternatives.
    */
   private CCSprite human;

   @Override
   protected void a() {
      org.cocos2d.b.d.a().a(this, 0, false);
   }

   public void setListener(GameOverListener listener) {
      this.listener = listener;
   }

   /**
    * Builds the fixed scenery first, then the humans container, gate, shutter, wave title, start
    * logo and HUD; each scenery coordinate is a design value times the width or large scale, e.g.
    * 208 × a width scale of 1.125 gives 234.
    */
   public BackgroundLayer() {
      org.cocos2d.f.g winSize = org.cocos2d.nodes.c.g().h();
      CCSprite floor = SpriteFactory.createSprite("floor.png");
      floor.d(0.5F * winSize.a, 0.5F * winSize.b);
      this.a(floor);
      // The four chair01 copies come in pairs at x = 0 and x = window width, at design heights 632
      // and 456.
      CCSprite sprite = CCSprite.b("chair01.png");
      sprite.setScale(GameUtil.getWidthScale());
      sprite.d(0.0F, 632.0F * GameUtil.getLargeScale());
      this.a(sprite);
      sprite = CCSprite.b("chair01.png");
      sprite.setScale(GameUtil.getWidthScale());
      sprite.d(0.0F, 456.0F * GameUtil.getLargeScale());
      this.a(sprite);
      sprite = CCSprite.b("chair01.png");
      sprite.setScale(GameUtil.getWidthScale());
      sprite.d(winSize.a, 632.0F * GameUtil.getLargeScale());
      this.a(sprite);
      sprite = CCSprite.b("chair01.png");
      sprite.setScale(GameUtil.getWidthScale());
      sprite.d(winSize.a, 456.0F * GameUtil.getLargeScale());
      this.a(sprite);
      sprite = CCSprite.b("chair02.png");
      sprite.setScale(GameUtil.getWidthScale());
      sprite.d(GameUtil.getWidthScale() * 208.0F, GameUtil.getLargeScale() * 104.0F);
      this.a(sprite);
      sprite = CCSprite.b("chair02.png");
      sprite.setScale(GameUtil.getWidthScale());
      sprite.d(GameUtil.getWidthScale() * 456.0F, GameUtil.getLargeScale() * 272.0F);
      this.a(sprite);
      sprite = CCSprite.b("potted_plant01.png");
      sprite.setScale(GameUtil.getWidthScale());
      sprite.d(GameUtil.getWidthScale() * 72.0F, GameUtil.getLargeScale() * 248.0F);
      this.a(sprite);
      sprite = CCSprite.b("potted_plant01.png");
      sprite.setScale(GameUtil.getWidthScale());
      sprite.d(GameUtil.getWidthScale() * 608.0F, GameUtil.getLargeScale() * 72.0F);
      this.a(sprite);
      m.a().b("humans.plist");
      this.container = TextureSprite.create("humans.png");
      this.a(this.container);
      sprite = CCSprite.b("gate.png");
      sprite.setScale(GameUtil.getWidthScale());
      org.cocos2d.f.g screenSize = org.cocos2d.nodes.c.g().h();
      // The gate height is a fixed, unscaled 260, so its y is the screen top less 130; on a
      // 1280-high screen that is 1150.
      org.cocos2d.f.g gateSize = org.cocos2d.f.g.a(640.0F, 260.0F);
      org.cocos2d.f.e gatePosition = org.cocos2d.f.e.a(screenSize.a * 0.5F, screenSize.b - gateSize.b * 0.5F);
      sprite.d(gatePosition.a, gatePosition.b);
      this.a(sprite, LayerIndex.BACKGROUND_CHECKER_SPRITE_INDEX.getIndex(), 0);
      this.shutter = CCProgressTimer.a("scan_shutter.png");
      this.shutter.a(4);
      // Starts at 100 percent, the start value of ShowShadow's 100 → 0 animation, so the first
      // reveal does not jump.
      this.shutter.setPercentage(100.0F);
      this.shutter.c(0.5F, 0.0F);
      this.shutter.d(sprite.b().a * 0.5F, 0.0F);
      sprite.a(this.shutter);
      this.cutin = SpriteFactory.createSprite("cutin.png");
      this.human = CCSprite.b("scan_human.png");
      this.human.c(0.5F, 0.0F);
      // The human and the three alien images get the same arguments, half the shutter width and 0,
      // so whichever one onScan picks lines up the same way.
      this.human.d(this.shutter.b().a * 0.5F, 0.0F);
      this.alien1 = CCSprite.b("scan_alien01.png");
      this.alien2 = CCSprite.b("scan_alien02.png");
      this.alien3 = CCSprite.b("scan_alien03.png");
      this.alien1.c(0.5F, 0.0F);
      this.alien2.c(0.5F, 0.0F);
      this.alien3.c(0.5F, 0.0F);
      this.alien1.d(this.shutter.b().a * 0.5F, 0.0F);
      this.alien2.d(this.shutter.b().a * 0.5F, 0.0F);
      this.alien3.d(this.shutter.b().a * 0.5F, 0.0F);
      CCSprite waveTitle = SpriteFactory.createSprite("wave.png");
      waveTitle.c(0.5F, 0.0F);
      waveTitle.d(winSize.a * 0.5F, winSize.b * 0.5F + GameUtil.getLargeScale() * 4.0F);
      // Built from the current stage text; resetScene replaces the text each wave.
      this.waveNumber = org.cocos2d.nodes.g.a(GameState.getInstance().getStageText(), "wave_number.png", 60, 60, '.');
      this.waveNumber.setScale(GameUtil.getLargeScale());
      this.waveNumber.c(0.5F, 1.0F);
      this.waveNumber.d(winSize.a * 0.5F, winSize.b * 0.5F - GameUtil.getLargeScale() * 4.0F);
      this.waveLayer = org.cocos2d.layers.a.i();
      this.waveLayer.a(waveTitle);
      this.waveLayer.a(this.waveNumber);
      this.waveLayer.d(true);
      this.waveLayer.c(0.0F, 0.0F);
      // resetScene passes the same −window width before it starts its title action, so every
      // wave's title starts from this point.
      this.waveLayer.d(-winSize.a, 0.0F);
      this.a(this.waveLayer);
      this.startLogo = SpriteFactory.createSprite("start_logo.png");
      this.startLogo.c(0.5F, 0.5F);
      this.startLogo.d(winSize.a * 0.5F, winSize.b * 0.5F);
      // Added with slot value 2, one more than the gate's 1.
      this.scoreLayer = new HudLayer();
      this.a(this.scoreLayer, LayerIndex.BACKGROUND_SCORE_LAYER_INDEX.getIndex());
      this.a_(true);
   }

   /**
    * Stores the new speed, then, between the two action-manager calls on this layer, passes each
    * tagged speed action in the layer's tree to applySpeed, so actions already running are handled
    * as well as ones created later.
    */
   public void changeGameSpeed(GameSpeed speed) {
      GameState state = GameState.getInstance();
      state.setGameSpeed(speed);
      CCActionManager manager = CCActionManager.a();
      manager.d(this);
      this.applySpeedToActions(this);
      manager.c(this);
   }

   // Walks all descendants and hands each one's speed action (tag 888) to the game state.
   private void applySpeedToActions(CCNode node) {
      CCActionManager manager = CCActionManager.a();
      GameState state = GameState.getInstance();
      List children = node.E();
      if(children != null) {
         Iterator iterator = children.iterator();

         while(iterator.hasNext()) {
            CCNode child = (CCNode)iterator.next();
            // Recurses before checking the child's own action, so the whole subtree is visited
            // depth first; any action found under tag 888 must be a CCSpeed, or the cast throws.
            this.applySpeedToActions(child);
            CCAction action = manager.b(888, child);
            if(action != null) {
               state.applySpeed((CCSpeed)action);
            }
         }
      }

   }

   @Override
   public boolean a(MotionEvent event) {
      GameState state = GameState.getInstance();
      if(state.isStartLogoShown()) {
         state.clearWaiting();
         state.setBonusReady(false);
      }

      return true;
   }

   /**
    * Starts the next wave: the stage is incremented before the number text is set, so the title
    * shows the new stage, and every per-wave counter is zeroed. Taps stay off until the start
    * logo's callback turns them on again.
    */
   public void resetScene() {
      GameState state = GameState.getInstance();
      state.incrementStage();
      this.waveNumber.a(state.getStageText());
      state.resetRevealCount();
      state.resetArrivedCount();
      state.resetFoundCount();
      state.resetAlienCount();
      state.resetHumanCount();
      state.resetChain();
      state.setTakingTaps(false);
      state.setStartLogoShown(false);
      org.cocos2d.f.g winSize = org.cocos2d.nodes.c.g().h();
      this.waveLayer.d(-winSize.a, 0.0F);
      // The title action gets the offset (2 × window width, 0) at fast speed and then calls
      // selBackgroundLayerFinishedShowWaveTitle; with a 720-wide window that is 1440 from the −720
      // start.
      CCIntervalAction sequence = CCSequence.a(org.cocos2d.actions.interval.c.a(GameState.getFastSpeed(), org.cocos2d.f.e.a(winSize.a * 2.0F, 0.0F)), org.cocos2d.actions.instant.b.b(this, "selBackgroundLayerFinishedShowWaveTitle"));
      CCSpeed speed = state.createSpeedAction(sequence);
      this.waveLayer.a(speed);
   }

   /**
    * Counts arrivals; only the arrival that makes the count equal to the placed totals shows the
    * start logo, e.g. 3 aliens and 5 humans trigger it on the 8th. After a 0.8 s delay,
    * selBackgroundLayerFinishedStartCallAnimation runs.
    */
   @Override
   public void onArrive() {
      GameState state = GameState.getInstance();
      state.incrementArrivedCount();
      if(state.getArrivedCount() == state.getHumanCount() + state.getAlienCount()) {
         GameState current = GameState.getInstance();
         current.setStartLogoShown(true);
         this.a(this.startLogo);
         CCIntervalAction sequence = CCSequence.a(CCDelayTime.a(0.8F), org.cocos2d.actions.instant.b.b(this, "selBackgroundLayerFinishedStartCallAnimation"));
         CCSpeed speed = current.createSpeedAction(sequence);
         this.startLogo.a(speed);
      }

   }

   /**
    * Waiting is always cleared. isTakingTaps is set true when taps are enabled, so only then are the
    * HumanSprite children made non-interactive; the container also holds watchmen.
    */
   public void disableEntries() {
      GameState state = GameState.getInstance();
      state.clearWaiting();
      if(state.isTakingTaps()) {
         List children = this.container.E();
         Iterator iterator = children.iterator();

         while(iterator.hasNext()) {
            CCNode child = (CCNode)iterator.next();
            if(child instanceof HumanSprite) {
               ((HumanSprite)child).setInteractive(false);
            }
         }
      }

   }

   /**
    * Mirrors disableEntries but leaves waiting untouched; while taps are off it does nothing, so
    * it cannot make entries tappable before the start logo has finished.
    */
   public void enableEntries() {
      GameState state = GameState.getInstance();
      if(state.isTakingTaps()) {
         List children = this.container.E();
         Iterator iterator = children.iterator();

         while(iterator.hasNext()) {
            CCNode child = (CCNode)iterator.next();
            if(child instanceof HumanSprite) {
               ((HumanSprite)child).setInteractive(true);
            }
         }
      }

   }

   /**
    * For a human, puts the human image into the shutter; for an alien, puts in one of three alien
    * images chosen by a randomRange result of 0, 1 or 2. After the state's scan delay, running on
    * the chosen image, it calls selBackgroundLayerFinishedShowShadow.
    */
   @Override
   public void onScan(boolean alien) {
      CCSprite scanned = null;
      if(!alien) {
         scanned = this.human;
      } else {
         switch(GameUtil.randomRange(0, 3)) {
         case 0:
            scanned = this.alien1;
            break;
         case 1:
            scanned = this.alien2;
            break;
         case 2:
            scanned = this.alien3;
         }
      }

      SoundManager.playKyunSound();
      this.shutter.a(scanned);
      GameState state = GameState.getInstance();
      CCIntervalAction sequence = CCSequence.a(CCDelayTime.a(state.getScanDelay()), org.cocos2d.actions.instant.b.b(this, "selBackgroundLayerFinishedShowShadow"));
      CCSpeed speed = state.createSpeedAction(sequence);
      scanned.a(speed);
   }

   /**
    * Correct taps score, update bonus readiness and may end the wave when the found count equals
    * the alien count; wrong taps cancel the bonus and, on the second, end the game.
    */
   @Override
   public void onTap(boolean correct) {
      GameState state = GameState.getInstance();
      if(correct) {
         boolean withinTime = state.isWithinTime();
         SoundManager.playSuccessSound();
         state.computeHumanCount();
         state.incrementScore();
         state.incrementFoundCount();
         this.scoreLayer.setNumberText(state.getScoreText());
         // The bonus survives only if waiting is still set, the bonus was already ready and this
         // tap was within time, e.g. waiting and ready but late gives false; every other case
         // clears it.
         if(state.isWaiting() && state.isBonusReady()) {
            state.setBonusReady(withinTime);
         } else {
            state.setBonusReady(false);
         }

         // All aliens found: every entry stops taking taps, each alien gets a watchman that
         // captures it, and the rest walk out at the bottom.
         if(state.getFoundCount() == state.getAlienCount()) {
            Iterator iterator = this.placed.iterator();

            while(iterator.hasNext()) {
               HumanSprite entry = (HumanSprite)iterator.next();
               entry.setInteractive(false);
               if(entry.isCorrect()) {
                  float y = entry.w().b;
                  org.cocos2d.f.g winSize = org.cocos2d.nodes.c.g().h();
                  // Every watchman uses watchman_1.png and starts one of its widths past the right
                  // edge, at the entry's height, before capture begins.
                  Watchman watchman = Watchman.create(String.format("watchman_%d.png", 1));
                  watchman.d(winSize.a + watchman.b().a, y);
                  this.container.a(watchman);
                  watchman.capture(entry);
               } else {
                  entry.moveOutBottom();
               }
            }

            // Without a bonus the next wave starts at once; with one, the cut-in runs first and
            // selBackgroundLayerFinishedCutIn calls resetScene afterwards.
            if(!state.isBonusReady()) {
               this.resetScene();
            } else {
               org.cocos2d.f.g winSize = org.cocos2d.nodes.c.g().h();
               // The cut-in starts at 1.5 × height, comes to the centre over slow speed, holds for
               // normal speed, leaves to −0.5 × height and then calls the CutIn callback; it is
               // handed to the GameLayer with GAME_CUTIN_SPRITE_INDEX.
               this.cutin.d(winSize.a * 0.5F, winSize.b * 1.5F);
               ((GameLayer)this.listener).a(this.cutin, GameLayerIndex.GAME_CUTIN_SPRITE_INDEX.getValue());
               CCIntervalAction sequence = CCSequence.a(CCMoveTo.b(GameState.getSlowSpeed(), org.cocos2d.f.e.a(winSize.a * 0.5F, winSize.b * 0.5F)), CCDelayTime.a(GameState.getNormalSpeed()), CCMoveTo.b(GameState.getSlowSpeed(), org.cocos2d.f.e.a(winSize.a * 0.5F, -(winSize.b * 0.5F))), org.cocos2d.actions.instant.b.b(this, "selBackgroundLayerFinishedCutIn"));
               CCSpeed speed = state.createSpeedAction(sequence);
               this.cutin.a(speed);
               SoundManager.playEcoSound();
            }
         }
      } else {
         SoundManager.playMissSound();
         state.setBonusReady(false);
         state.incrementWrongTapCount();
         // A wrong-tap count below 2 calls loseLife with that count. Exactly 2 also stops every
         // entry, resets speed to X1 and reports game over. Above 2, nothing happens beyond the
         // sound and the counter.
         if(state.getWrongTapCount() < 2) {
            this.scoreLayer.loseLife(state.getWrongTapCount());
         } else if(state.getWrongTapCount() == 2) {
            this.scoreLayer.loseLife(state.getWrongTapCount());
            GameState.getInstance().setTakingTaps(false);
            Iterator iterator = this.placed.iterator();

            while(iterator.hasNext()) {
               HumanSprite entry = (HumanSprite)iterator.next();
               entry.setInteractive(false);
            }

            GameState.getInstance().setGameSpeed(GameSpeed.GAME_SPEED_BUTTON_X1_TAG);
            this.listener.onGameOver();
         }
      }

   }

   /**
    * After the cut-in ends, starts the next wave just as the non-bonus branch of onTap does
    * directly.
    */
   public void selBackgroundLayerFinishedCutIn(Object sender) {
      this.cutin.H();
      this.resetScene();
   }

   /**
    * Runs when the wave title finishes: a new list replaces the previous wave's, counts are
    * computed and the bonus applied, then aliens are placed before humans, so aliens are checked
    * against fewer placed entries.
    */
   public void selBackgroundLayerFinishedShowWaveTitle(Object sender) {
      GameState state = GameState.getInstance();
      this.placed = new ArrayList<>();
      state.computeAlienCount();
      state.computeHumanCount();
      state.applyBonus();
      int alienTotal = state.getAlienCount();
      int humanTotal = state.getHumanCount();

      // Only the first entry of each kind is placed without an attempt limit; a later one at (0, 0) found no free spot.
      int alienCount = 0;
      HumanSprite entry;
      for(int index = 0; index < alienTotal; ++index) {
         if(index == 0) {
            entry = this.createEntry(true, false);
         } else {
            entry = this.createEntry(true, true);
            if(entry.getTargetPosition().a == 0.0F && entry.getTargetPosition().b == 0.0F) {
               // A failed placement ends that kind entirely, e.g. alienTotal 4 with the third
               // failing leaves alienCount 2, yet humans are still tried; the failed entry is
               // never added.
               break;
            }
         }

         ++alienCount;
         this.addEntry(entry);
      }

      int humanCount = 0;
      for(int index = 0; index < humanTotal; ++index) {
         if(index == 0) {
            entry = this.createEntry(false, false);
         } else {
            entry = this.createEntry(false, true);
            if(entry.getTargetPosition().a == 0.0F && entry.getTargetPosition().b == 0.0F) {
               break;
            }
         }

         ++humanCount;
         this.addEntry(entry);
      }

      // Stores the counts actually placed, so the reveal and found-count checks match the list size.
      state.setAlienCount(alienCount);
      state.setHumanCount(humanCount);
      // Starts the reveal chain at the reveal count that resetScene set back to zero.
      this.revealNext();
   }

   /**
    * Returns a new entry with this layer as its listener and a target inside the play area: from a
    * quarter of the button size in from the left and bottom, up to the bottom row less that margin
    * and 10 × large scale. For example, a 160-wide button and a 720-wide window give x starting at
    * 40 across a width of 640.
    */
   private HumanSprite createEntry(boolean alien, boolean limitAttempts) {
      HumanSprite entry = HumanSprite.create();
      entry.setListener(this);
      entry.setCorrect(alien);
      org.cocos2d.f.g winSize = org.cocos2d.nodes.c.g().h();
      org.cocos2d.f.g buttonSize = ScreenLayout.getButtonSize();
      float marginX = buttonSize.a * 0.25F;
      float marginY = buttonSize.b * 0.25F;
      org.cocos2d.f.f area = org.cocos2d.f.f.a(marginX, marginY, winSize.a - marginX * 2.0F, ScreenLayout.getBottomRowY() - marginY - 10.0F * GameUtil.getLargeScale());
      // Each occupied rectangle is shrunk by an eighth of the button size on every side (20 for a
      // 160 button), so neighbours may overlap slightly.
      org.cocos2d.f.g inset = org.cocos2d.f.g.a(ScreenLayout.getButtonSize().a * 0.125F, ScreenLayout.getButtonSize().b * 0.125F);
      int attempts = 0;
      org.cocos2d.f.e position;

      // Retries random positions until none overlaps a placed entry; with a limit, gives up at (0, 0) after 150 tries.
      while(true) {
         ++attempts;
         position = org.cocos2d.f.e.a(area.a.a + GameUtil.randomRange(0, (int)area.b.a + 1), area.a.b + GameUtil.randomRange(0, (int)area.b.b + 1));
         // The first entry of a wave is accepted at its first random position.
         if(this.placed.size() == 0) {
            break;
         }

         boolean overlapping = false;
         Iterator iterator = this.placed.iterator();

         while(iterator.hasNext()) {
            HumanSprite other = (HumanSprite)iterator.next();
            // The rectangle is centred on the other entry's target and spans twice the values from
            // its b(), less the inset on each side.
            org.cocos2d.f.f occupied = org.cocos2d.f.f.a(other.getTargetPosition().a - other.b().a + inset.a, other.getTargetPosition().b - other.b().b + inset.b, other.b().a * 2.0F - inset.a * 2.0F, other.b().b * 2.0F - inset.b * 2.0F);
            if(org.cocos2d.f.f.a(occupied, position)) {
               overlapping = true;
               break;
            }
         }

         if(!overlapping) {
            break;
         }

         // The limit is checked after the overlap test, so the 151st failed try is the first that
         // can give up; the result (0, 0) cannot be a real pick while the margins are positive.
         if(limitAttempts && attempts > 150) {
            position = org.cocos2d.f.e.a(0.0F, 0.0F);
            break;
         }
      }

      entry.setTargetPosition(position);
      return entry;
   }

   // Inserts at a random index so the reveal order is shuffled.
   private void addEntry(HumanSprite entry) {
      int size = this.placed.size();
      // The index must stay between 0 and the list size, as ArrayList.add requires; any value in
      // that range is a legal insert position.
      this.placed.add(GameUtil.randomRange(0, size + 1), entry);
   }

   /**
    * Reveals the entry at the reveal count; the caller must keep the reveal count below placed.size().
    * Aliens are numbered by answer count in reveal order. Entries join the container only here, so
    * they appear one by one.
    */
   private void revealNext() {
      GameState state = GameState.getInstance();
      int index = state.getRevealCount();
      HumanSprite entry = this.placed.get(index);
      if(entry.isCorrect()) {
         entry.c(state.getAnswerCount());
         state.incrementAnswerCount();
      }

      this.container.a(entry);
      // advanceStep runs after the entry joins the container;
      // selBackgroundLayerFinishedShutterOpen calls it again on the same entry.
      entry.advanceStep();
   }

   /**
    * Advances the current entry a second time, then builds the closing animation: percentage 0 →
    * 100 with offset (0, −shutter height), the reverse of ShowShadow's.
    */
   public void selBackgroundLayerFinishedShutterOpen(Object sender) {
      GameState state = GameState.getInstance();
      HumanSprite entry = this.placed.get(state.getRevealCount());
      entry.advanceStep();
      CCIntervalAction action = CCSpawn.a(CCProgressFromTo.a(state.getShutterDuration(), 0.0F, 100.0F), org.cocos2d.actions.interval.c.a(state.getShutterDuration(), org.cocos2d.f.e.a(0.0F, -this.shutter.b().b)));
      // When advanced, the close callback runs at once, so the reveal count moves on and the next
      // entry starts while the shutter is still animating; otherwise it runs after the animation.
      // In both cases the entry was read before the count changed.
      if(state.isAdvanced()) {
         this.selBackgroundLayerFinishedShutterClose(this.shutter);
      } else {
         action = CCSequence.a(action, org.cocos2d.actions.instant.b.b(this, "selBackgroundLayerFinishedShutterClose"));
      }

      CCSpeed speed = state.createSpeedAction(action);
      this.shutter.a(speed);
   }

   public void selBackgroundLayerFinishedShutterClose(Object sender) {
      GameState state = GameState.getInstance();
      // Advances the reveal count and reveals again only while it is below the placed total, e.g.
      // with 8 entries the 8th close stops the chain; sender is unused, so the direct call from
      // ShutterOpen behaves the same.
      state.incrementRevealCount();
      int revealCount = state.getRevealCount();
      int humanCount = state.getHumanCount();
      if(revealCount < state.getAlienCount() + humanCount) {
         this.revealNext();
      }

   }

   public void selBackgroundLayerFinishedShowShadow(Object sender) {
      // Removes the scanned image onScan added, then lifts the shutter (100 → 0) and
      // hands off to ShutterOpen.
      List children = this.shutter.E();
      Iterator iterator = children.iterator();

      while(iterator.hasNext()) {
         CCNode child = (CCNode)iterator.next();
         child.H();
      }

      GameState state = GameState.getInstance();
      // The (0, +height) offset here is cancelled by ShutterOpen's (0, −height), and both use the
      // same shutter duration, so each reveal leaves the shutter where it began.
      CCIntervalAction sequence = CCSequence.a(CCSpawn.a(CCProgressFromTo.a(state.getShutterDuration(), 100.0F, 0.0F), org.cocos2d.actions.interval.c.a(state.getShutterDuration(), org.cocos2d.f.e.a(0.0F, this.shutter.b().b))), org.cocos2d.actions.instant.b.b(this, "selBackgroundLayerFinishedShutterOpen"));
      CCSpeed speed = state.createSpeedAction(sequence);
      this.shutter.a(speed);
   }

   /**
    * Taps turn on and the logo flag clears before the entries become interactive; bonus readiness
    * is recomputed only if no touch during the logo cleared waiting. markStartTime comes last, so
    * timing starts once everything is tappable.
    */
   public void selBackgroundLayerFinishedStartCallAnimation(Object sender) {
      GameState state = GameState.getInstance();
      state.setTakingTaps(true);
      state.setStartLogoShown(false);
      this.startLogo.H();
      if(state.isWaiting()) {
         state.setBonusReady(state.canTriggerBonus());
      }

      Iterator iterator = this.placed.iterator();

      while(iterator.hasNext()) {
         HumanSprite entry = (HumanSprite)iterator.next();
         entry.setInteractive(true);
      }

      state.markStartTime();
   }
}
