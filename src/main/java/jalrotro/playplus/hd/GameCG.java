/*
 * Plays a typewriter-style text scene on black: initialize picks the opening or ending story for
 * the current language, initText splits it into lines padded into pages of three, run reveals one
 * character every third call and then holds and fades each page, and paint draws the revealed
 * part. A tap skips typing to the end of the current page. After the last line's hold, the opening
 * scene moves to GameTeach and the ending scene to GameOver.
 */
package jalrotro.playplus.hd;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Vector;

public class GameCG  extends Module {
 String Text;
 final int i_lineperpage = 3;
 /**
  * The line being typed is text[i_pagenum*3 + i_curwordline]; i_curwordindex is its last shown
  * character, i_time counts run calls, and i_alpha fades the whole page.
  */
 int i_curwordindex,i_currentpage = 0,i_curwordline = 0,i_alpha = 255,i_time,i_pagenum,i_totalpagenum;
 String[] text;
 /**
  * '\n' ends a line and '\f' ends a page.
  */
 String[] beginText = {"一个战火纷飞，动荡不安的年代\n邪恶的海盗们纷纷袭来\n然而他们并不知道．．．\n潜藏在大地深处\n某种可怕的生物正在苏醒\f这个世界\n即将面临着一场\f毁灭性的灾难．．．．．．",
		 "Wars, flames,turbulent times\nThe pirates come to the world\nBut they don't know...\nThe terrible lives are waking\fThere comes a destroyed disaster......"	 
 };
 String[] overText = {"经过了一场激烈的战斗\n杰克终于打败了死亡之龙\f世界终于恢复了以往的平静．．．．．．",
		 "At last, after the final battle\nJack defeat the Death Dragon\fWorld comes to the peace......"	 
};
 byte isOver = 0;//0 is begin,1 is over;
	Paint paint;

	public GameCG(byte _isOver) {
		isOver = _isOver;
	}

	@Override
	public void Release() {
		
		
	}

	@Override
	public boolean initialize() {
		// Language "ch" picks index 0; any other value picks index 1.
		if(isOver==0)
			Text = beginText[GameResource.language.equals("ch")?0:1];
		else 
			Text = overText[GameResource.language.equals("ch")?0:1];
		initText();
		return false;
	}

	private void initText() {
		paint=new Paint();
		Vector<String> mString = new Vector<String>();
		int istart = 0;
		int count = Text.length();
		int i;
					int linenum = 0;
					for ( i = 0; i < Text.length(); i++) {
						char ch = Text.charAt(i);
						if (ch == '\f') {
							mString.addElement(Text.substring(istart, i));
							
							 linenum ++ ;
							for(int j=0;j<linenum%i_lineperpage;j++,linenum++)
								mString.addElement("");
							
							istart = i+1;
							i_totalpagenum ++;
						}
						else if (ch == '\n') {
							mString.addElement(Text.substring(istart, i));
							istart = i+1;
							linenum ++;
						}
						else if (i == count - 1) {
							mString.addElement(Text.substring(istart, count));
						}
					}
					text = new String[mString.size()];
					// Each '\f' adds one page and full three-line groups add the rest: the English
					// opening gives 7 lines and 1 + 7/3 = 3.
					i_totalpagenum += mString.size()/i_lineperpage;
					for(i=0;i<mString.size();i++){
						text[i] = mString.elementAt(i);
								
					}
							
	}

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
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			// A tap on a line inside the text jumps to the page's last line, or to the text's last
			// line if the page is short, and to its end, so the whole page shows and run starts
			// the hold.
			if(i_pagenum*i_lineperpage+i_curwordline<=text.length-1){
				i_curwordline = i_lineperpage-1;
			if(i_pagenum*i_lineperpage+i_curwordline>text.length-1)
				i_curwordline = text.length-1-i_pagenum*i_lineperpage;
				i_curwordindex=text[i_pagenum*i_lineperpage+i_curwordline].length()-1;
			}
		}
	
	}

	@Override
	public void paint(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		Rect rect=new Rect();
		paint.setColor(Color.WHITE);
		paint.setAlpha(i_alpha);
		paint.setTextSize(24*GameConfig.f_zoomy);     
        // Lines before the current one are drawn whole; the current line only up to
        // i_curwordindex.
        for(int j=0;j<=i_curwordline;j++){
        	int id = j+i_pagenum*i_lineperpage;
        	int tempwordindex = i_curwordindex;
        	if(id>text.length-1)
        	break;
        	paint.getTextBounds(text[id], 0, text[id].length(), rect);
        	if(id<i_pagenum*i_lineperpage+i_curwordline)
        		tempwordindex = text[id].length()-1;
        	for(int i=0;i<=tempwordindex;i++){
        		// The guards skip empty padding lines, which also keeps rect.width()/length from
        		// dividing by zero. Characters are spaced evenly over the line's measured width,
        		// centred on screen: width 300 over 10 characters gives a 30-pixel step starting
        		// at W/2 - 150.
        		if(id<text.length)
        		if(i<text[id].length())
        		canvas.drawText(String.valueOf(text[id].charAt(i)),
        				GameConfig.GameScreen_Width / 2-rect.width()/2+rect.width()/text[id].length()*i ,
        						GameConfig.GameScreen_Height / 2-rect.height()-GameConfig.f_zoomy*10+j*(rect.height()+GameConfig.f_zoomy*10),paint);
        	} 
    
		}
	}

	@Override
	public void run() {
			// Line finished: on a page's third line alpha drops by 10 per call (26 calls from 255
			// to 0) before the hold starts; other lines begin the hold at once.
			if(i_curwordindex==text[i_pagenum*i_lineperpage+i_curwordline].length()-1){
				if(i_curwordline==i_lineperpage-1){
					i_alpha -= 10;
				  if(i_alpha<=0){
					  i_alpha = 0;
					  i_time++;
					  
				  }
				}else{
					i_time++;
				}
				
				
				// The hold lasts until i_time*Sleep_time reaches 1000; then the next line starts,
				// or the next page with alpha reset, or the scene ends once past the text.
				if(i_time*GameConfig.Sleep_time>=1000){
					i_time =0;
					i_curwordline++;
					if(i_pagenum*i_lineperpage+i_curwordline>text.length-1){
						if(isOver==1){
							
							GameManager.ResetToRunModule(new GameOver(GameData.i_killnum,false,false));
						}
						else 
							GameManager.forbidModule(new GameTeach());
						return;
					}
					if(i_curwordline>i_lineperpage-1){
						    i_pagenum++;
						    if(i_pagenum>i_totalpagenum)
						    	i_pagenum = i_totalpagenum;
							i_curwordline=0;
							i_alpha = 255;
					}
					i_curwordindex = 0;
				}
			}else{
				// Typing: i_time goes 0, 1, 2 and on the third call one more character is
				// revealed; the clamp turns an empty line's index into -1, so it counts as
				// finished on the next call.
				if(i_time>1){
					i_time = 0;
					i_curwordindex++;
				if(i_curwordindex>text[i_pagenum*i_lineperpage+i_curwordline].length()-1)
					i_curwordindex = text[i_pagenum*i_lineperpage+i_curwordline].length()-1;
				}else{
					i_time++;
				}
			}
	}

}
