/*
 * Touch rectangles for on-screen buttons, optionally drawn: each constructor stores position,
 * size, anchor and art, then setRect and init turn them into rect and the Region used for hit
 * tests. B_kind selects the drawing mode: 1 for a two-frame array chosen by b_ispressed, 2 for a
 * single bitmap, 3 for no drawing. getTouch rebuilds the region before testing, so changes to i_x,
 * i_y or the hit size take effect on the next touch.
 */
package jalrotro.playplus.hd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;

public class GameButton extends Effect {
	
	public GameButton(byte type, float _x, float _y, int _w,int _h,int _anchor){
		B_type = type;
		i_x = _x;
		i_y = _y;
		this.w = _w;
		this.h = _h;
		B_kind = 3;
		this.anchor = _anchor;
		setRect(w, h);
		init();
	}
	
	public GameButton(byte type, float _x, float _y, int _w,int _h,Bitmap bit,int _anchor){
		B_type = type;
		i_x = _x;
		i_y = _y;
		w = _w;
		h = _h;
		bitmap2 = bit;
		B_kind = 2;
		this.anchor = _anchor;
		setRect(w, h);
		init();
	}
	public GameButton(byte type,float _x, float _y, int _w, int _h,Bitmap[] bit,int Anchor){
		this.B_type = type;
		i_x = _x;
		i_y = _y;
		w = _w;
		h = _h;
		this.bitmap = bit;
		this.anchor= Anchor; 
		B_kind = 1;
		this.setRect(w, h);
		this.init();
	}
	public GameButton(float _x, float _y, int _w, int _h,int _anchor){
		i_x = _x;
		i_y = _y;
		w = _w;
		h = _h;
		anchor = _anchor;
		setRect(w, h);
		init();
	}
	
	public GameButton(float _x, float _y, int _w, int _h,Bitmap bit,int _anchor){
		i_x = _x;
		i_y = _y;
		w = _w;
		h = _h;
		bitmap2 = bit;
		B_kind = 2;
		this.anchor = _anchor;
		setRect(w, h);
		init();
	}
	
	public GameButton(String stringkind,float _x, float _y, int _w, int _h,Bitmap  bit,int Anchor){
		strkind = stringkind;
		i_x = _x;
		i_y = _y;
		w = _w;
		h = _h;
		this.bitmap2 = bit;
		B_kind = 2;
		this.anchor = Anchor;
		setRect(w, h);
		init();
	}
	
	/**
	 * Only stores the hit size; rect and region are rebuilt from it in init, which runs again on
	 * every getTouch.
	 */
	public void setRect(int _w,int _h){
		this.i_rectw = _w;
		this.i_recth = _h;
	}
	
	/**
	 * The anchor says which point of the box (x, y) is: 0 top-left, 1 bottom-left, 2 top-right, 3
	 * bottom-right, 4 centre, 5 top-centre, 6 bottom-centre, 7 and 8 the vertical middle of the
	 * left and right edge. For anchor 4 with x 100, y 50, w 40, h 20 the box is Rect(80, 40, 120,
	 * 60); odd sizes lose a pixel to integer halving. Any other anchor leaves rect unchanged.
	 */
	private void init(){
		int i_tempx =(int) i_x;
		int i_tempy =(int) i_y;
		switch(anchor){
			case 0:
				rect = new Rect(i_tempx, i_tempy, i_tempx+i_rectw, i_tempy+i_recth);
				break;
			case 1:
				rect = new Rect(i_tempx, i_tempy-i_recth, i_tempx+i_rectw, i_tempy);
				break;
			case 2:
				rect = new Rect(i_tempx-i_rectw, i_tempy, i_tempx, i_tempy+i_recth);
				break;
			case 3:
				rect = new Rect(i_tempx-i_rectw, i_tempy-i_recth, i_tempx, i_tempy);
				break;
			case 4:
				rect = new Rect(i_tempx-i_rectw/2, i_tempy-i_recth/2, i_tempx+i_rectw/2, i_tempy+i_recth/2);
				break;
			case 5:
				rect = new Rect(i_tempx-i_rectw/2, i_tempy, i_tempx+i_rectw/2, i_tempy+i_recth);
				break;
			case 6:
				rect = new Rect(i_tempx-i_rectw/2, i_tempy-i_recth, i_tempx+i_rectw/2, i_tempy);
				break;
			case 7:
				rect = new Rect(i_tempx, i_tempy-i_recth/2, i_tempx+i_rectw/2, i_tempy+i_recth/2);
				break;
			case 8:
				rect = new Rect(i_tempx-i_rectw, i_tempy-i_recth/2, i_tempx, i_tempy+i_recth/2);
				break;
		}
		region.set(rect);
	}
	public void logic() {
		
	}
	/**
	 * Rebuilding first also discards any region shifted by the offset paint.
	 */
	public boolean getTouch(int _x,int _y){
		init();
		if(region.contains(_x, _y))
			return true;
		else 
			return false;
	}

	public void paint(Canvas canvas) {
		Bitmap tempbitmap = bitmap2;
		// Frame 1 is the pressed image and frame 0 the normal one.
		if(B_kind==1){
			if(b_ispressed)
				this.B_frame =1;
			else 
				this.B_frame =0;
			tempbitmap = bitmap[B_frame];
		}
		Paint paint=new Paint();
		// Kind 3 buttons are invisible hit areas; in TEST_MODE the hit region is outlined in red.
		if(B_kind!=3&&tempbitmap!=null)
			Library.DrawBitmap(canvas, tempbitmap, i_x, i_y, anchor, paint);
		if(GameConfig.TEST_MODE){
			paint.setColor(Color.RED);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawRect(region.getBounds(), paint);
		}
			  
		
	}
	/**
	 * Draws at the stored position plus an offset; in TEST_MODE it also replaces the hit region
	 * with rect shifted horizontally by x, which lasts until the next getTouch.
	 */
	public void paint(Canvas canvas,float x,float y) {
		Bitmap tempbitmap = bitmap2;
		if(B_kind==1){
			if(b_ispressed)
				this.B_frame =1;
			else 
				this.B_frame =0;
			tempbitmap = bitmap[B_frame];
		}
		Paint paint=new Paint();
		if(B_kind!=3)
			Library.DrawBitmap(canvas, tempbitmap, i_x+x, i_y+y, anchor, paint);
		if(GameConfig.TEST_MODE){
			paint.setColor(Color.RED);
			paint.setStyle(Paint.Style.STROKE);
			Rect _rect = new Rect((int)(rect.left+x),rect.top,(int)(rect.right+x),rect.bottom);
			region.set(_rect);
			canvas.drawRect(_rect, paint);
		}
			  
		
	}
	String titleString;
	Bitmap[] bitmap;
	Bitmap bitmap2;
	/**
	 * paint reads this to pick the frame for B_kind 1.
	 */
	public boolean b_ispressed = false;
	public byte B_Framex = 0,B_Framey = 0;
	Rect rect = new Rect();
	Region region = new Region();
	public String strkind;
	private int i_rectw =0;
	private int i_recth=0;
	public int w,h;
	int anchor;
}
