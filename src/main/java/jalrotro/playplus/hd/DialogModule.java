/*
 * Runs one scripted conversation picked by its number: initialize finds the matching row in the
 * English or Chinese table, loads the portraits and text box, and turns the row into alternating
 * portrait codes and lines of text. Each frame, run counts frames and paint draws the current
 * portraits, the bar, the text and a bobbing page button. Touches on that button page through the
 * text and then move to the next pair. Clearing GameModule.b_talk ends the dialog, and the next
 * run call removes the module.
 */
package jalrotro.playplus.hd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.KeyEvent;
import android.view.MotionEvent;

/*
 * 功能：对话模块，处理对话流程，并绘制对话效果；
 * 对话结束后卸载该模块；
 */

public class DialogModule extends Module {
	/**
	 * Holds the chosen row without its leading number, as pairs: an even index has a portrait code
	 * and the odd index after it has the line of text.
	 */
	String[] talkTextString;  //对话信息数组
	Bitmap barBitmap;                //作为对话框的背景图片
	String[][] languageString;      //保存对话内容
	/**
	 * Each row starts with the dialog number that languageindex is matched against, followed by
	 * pairs of a portrait code and a line of text.
	 */
	private final String[][] Ch_languageString = {//中文版
											{"1","80","杰克：怎么了？发生了什么？","81","受伤的士兵：快…快……跑，是海……盗！","80","杰克：可恶，又是这群坏蛋。"},
											{"3","2","士兵：不好了，发现大批敌正往这边涌来，快使用那边的大炮杀出重围!","82","杰克：交给我吧~"},
											{"5","20","士兵：报告，我们快坚持不住了。","23","指挥官：死也要给我顶住，决不能让他们冲破这里！","80","杰克：快走，这里就交给我，快去西侧阻挡海盗。","82","指挥官：那就拜托你了，其他人跟我来。"},
											{"10","30","指挥官：不好，城墙已被攻破，再不赶去，恐怕国王有生命危险。","80","杰克：听着，掩护我，我去救国王。","30","指挥官：一路小心，愿上帝保佑你。"},
											{"16","4","国王：感谢你拯救了我还有人民，英雄。","84","杰克：尊敬的国王陛下，您安然无事就好。","84","国王：事到如今，海盗们的势力已经衰退，但是小镇东侧的震动使有我种不好的预感，能否替我去调查下到底发生了什么？","84","杰克：这是我应该做的，请陛下放心。"},
											{"20","30","指挥官：你来的正好，镇上出现了一只可怕的独眼怪物，高大的体型与巨大的力量，谁都不敢接近这家伙。","80","杰克：怪物？看来事情变得越来越复杂了。"},
											{"21","50","老者：咳……别再浪费力气，没有用的。","80","杰克：你是谁？为什么这么说？","50","老者：不觉得奇怪吗，你所面对的敌人都好像被控制着。咳咳……这一切都是那可怕的力量，谁都不能阻止。","80","杰克：胡言乱语，真是个奇怪的老头？"},
											{"30","50","老者：这……这不是真的，龙族真的复活了？","80","杰克：没事吧，老爷爷。","50","老者：勇敢的孩子，咳咳……你是唯一的希望。","80","杰克：希望？老先生莫非知道世界为什么会变成这个样子？","50","老者：咳……如果想知道真相就去找女巫艾莉萨，她会告诉一切，不过你能坚持到那个时刻吗？"},
											{"40","6","女巫：年轻人，是你在找我吗？","86","杰克：你就是女巫艾莉萨？请你快告诉我，这个世界为什么会变成这个样子？","86","女巫：传说中的死亡之龙已经复活，有关它的传说我也只是从我奶奶口中听说过它可怕的事迹，古书中记载它沉睡在万丈深渊之中，也许前短时间发生的巨大地震使它苏醒了。","86","杰克：那为什么那些海盗，独眼巨人疯狂般的攻击我们？","86","女巫：死亡之龙恐怖的不只是它本身，更恐怖的是操控生物，所到之处留下的都是一片灰烬。","86","杰克：该死，原来幕后黑手是这个家伙，那我要怎么才能够打败它？","86","女巫：这就是为什么我来找你的原因，你体内所环绕着是传说中的圣血，世上只有你才能对付那头魔龙。","86","杰克：圣血？真是难以置信。","86","女巫：这一切都是命中注定，相信自己！"},
											{"50","7","死亡之龙：末日降临，愤怒、死亡化成熊熊火焰，燃烧吧！","80","杰克：恶龙，你休想破坏世界，一切到此为止！","7","死亡之龙：哈哈，我是死亡之龙，没人可以击败我，死亡是你的终点！"},
											{"60","4","欢迎来此挑战极限，带上足够的弹药吧，战斗到最后一刻！杀敌数将是你能力的写照，同时也会在\nPLAY+游戏中心记录下你的排名！"}
											};
	/**
	 * Uses the same row layout as the Chinese table, so the same pair-walking code reads both.
	 */
	private final String[][] En_languageString = {//英文版
										{"1","80","Jack: What? What happen?","81","Wounded Soldier: Come on……Run……Pirates!","80","Jack:Damn!"},
										{"3","2","Oh Shit, there are lots of enemies came to us,Use the artillery bomb them off!","82","Jack:Fire in the hole."},
										{"5","20","Slodier: We cannot hold.","23","Commander: Hold it, we can't let them break.","80","Jack: Go, defend the west, I will stop them here.","82","Commander: Thank you."},
										{"10","30","Commander: Damn, the pirates break the walls. The king is in danger.","80","Jack: Cover me, I'll go to save the king.","30","Commander: Take care, god bless you."},
										{"16","4","King: You saved me and my people, Hero.","84","Jack: My king, it is so good that you are safe.","84","King: Pirates were weaker, but I have a bad premonition in the east of the town, could you help me to figure it out?","84","Jack: That's what I should do."},
										{"20","30","Commander:Great, there comes a cyclop, big and powerful, nobody can reach it.","80","Jack: Cyclops? Seems harsh."},
										{"21","50","Elder: Cough…… Don't waste time anymore, it's useless.","80","Jack: Who are you? Why?","50","Elder: Don't you feel strange? All enemies were looked like being controled. Cough…… It is a stong power. Nobody can stop it.","80","Elder: Bullshit, what a strange elder!"},
										{"30","50","Elder: This…… It's not true. The dragons come back!","80","Jack: Are you OK, elder.","50","Elder: Brave boy, cough…… You are the only hope.","80","Jack: Hope? Do you know why the world changed?","50","Elder: Cough…… If you want to know the truth, go to visit Witch Elizeth. She will tell you all, but can you insist until that time?"},
										{"40","6","Witch: Young man, are you looking for me?","86","Jack: Are you Elizeth? Could you tell me why the world changed like now?","86","Witch: The Death Dragon was relived. His legend I heard from my grandma. The Death Dragon was sleeping in a deep gap, maybe the strong earthquake waked him.","86","Jack: But why those Pirates and Cyclops attacked us?","86","Witch: The Death Dragon's terror is not hiself, but he can control all other lives. ","86","Jack: Damn, so how could beat him.","86","Witch: That's why I find you. You have the saint blood in your body which can beat dragons.","86","Jack: Saint blood? Unbelievable.","86","Witch: All are decreed by the fate, take your weapon. Fight!"},
										{"50","7","Death Dragon: Doom day is coming. Angry, death will become the biggest fire, burn the world!","80","Jack: Dragon, don't daydream. All over now!","7","Death Dragon: Little human, death is not your end. Nobody can stop me to unite the world!"},
										{"60","4","欢迎来此挑战极限，带上足够的弹药吧，战斗到最后一刻！杀敌数将是你能力的写照，同时也会在PLAY+游戏中心记录下你的排名！"}
										};
	
	/**
	 * These defaults are overwritten in initpic from the bar bitmap's size before the text box is
	 * set up.
	 */
	float x = 100*GameConfig.f_zoomy, y = GameConfig.GameScreen_Height-40*GameConfig.f_zoomy;//显示框位置
	float width = GameConfig.GameScreen_Width-50*GameConfig.f_zoomy, height = 30*GameConfig.f_zoomy;//显示框宽度
	/**
	 * run raises this counter once per frame and a page turn resets it to zero, so it measures
	 * frames since the last turn.
	 */
	int i_talktime = 0; //为了防止和按键的响应重合
	TextUtil textUtil;//文本工具
	int languageindex;//保存语言条数编号
	/**
	 * Index of the current portrait code in talkTextString; it only moves in steps of 2, so it
	 * stays even.
	 */
	int i_curpage = 0;
	

    /**
     * Eight slots indexed by a code digit minus one; both digits of a code share the same slots.
     */
    Bitmap[] bfaceBitmaps;   //保存头像信息
    Bitmap arrowBitmap;  //翻页箭头图片
    /**
     * Cycles through 0, 1 and 2, one step per painted frame, and is passed to the button's paint
     * as its offset.
     */
    int movey = 0;   //标示图片位移
    GameButton gButton;

	/**
	 * Only stores the dialog number; images and text are loaded later in initialize.
	 */
	public DialogModule(int  _index){
        languageindex = _index;
    }
    /**
     * Needs talkTextString to be set, because the portrait loop reads it.
     */
    private void initpic(){
    	barBitmap = GameImage.getImage(GameResource.dialogframe);
    	//根据对话信息创建相应的对象
    	bfaceBitmaps = new Bitmap[8];
    	//这里对箭头进行缩放和旋转处理
    	Bitmap temparrow = GameImage.getFromAssets(GameResource.arrow+1);
    	// The scale halves the arrow around its centre, and preRotate puts a 270-degree turn ahead
    	// of that scale.
    	Matrix matrix = new Matrix();
		matrix.setScale(0.5f, 0.5f,temparrow.getWidth()/2,temparrow.getHeight()/2); 
		matrix.preRotate(270);
		arrowBitmap = GameImage.getTransBitmap(temparrow,matrix);
		
		//对话翻页按钮
		gButton = new GameButton((byte) 14,barBitmap.getWidth(),GameConfig.GameScreen_Height,
				arrowBitmap.getWidth()*5,arrowBitmap.getHeight()*5,arrowBitmap, 3);
    	// The text area is the bar's size with margins removed, centred horizontally near the
    	// bottom of the screen.
    	width = barBitmap.getWidth() - 60*GameConfig.f_zoomy;
		height = barBitmap.getHeight() - 20*GameConfig.f_zoomy;
		x = GameConfig.GameScreen_Width>>1;
		
		y = GameConfig.GameScreen_Height - barBitmap.getHeight()+35*GameConfig.f_zoomy;
		//创建头像 字符串以十位数为显示在对方的哪一个头像，个位数为显示在己方的 哪一个头像。若无则为0；
		//0始终代表不显示头像，因此 数字 -1 及为加载的相应的头像列表的编号；
		for(int i = 0;i<talkTextString.length;i+=2){
			if(Integer.parseInt(talkTextString[i])!=-1){
				// The tens digit picks a slot, for example code 23 gives 23/10-1 = slot 1 and
				// 23%10-1 = slot 2; the null check loads a face only once even when a code such as
				// 80 repeats.
				if(Integer.parseInt(talkTextString[ i ])/10!=0&&bfaceBitmaps[Integer.parseInt(talkTextString[ i ])/10-1]==null){//创建对方的头像
					bfaceBitmaps[Integer.parseInt(talkTextString[ i ])/10-1]=GameImage.getImage(GameResource.dialoghead+String.valueOf(Integer.parseInt(talkTextString[ i ])/10-1));
				}
				if(Integer.parseInt(talkTextString[i])%10!=0&&bfaceBitmaps[Integer.parseInt(talkTextString[i])%10-1]==null){//创建主角的头像
					bfaceBitmaps[Integer.parseInt(talkTextString[i])%10-1]=GameImage.getImage(GameResource.dialoghead+String.valueOf(Integer.parseInt(talkTextString[i])%10-1));
				}
		
			}
		}
    }
	@Override
	public void Release() {
	}

	@Override
	public boolean initialize() {
		//对话模块时，背景音乐静音
		GameMedia.muteMusic(true);
		// Any language value other than "en" selects the Chinese table.
		languageString = GameResource.language.equals("en")?En_languageString:Ch_languageString;
		int i = 0;
		for(;i<languageString.length;i++){
			// The first element of each row is the dialog number; a matching row is copied without
			// that number.
			if(Integer.parseInt(languageString[i][0])==languageindex){
				
				talkTextString = new String[languageString[i].length-1];//剔除第一位的对话编号
				System.arraycopy(languageString[i],1,talkTextString,0,languageString[i].length-1);
				GameModule.b_talk = true;
				break;
			}
			// Reached only when no row has matched yet, because a match breaks out of the loop
			// first; with no match, b_talk ends false and run removes the module.
			if(i==languageString.length-1){
				GameModule.b_talk = false;
			}
		}
		
		if(GameModule.b_talk) {
			// initpic must come before setTextUtil, because it sets x, y, width and height from
			// the bar bitmap.
			initpic();
			textUtil = new TextUtil();
			// Index 1 holds the text of the first pair.
			textUtil.setTextUtil(talkTextString[1],(int)x,(int)y,(int)width,(int)height,-1,5);
		}
		return false;
	}

	/**
	 * Keys are ignored; the dialog moves forward only through touches on gButton.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if(textUtil!=null&&GameModule.b_talk){
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				if(i_talktime>=2){//为了防止连续点击造成文本跳页（至少间隔2帧的时间，防止和上次同时操作）
					if(gButton!=null&&gButton.getTouch((int)event.getX(), (int)event.getY())){
						i_talktime = 0;
						if(!textUtil.pagedeal(textUtil.B_pagedown)){//当前文本已无下一页，切换到下一条对话
							i_curpage+=2;//每条对话由头像编号和内容两项组成，因此跳2条
							// For a row with two pairs, talkTextString has length 4: moving from 0
							// to 2 shows index 3, and moving on to 4 is greater than 2, so the
							// dialog ends.
							if(i_curpage>talkTextString.length-2){
								GameModule.b_talk = false;
							}else{
								textUtil.setTextUtil(talkTextString[i_curpage+1],(int)x,(int)y,(int)width,(int)height,-1,5);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void paint(Canvas canvas) {
		// This check also keeps i_curpage in range, because b_talk is cleared at the moment the
		// index passes the last pair.
		if(GameModule.b_talk) {
            if(Integer.parseInt(talkTextString[ i_curpage ])!=-1){//-1 表示不显示头像
            	// The tens-digit portrait is drawn left of centre and the units-digit portrait
            	// right of centre.
            	if(Integer.parseInt(talkTextString[ i_curpage ])/10!=0){//绘制对方的头像  
            		Library.DrawBitmap(canvas, bfaceBitmaps[Integer.parseInt(talkTextString[ i_curpage ])/10-1], x-50f*GameConfig.f_zoomy, GameConfig.GameScreen_Height-barBitmap.getHeight()+15f*GameConfig.f_zoomy,
                            3, null);
            	}
            	if(Integer.parseInt(talkTextString[ i_curpage ])%10!=0){//绘制主角的头像
            		Library.DrawBitmap(canvas, bfaceBitmaps[Integer.parseInt(talkTextString[ i_curpage ])%10-1], x+50f*GameConfig.f_zoomy, GameConfig.GameScreen_Height-barBitmap.getHeight()+15f*GameConfig.f_zoomy
                            , 1, null);
            	}
            }

			//对话框
        	Library.DrawBitmap(canvas, barBitmap, GameConfig.GameScreen_Width>>1, GameConfig.GameScreen_Height, 6,null);
		//对话内容
			textUtil.DrawText(canvas);
			gButton.paint(canvas, 0, movey);
			// Keeps the button's offset cycling 0, 1, 2.
			movey++;
			if(movey>2){
				movey = 0;
			}
    	}	

	}

	@Override
	public void run() {
		if(!GameModule.b_talk){//退出当前模块
			// Removes this module once b_talk is false, whether from the last page or from no
			// matching dialog.
			GameManager.forbidModule(null);
		}else{
			i_talktime++;
			 // Resets the counter to zero if it wraps around to a negative value after a very long
			 // wait.
			 if(i_talktime<0) {
				 i_talktime = 0;
			 }
		}

	}

}
