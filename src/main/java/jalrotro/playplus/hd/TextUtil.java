/*
 * setTextUtil splits the text into lines once and returns to page 0. DrawText then paints only the
 * current page's lines, and pagedeal moves forward one page. A line's height is the text size plus
 * the gap, and a page always holds at least one line.
 */
package jalrotro.playplus.hd;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * Lays a text out in a box: lines wrap to its width, '\n' breaks a line, and a page holds the
 * lines that fit its height.
 */
public class TextUtil {
	/** The way pagedeal turns: to the next page, the only way the callers ask for. */
	public final byte B_pagedown = 1;
	Paint paint = new Paint();
	ArrayList<String> lines = new ArrayList<String>();
	int x, y, i_gap, i_lineperpage, i_page;

	/**
	 * x is the middle of the box and y its top; colour is ARGB (-1 white); gap is the space
	 * between two lines.
	 */
	public void setTextUtil(String text, int x, int y, int w, int h, int colour, int gap) {
		this.x = x;
		this.y = y;
		i_gap = gap;
		i_page = 0;
		paint.setColor(colour);
		paint.setTextSize(20 * GameConfig.f_zoomy);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		lines.clear();
		for (String part : text.split("\n")) {
			int start = 0;
			do {
				// n is how many characters from start fit within w pixels.
				int n = paint.breakText(part, start, part.length(), true, w, null);
				// A line that breaks inside a word breaks at the space before it.
				int space = part.lastIndexOf(' ', start + n);
				// For example, if "Jack: hel" fits from "Jack: hello", the space at index 5 gives
				// n = 6: the line is "Jack: ", keeping its trailing space, and the next begins at
				// "hello". A single word wider than w has no earlier space, so it is cut mid-word.
				// An empty part adds one empty line.
				if (start + n < part.length() && space > start)
					n = space + 1 - start;
				lines.add(part.substring(start, start + n));
				start += n;
			} while (start < part.length());
		}
		// For example, h 50 and gap 5 with text size 20 give 55 / 25 = 2.2, so 2 lines per page.
		i_lineperpage = Math.max(1, (int) ((h + gap) / (paint.getTextSize() + gap)));
	}

	/** Turns to the next page; false when there is none. */
	public boolean pagedeal(byte B_dir) {
		// For example, with 5 lines at 2 per page, page 0 turns to 1 and page 1 to 2 (4 < 5), and
		// page 2 stops (6 ≥ 5).
		if ((i_page + 1) * i_lineperpage >= lines.size())
			return false;
		i_page++;
		return true;
	}

	public void DrawText(Canvas canvas) {
		// Line i's baseline is y + size + i × (size + gap), which puts the first line's text just
		// under the top of the box.
		for (int i = 0; i < i_lineperpage && i_page * i_lineperpage + i < lines.size(); i++)
			canvas.drawText(lines.get(i_page * i_lineperpage + i), x,
					y + paint.getTextSize() + i * (paint.getTextSize() + i_gap), paint);
	}
}
