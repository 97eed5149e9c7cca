package jalrotro.playplus.hd;

import android.graphics.Canvas;

/**
 * 子弹效果对象
 *
 */

public abstract class Effect {
	
	/**
	 * Subclasses implement paint and logic and update this shared per-bullet state.
	 */
	float i_x;
	float i_y;
	//当前帧
	byte B_frame;
	//子弹种类
	byte B_kind;
	//子弹类型 保留(武器类型)
	byte B_type;
	//子弹移动方向
	byte B_dir = 0;
	//子弹移动速度
	int i_speed = 0;
	//是否存在
	boolean b_exist;
    //子弹运动的历史第 i_time 帧 
	int i_time;
    /**
     * 绘制
     * @param canvas
     */
	public abstract void paint(Canvas canvas);
    /**
     * 逻辑
     */
	public abstract void logic();
}
