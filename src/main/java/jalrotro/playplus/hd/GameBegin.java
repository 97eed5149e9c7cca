/*
 * Builds and runs the title menu: initialize loads the background, logo, frame and label bitmaps
 * and lays out eight GameButton hit areas, paint draws each button's frame and label itself, and
 * onTouchEvent maps a press inside a button to its menu action. The byte constants serve both as
 * button types and as indices into menuindex and languagebitmap; since menuindex lists them in
 * order, menuindex[i] equals i. initialize must run before paint or onTouchEvent, since both walk
 * gb and the bitmaps it loads. The static b_first flag outlives each GameBegin instance, so the
 * welcome calls happen on the first paint only.
 */
package jalrotro.playplus.hd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.playplus.ExternalMethods;

public class GameBegin extends Module {
	Bitmap[] menuBitmap, languagebitmap;
	Bitmap aboutBitmap;
	Bitmap exitBitmap;
	Bitmap askBitmap;
	Bitmap continueBitmap;
	Bitmap bgBitmap, menulogo;
	
	
	
	GameButton gb[];
	

	static boolean b_first = true;
	final byte New = 0;
	final byte Continue = 1;
	final byte Survival = 2;
	final byte Option = 3;
	final byte Hiscore = 4;
	final byte Help = 5;
	final byte About = 6;
	final byte Exit = 7;

	/**
	 * Entry i is the type of gb[i]; the i<=4 label test in paint relies on the first five entries
	 * being New through Hiscore.
	 */
	int menuindex[] = {
			New,Continue,Survival,Option,Hiscore,Help,About,Exit
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		return false;
	}

	private void initsound(){
		GameMedia.playMusic(
				GameResource.Music_GameBegin + ".mp3", true, false);
	}
	
	
	@Override
	public void onTouchEvent(MotionEvent event) {

		int x = (int) event.getX();
		int y = (int) event.getY();
		// Only a press is acted on; touchPressAdvertising sees every press first, then the first
		// button containing the point whose type has an action ends the handler with return.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			ExternalMethods.touchPressAdvertising(x, y, event);
			for (int i = 0; i < gb.length; i++) {
				if (gb[i].getTouch(x, y)) {

					if (gb[i].B_type == New) {
						GameData.initGame();
						// (i_maxlevel + 1) / 5 is above zero once i_maxlevel is at least 4: with 3
						// it is 4/5 = 0 and the intro GameCG(0) plays, with 4 it is 5/5 = 1 and
						// SelectLevel opens.
						if ((GameData.i_maxlevel + 1) / 5 > 0)
							GameManager.forbidModule(new SelectLevel());
						else {
							GameManager.ResetToRunModule(new GameCG((byte)0));
						}
						return;
					}
					// Continue acts only when GameData.b_continue is set; otherwise a press on it
					// falls through and the loop keeps looking.
					if (GameData.b_continue) {
						if (gb[i].B_type == Continue) {
							GameData.loadGame();
							GameManager.ResetToRunModule(new GameModule(false,false));
							return;
						}
					}
					if (gb[i].B_type == Survival) {
						// Survival starts from initGame plus the loaded data, then overrides gold
						// and HP with the fixed 20000 and 100 before entering GameModule with both
						// flags true.
						GameData.initGame();
						GameData.loadGame();
						GameData.initSurvivalWeapon();
						GameData.i_gold = 20000;
						GameData.i_actorhp = 100;
						GameManager.ResetToRunModule(new GameModule(true,true));
						return;
					}
					if (gb[i].B_type == Option) {
						GameManager.ChangeModule(new GameOption());
						return;
					}
					if (gb[i].B_type == Help) {
						
						GameManager.forbidModule(new GameHelp(8));
						return;
					}
					if (gb[i].B_type == Hiscore) {
						
						ExternalMethods.gotoPlayPlus();
						return;
					}
					if (gb[i].B_type == About) {
						
						GameManager.forbidModule(new GameHelp(9));
						return;
					}
					if (gb[i].B_type == Exit) {
						GameManager.ChangeModule(new GameExit(0));
						return;
					}
					
				}

			}
		}

	}

	@Override
	public void paint(Canvas canvas) {
		Library.DrawBitmap(canvas, bgBitmap, GameConfig.GameScreen_Width / 2, GameConfig.GameScreen_Height / 2, 4, null);
		Library.DrawBitmap(canvas, menulogo, GameConfig.GameScreen_Width , 3.0F, 2, null);
		for(int i=0;i<gb.length;i++){  
			// Frame per button: menuBitmap[0] for New, Continue, Survival and Option,
			// menuBitmap[1] for Hiscore, and dedicated icons for Help, About and Exit.
			Bitmap _tempbit = menuBitmap[0];
			
			if(menuindex[i]==Hiscore){
				_tempbit = menuBitmap[1];
				
		    }
			else if(menuindex[i]==About){
				_tempbit = aboutBitmap;
				
		    }
			else if(menuindex[i]==Exit){
				_tempbit = exitBitmap;
			
		    }else if(menuindex[i]==Help){
		    	_tempbit = askBitmap;
				
		    }
			
		Library.DrawBitmap(canvas, _tempbit, gb[i].i_x, gb[i].i_y, 4, null); 
		// Labels come from languagebitmap only for indices up to 4; Continue shows continueBitmap
		// unless a saved game exists, in which case it gets its normal label.
		if(menuindex[i]!=Continue){
			if(i<=4){
			Library.DrawBitmap(canvas, languagebitmap[menuindex[i]], gb[i].i_x, gb[i].i_y, 4, null);
			}
		}else{
			Bitmap tempbitBitmap = continueBitmap;
			if(menuindex[i]==Continue&&GameData.b_continue){
				tempbitBitmap = languagebitmap[menuindex[i]];
			}
			Library.DrawBitmap(canvas, tempbitBitmap, gb[i].i_x, gb[i].i_y, 4, null);
		}
		// Sits inside the loop, but the flag is cleared on the first pass, so the two welcome
		// calls run once.
		if(b_first){
			ExternalMethods.insetWelcome();
			ExternalMethods.openWelcome();
			b_first = false;
		}	
		}
	}

	@Override
	public void run() {
		
		GameMedia.resumeMusic();
	
	}
	

	@Override
	public void Release() {
		GameImage.delImage(bgBitmap);
		GameImage.delImageArray(menuBitmap);
		GameImage.delImage(aboutBitmap);
	}

	@Override
	public boolean initialize() {
		bgBitmap = GameImage.getFromAssets("gamebegin/bg");
		// Stretched to the full GameScreen size so paint can centre it at half width and height.
		bgBitmap = GameImage.zoomImage(bgBitmap,GameConfig.GameScreen_Width,GameConfig.GameScreen_Height);
		menuBitmap = GameImage.getNolimitAutoSizeImage("gamebegin/frame");
		languagebitmap = GameImage
				.getNolimitAutoSizeImage(GameResource.gamebeginlanguage);
		// Replaces the Hiscore label slot, so paint shows the playpluscenter image on the Hiscore
		// button.
		languagebitmap[Hiscore] = GameImage.getImage(GameResource.playpluscenter);
		continueBitmap = GameImage
				.getFromAssets(GameResource.continuedark);
		menulogo = GameImage.getImage(GameResource.gamebeginlogo);
		aboutBitmap=GameImage.getImage("gamebegin/about");
		askBitmap=GameImage.getImage("gamebegin/ask");
		exitBitmap=GameImage.getImage("gamebegin/exit");
		gb = new GameButton[menuindex.length];
		
		// gas is the gap between stacked buttons, scaled by f_zoomy; w and h from menuBitmap[0]
		// size the first four buttons, and h also places Hiscore.
		float gas = 5*GameConfig.f_zoomy;
		int w = menuBitmap[0].getWidth();
		int h = menuBitmap[0].getHeight();

		// The first four types are stacked centred (anchor 4) at x = w/2 + 5*f_zoomy, a margin
		// from the left edge, with y stepping by h+gas from H/2 - 2*(h+gas) + h/2; for H 480, h
		// 60, gas 5 the centres are 140, 205, 270 and 335.
		for (int i = 0; i < gb.length-4; i++) {
			gb[i] = new GameButton((byte)menuindex[i],
					w / 2 + 5*GameConfig.f_zoomy, h / 2 + GameConfig.GameScreen_Height
							/ 2 - 2*(h+gas) +i*(h+gas),
							w, h, menuBitmap[0], 4);
		}
		w = menuBitmap[1].getWidth();
		// Hiscore sits in the bottom-right corner, its centre w/2 + 5*f_zoomy from the right edge
		// and (h+gas)/2 + 4*f_zoomy above the bottom.
		gb[4] = new GameButton(Hiscore,
				GameConfig.GameScreen_Width - w/2-5*GameConfig.f_zoomy, GameConfig.GameScreen_Height
						- (h+gas)/2.0f-4*GameConfig.f_zoomy, w, h, menuBitmap[1],
				4);
		
		// Help, About and Exit form a bottom row whose centres are 5 + aboutH/2 above the bottom:
		// About at W/2, Help and Exit one about-width plus 5 to either side; Help's hit box uses
		// the about size, Exit's its own.
		gb[5] = new GameButton(Help,
				GameConfig.GameScreen_Width / 2 - 5-aboutBitmap.getWidth(),
				GameConfig.GameScreen_Height -5
						- aboutBitmap.getHeight() / 2, aboutBitmap.getWidth(), aboutBitmap
						.getHeight(), menuBitmap[1], 4);
		gb[6] = new GameButton(About,
				GameConfig.GameScreen_Width / 2,
				GameConfig.GameScreen_Height -5
						- aboutBitmap.getHeight() / 2, aboutBitmap.getWidth(), aboutBitmap
						.getHeight(), menuBitmap[1], 4);
		gb[7] = new GameButton(Exit,
				GameConfig.GameScreen_Width / 2 +5 + aboutBitmap.getWidth(),
				GameConfig.GameScreen_Height -5
						- aboutBitmap.getHeight() / 2, exitBitmap.getWidth(), exitBitmap
						.getHeight(), menuBitmap[1], 4);
		initsound();
		ExternalMethods.initAdvertising();
		
		System.out.println("b_continue="+GameData.b_continue);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		return false;
	}

}
